/*
 * Screen contract on top of BaseView: fill receives a non-null perk category to display.
 */
package com.midevio.worker.module.perkcategorydetails;

public abstract interface PerkCategoryDetailsView extends com.midevio.worker.module.common.base.BaseView {
    
    public abstract void fill(@org.jetbrains.annotations.NotNull()
    com.midevio.worker.data.model.PerkCategory perkCategory);
}
