/*
 * Base for presenters bound to one view contract. The constructor injects the repository, then
 * stores the view and builds a Navigator from the activity. It has no lifecycle hooks or
 * subscription sets.
 */
package com.midevio.worker.module.common.base;

import com.midevio.worker.MainApplication;
import com.midevio.worker.repository.WorkerRepository;
import com.midevio.worker.ui.style.Navigator;

import javax.inject.Inject;

public abstract class ViewBoundPresenter<T extends ViewContract> {

   @Inject
    public WorkerRepository dataManagerAccessor;


    public final WorkerRepository getDataManagerAccessor()  {
        return this.dataManagerAccessor;
    }

    private Navigator navigator;

    public final Navigator getNavigator() {
        return this.navigator;
    }

    protected T view;



    protected final T getView() {
        return this.view;
    }

    public ViewBoundPresenter(BaseActivity activity, T view) {
       // Injection runs before the view and navigator are set; the raw double cast fits the
       // generic inject signature.
       MainApplication.Companion.getAppComponent().inject((ViewBoundPresenter<ViewContract>) (ViewBoundPresenter) this);



        this.view = view;
        this.navigator = new Navigator(activity);


    }
}
