/*
 * Declares the application-wide singleton component built from AppModule: each inject overload
 * fills the shared repository into one target type, and getContext exposes the application Context
 * to components that list this one as a dependency, such as InjectionComponent.
 */
package com.midevio.worker.di.component;

import android.content.Context;

import com.midevio.worker.MidevioMessagingService;
import com.midevio.worker.MainApplication;
import com.midevio.worker.PushHandler;
import com.midevio.worker.di.module.AppModule;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.module.common.base.ViewBoundPresenter;
import com.midevio.worker.module.common.base.ViewContract;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
   modules = {AppModule.class}
)
public interface AppComponent {
   void inject(MainApplication application);

   // Java generics are invariant, so only a presenter typed exactly as
   // ViewBoundPresenter<ViewContract> matches this overload.
   void inject(ViewBoundPresenter<ViewContract> presenter);

   void inject(PushHandler handler);

   void inject(BasePresenter presenter);

   void inject(MidevioMessagingService service);

   // Dependent components see only provision methods like this one, so removing it would cut
   // InjectionComponent off from Context.
   Context getContext();
}
