/*
 * Implements InjectionComponent for activities. Its Builder requires an AppComponent,
 * null-checking it in appComponent and again in build, and accepts an ActivityModule only to
 * null-check it, keeping no reference to it.
 */
package com.midevio.worker.di.component;

import com.midevio.worker.di.module.ActivityModule;
import com.midevio.worker.module.common.base.BaseActivity;

import dagger.internal.Preconditions;

public final class DaggerInjectionComponent implements InjectionComponent {
    private DaggerInjectionComponent(AppComponent appComponent) {
    }

    public static Builder builder() {
        return new DaggerInjectionComponent.Builder();
    }

    @Override
    public void inject(BaseActivity baseActivity) {
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            // The module is checked for null and not stored; the builder returns itself so calls
            // can chain.
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public InjectionComponent build() {
            // Throws unless appComponent was called first with a non-null component.
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new DaggerInjectionComponent(this.appComponent);
        }
    }
}
