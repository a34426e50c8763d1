/*
 * Supplies a fresh PerkCategoryDetailsAdapter each time it is invoked; the activity hands the
 * single INSTANCE to a Kotlin lazy delegate, so it runs only on first access.
 */
package com.midevio.worker.module.perkcategorydetails;

final class AdapterFactory extends kotlin.jvm.internal.Lambda<com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsAdapter> implements kotlin.jvm.functions.Function0<com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsAdapter> {
    public static final com.midevio.worker.module.perkcategorydetails.AdapterFactory INSTANCE = new AdapterFactory();
    
    @org.jetbrains.annotations.NotNull()
    public final com.midevio.worker.module.perkcategorydetails.PerkCategoryDetailsAdapter invoke() {
        return new PerkCategoryDetailsAdapter();
    }
    
    AdapterFactory() {
        // Arity 0, since invoke takes no arguments.
        super(0);
    }
}
