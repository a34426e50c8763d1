/*
 * Wraps the presenter's onPerksCategoryDetailItemClick as a one-argument Kotlin function, so the
 * adapter can report a tapped perk without knowing the presenter. The untyped invoke casts its
 * argument to Perk, forwards it to the typed invoke and returns Unit. The owner, name and
 * signature overrides describe the target method for Kotlin reflection.
 */
package com.midevio.worker.module.perkcategorydetails;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

final class ItemClickReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public final void invoke(@org.jetbrains.annotations.NotNull()
    com.midevio.worker.data.model.Perk p1) {
        ((PerkCategoryDetailsPresenter) receiver).onPerksCategoryDetailItemClick(p1);
    }
    
    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        invoke((com.midevio.worker.data.model.Perk) p1);
        return Unit.INSTANCE;
    }
    
    ItemClickReference(com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsPresenter receiver) {
        // Arity 1, bound to the given presenter; the typed invoke casts this receiver back to
        // PerkCategoryDetailsPresenter.
        super(1, receiver);
    }
    
    @java.lang.Override()
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PerkCategoryDetailsPresenter.class);
    }
    
    @java.lang.Override()
    public final java.lang.String getName() {
        return "onPerksCategoryDetailItemClick";
    }
    
    @java.lang.Override()
    public final java.lang.String getSignature() {
        return "onPerksCategoryDetailItemClick(Lcom/midevio/worker/data/model/Perk;)V";
    }
}
