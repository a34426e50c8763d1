/*
 * Declares the activity-level component, which draws on AppComponent's exposed bindings such as
 * Context and on ActivityModule for activity bindings.
 */
package com.midevio.worker.di.component;

import com.midevio.worker.di.module.ActivityModule;
import com.midevio.worker.module.common.base.BaseActivity;

import dagger.Component;

@Component(
    dependencies = {AppComponent.class},
    modules = {ActivityModule.class}
)
public interface InjectionComponent {
    void inject(BaseActivity baseActivity);
}
