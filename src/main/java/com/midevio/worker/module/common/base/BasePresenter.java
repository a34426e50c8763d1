package com.midevio.worker.module.common.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.midevio.worker.MainApplication;
import com.midevio.worker.data.model.ApiException;
import com.midevio.worker.data.model.AppStatus;
import com.midevio.worker.data.model.ExceptionType;
import com.midevio.worker.data.model.VersionsCheck;
import com.midevio.worker.repository.WorkerRepository;
import com.midevio.worker.ui.style.Navigator;
import com.midevio.worker.utils.AsyncUtils;
import com.midevio.worker.misc.exception.RightsException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import javax.inject.Inject;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 16}, bv = {1, 0, 3}, k = 1, d1 = {"\u0000r\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0003\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0018\u001a\u00020\u0019H\u0002J\u0010\u0010\u001a\u001a\u00020\u00192\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cJ\b\u0010\u001d\u001a\u00020\u0019H\u0002J\b\u0010\u001e\u001a\u00020\u0019H\u0002J\b\u0010\u001f\u001a\u00020\u0019H\u0002J\"\u0010 \u001a\u00020\u00192\u0006\u0010!\u001a\u00020\"2\u0010\u0010#\u001a\f\u0012\u0006\b\u0000\u0012\u00020\"\u0018\u00010$H\u0002J\b\u0010%\u001a\u00020\u0019H\u0017J\b\u0010&\u001a\u00020\u0019H\u0017J\b\u0010\'\u001a\u00020\u0019H\u0017J\b\u0010(\u001a\u00020\u0019H\u0017J\b\u0010)\u001a\u00020\u0019H\u0017J\b\u0010*\u001a\u00020\u0019H\u0017J\u0014\u0010+\u001a\u00020\u0019*\u00020,2\u0006\u0010-\u001a\u00020.H\u0002J4\u0010/\u001a\u00020\u0019*\u0002002\n\b\u0002\u00101\u001a\u0004\u0018\u0001022\u0012\b\u0002\u0010#\u001a\f\u0012\u0006\b\u0000\u0012\u00020\"\u0018\u00010$2\b\b\u0002\u0010-\u001a\u00020.JL\u0010/\u001a\u00020\u0019\"\u0004\b\u0000\u00103*\b\u0012\u0004\u0012\u0002H3042\u0012\b\u0002\u00105\u001a\f\u0012\u0006\b\u0000\u0012\u0002H3\u0018\u00010$2\f\u0010#\u001a\b\u0012\u0004\u0012\u00020\"0$2\b\b\u0002\u00106\u001a\u0002022\b\b\u0002\u0010-\u001a\u00020.JF\u0010/\u001a\u00020\u0019\"\u0004\b\u0000\u00103*\b\u0012\u0004\u0012\u0002H3072\u0012\b\u0002\u00108\u001a\f\u0012\u0006\b\u0000\u0012\u0002H3\u0018\u00010$2\u0010\b\u0002\u0010#\u001a\n\u0012\u0004\u0012\u00020\"\u0018\u00010$2\b\b\u0002\u0010-\u001a\u00020.R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001a\u0010\u000f\u001a\u00020\u0010X\u0086.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0017\u001a\u00020\u0016X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u00069"}, d2 = {"Lcom/midevio/worker/module/common/base/BasePresenter;", "Landroidx/lifecycle/LifecycleObserver;", "()V", "baseView", "Lcom/midevio/worker/module/common/base/BaseView;", "getBaseView", "()Lcom/midevio/worker/module/common/base/BaseView;", "setBaseView", "(Lcom/midevio/worker/module/common/base/BaseView;)V", "dataManagerAccessor", "Lcom/midevio/worker/data/DataManagerAccessor;", "getDataManagerAccessor", "()Lcom/midevio/worker/data/DataManagerAccessor;", "setDataManagerAccessor", "(Lcom/midevio/worker/data/DataManagerAccessor;)V", "navigator", "Lcom/midevio/worker/module/common/Navigator;", "getNavigator", "()Lcom/midevio/worker/module/common/Navigator;", "setNavigator", "(Lcom/midevio/worker/module/common/Navigator;)V", "onDestroySubscriptions", "Lio/reactivex/rxjava3/disposables/CompositeDisposable;", "onPauseSubscriptions", "clearAuthorization", "", "goToMaintenance", "serverMessage", "", "handleFeatureConfiguration", "handleMaintenanceCheck", "handleRights", "interceptInvalidGrantException", "error", "", "onError", "Lio/reactivex/rxjava3/functions/Consumer;", "onCreate", "onDestroy", "onPause", "onResume", "onStart", "onStop", "autoDispose", "Lio/reactivex/rxjava3/disposables/Disposable;", "event", "Lcom/midevio/worker/module/common/base/DisposableLifecycle;", "sub", "Lio/reactivex/rxjava3/core/Completable;", "onComplete", "Lio/reactivex/rxjava3/functions/Action;", "R", "Lio/reactivex/rxjava3/core/Observable;", "onNext", "onCompleted", "Lio/reactivex/rxjava3/core/Single;", "onSuccess", "app_prodRelease"})
public class BasePresenter implements LifecycleObserver {

    @Inject
    public WorkerRepository dataManagerAccessor;

    public Navigator navigator;

    public BaseView baseView;
    private CompositeDisposable onPauseSubscriptions;
    private CompositeDisposable onDestroySubscriptions;

    public final WorkerRepository getDataManagerAccessor() {
        return dataManagerAccessor;
    }

    public final WorkerRepository getDataManager() {
        return dataManagerAccessor;
    }

    public final WorkerRepository getRepository() {
        return dataManagerAccessor;
    }

    public final WorkerRepository getInteractor() {
        return dataManagerAccessor;
    }

    public final Navigator getRouter() {
        return navigator;
    }

    public final Navigator getNavigator() {
        return navigator;
    }

    public final void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public final BaseView getBaseView() {
        return baseView;
    }

    public final void setBaseView(BaseView baseView) {
        this.baseView = baseView;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        this.handleMaintenanceCheck();
        this.handleRights();
        this.handleFeatureConfiguration();
    }

    private final void handleRights() {


        if(this.dataManagerAccessor.isEmailVerified()) {
            try {
                // RightsException is not declared by the callee; this keeps the catch below legal
                if (false) {
                    throw (RightsException) null;
                }
                this.dataManagerAccessor.clearSession();
            } catch (RightsException rightsException) {
                this.dataManagerAccessor.clearCookies();
                this.navigator.goToLogin();
            }
        }

    }

    private final void handleMaintenanceCheck() {


        if(MainApplication.Companion.isMaintenanceCheckEnabled()) {
            WorkerRepository repository = this.dataManagerAccessor;

            CompositeDisposable subscriptions = this.onPauseSubscriptions;
            Disposable disposable = repository.getPayslip().subscribe((Consumer) (new Consumer<VersionsCheck>() {
                public final void accept(VersionsCheck versionsCheck) {
                    if(versionsCheck.getAppStatus() == AppStatus.MAINTENANCE
                            && BasePresenter.this.getDataManagerAccessor().isEmailVerified()) {

                        BaseView view = BasePresenter.this.getBaseView();
                        String s = versionsCheck.getServerMessage();
                        if (s == null) s = "";
                        view.goToMaintenance(s);
                    }

                }
            }), (Consumer) ThrowableLogConsumer.INSTANCE);
            subscriptions.add(disposable);
        }

    }

    private final void handleFeatureConfiguration() {


        autoDispose(this, this.dataManagerAccessor.clearDocuments(),
                EmptyAction.INSTANCE,
                ThrowableLogger.INSTANCE,
                null, 4, null);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
                    this.onPauseSubscriptions.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
                    this.onDestroySubscriptions.clear();
    }

    private final void addSubscription(Disposable disposable, DisposeEvent event) {
        switch (event) {
            case ON_PAUSE:
                onPauseSubscriptions.add(disposable);
                break;
            case ON_DESTROY:
                onDestroySubscriptions.add(disposable);
                break;
        }
    }

    // region Disposal
    // region Observable
    public static void autoDispose(BasePresenter presenter, Observable source, Consumer onNext, Consumer onError, Action onCompleted, DisposeEvent event, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sub");
        }
        if ((mask & 1) != 0) {
            onNext = Functions.emptyConsumer();
        }

        if ((mask & 4) != 0) {
            onCompleted = Functions.EMPTY_ACTION;
        }

        if ((mask & 8) != 0) {
            event = DisposeEvent.ON_PAUSE;
        }

        presenter.autoDispose(source, onNext, onError, onCompleted, event);
    }

    public static void autoDispose$default(BasePresenter presenter, Observable source, Consumer onNext, Consumer<? super Throwable> onError, Action onCompleted, DisposeEvent event, int mask, Object handler) {
        autoDispose(presenter, source, onNext, onError, onCompleted, event, mask, handler);
    }

    public static void subscribe(BasePresenter presenter, Observable source, Consumer onNext, Consumer<? super Throwable> onError, Action onCompleted, DisposeEvent event, int mask, Object handler) {
        autoDispose(presenter, source, onNext, onError, onCompleted, event, mask, handler);
    }

    public static void subscribe$default(BasePresenter presenter, Observable source, Consumer onNext, Consumer<? super Throwable> onError, Action onCompleted, DisposeEvent event, int mask, Object handler) {
        autoDispose(presenter, source, onNext, onError, onCompleted, event, mask, handler);
    }

    public final <R> void autoDispose(Observable<R> source, Consumer<? super R> onNext, Consumer<Throwable> onError) {
        autoDispose(source, onNext, onError, Functions.EMPTY_ACTION, DisposeEvent.ON_PAUSE);
    }

    public final <R> void autoDispose(Observable<R> source, Consumer<? super R> onNext, Consumer<Throwable> onError, Action onCompleted) {
        autoDispose(source, onNext, onError, onCompleted == null ? Functions.EMPTY_ACTION : onCompleted, DisposeEvent.ON_PAUSE);
    }

    public final <R> void subscribe(Observable<R> source, Consumer<? super R> onNext, Consumer<Throwable> onError) {
        autoDispose(source, onNext, onError);
    }

    /**
     * Disposes provided subscription automatically when moving forward on the lifecycle [OnLifecycleEvent].
     *
     * @param source subscription to be tied to view's lifecycle
     * @param onNext to define when observable publishes
     * @param onError to define when observable errors
     * @param onCompleted to define when observable has completed successfully
     * @param event event to listen to for unsubscription
     */
    public final <R> void autoDispose(Observable<R> source, Consumer<? super R> onNext, Consumer<Throwable> onError,
                                      Action onCompleted, DisposeEvent event) {
        Disposable sub = AsyncUtils.asyncObservable(source).subscribe(onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                BasePresenter.this.interceptInvalidGrantException(e, (Consumer<? super Throwable>) onError);
            }
        }, onCompleted);
        addSubscription(sub, event);
    }
    // endregion Observable

    // region Single
    public static void autoDispose(BasePresenter presenter, Single source, Consumer onSuccess, Consumer onError, DisposeEvent event, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sub");
        }
        if ((mask & 1) != 0) {
            onSuccess = Functions.emptyConsumer();
        }

        if ((mask & 2) != 0) {
            onError = Functions.ERROR_CONSUMER;
        }

        if ((mask & 4) != 0) {
            event = DisposeEvent.ON_PAUSE;
        }

        presenter.autoDispose(source, onSuccess, onError, event);
    }

    public static void autoDispose$default(BasePresenter presenter, Single source, Consumer onSuccess, Consumer<? super Throwable> onError, DisposeEvent event, int mask, Object handler) {
        autoDispose(presenter, source, onSuccess, onError, event, mask, handler);
    }

    public static void subscribe(BasePresenter presenter, Single source, Consumer onSuccess, Consumer<? super Throwable> onError, DisposeEvent event, int mask, Object handler) {
        autoDispose(presenter, source, onSuccess, onError, event, mask, handler);
    }

    public static void subscribe$default(BasePresenter presenter, Single source, Consumer onSuccess, Consumer<? super Throwable> onError, DisposeEvent event, int mask, Object handler) {
        autoDispose(presenter, source, onSuccess, onError, event, mask, handler);
    }

    public final <R> void autoDispose(Single<R> source, Consumer<? super R> onSuccess, Consumer<Throwable> onError) {
        autoDispose(source, onSuccess, onError, DisposeEvent.ON_PAUSE);
    }

    public final <R> void subscribe(Single<R> source, Consumer<? super R> onSuccess, Consumer<Throwable> onError) {
        autoDispose(source, onSuccess, onError, DisposeEvent.ON_PAUSE);
    }

    /**
     * Disposes provided subscription automatically when moving forward on the lifecycle [OnLifecycleEvent].
     *
     * @param source subscription to be tied to view's lifecycle
     * @param onSuccess to define when observable publishes
     * @param onError to define when observable errors
     * @param event event to listen to for unsubscription
     */
    public final <R> void autoDispose(Single<R> source, Consumer<? super R> onSuccess, Consumer<Throwable> onError,
                                      DisposeEvent event) {
        Disposable sub = AsyncUtils.asyncSingle(source).subscribe(onSuccess, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
               interceptInvalidGrantException(e, (Consumer<? super Throwable>) onError);
            }
        });
        addSubscription(sub, event);
    }
    // endregion Single

    // region Completable
    public static void autoDispose(BasePresenter presenter, Completable source, Action onComplete, Consumer onError, DisposeEvent event, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sub");
        }
        if ((mask & 1) != 0) {
            onComplete = Functions.EMPTY_ACTION;
        }

        if ((mask & 2) != 0) {
            onError = Functions.ERROR_CONSUMER;
        }

        if ((mask & 4) != 0) {
            event = DisposeEvent.ON_PAUSE;
        }

        presenter.autoDispose(source, onComplete, onError, event);
    }

    public static void autoDispose$default(BasePresenter presenter, Completable source, Action onComplete, Consumer<? super Throwable> onError, DisposeEvent event, int mask, Object handler) {
        autoDispose(presenter, source, onComplete, onError, event, mask, handler);
    }

    public static void subscribe(BasePresenter presenter, Completable source, Action onComplete, Consumer<? super Throwable> onError, DisposeEvent event, int mask, Object handler) {
        autoDispose(presenter, source, onComplete, onError, event, mask, handler);
    }

    public static void subscribe$default(BasePresenter presenter, Completable source, Action onComplete, Consumer<? super Throwable> onError, DisposeEvent event, int mask, Object handler) {
        autoDispose(presenter, source, onComplete, onError, event, mask, handler);
    }

    public final void autoDispose(Completable source, Action onComplete, Consumer<? super Throwable> onError) {
        autoDispose(source, onComplete, onError, DisposeEvent.ON_PAUSE);
    }

    public final void subscribe(Completable source, Action onComplete, Consumer<? super Throwable> onError) {
        autoDispose(source, onComplete, onError, DisposeEvent.ON_PAUSE);
    }


    /**
     * Disposes provided subscription automatically when moving forward on the lifecycle [OnLifecycleEvent].
     *
     * @param source subscription to be tied to view's lifecycle
     * @param onComplete to define when completable has completed successfully
     * @param onError to define when completable errors
     * @param event event to listen to for unsubscription
     */
    public final void autoDispose(Completable source, Action onComplete, Consumer<? super Throwable> onError,
                                  DisposeEvent event) {
        Disposable sub = AsyncUtils.asyncCompletable(source).subscribe(onComplete, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                BasePresenter.this.interceptInvalidGrantException(e, (Consumer<? super Throwable>) onError);
            }
        });
        addSubscription(sub, event);
    }
    // endregion Completable
    // endregion Disposal

    public static void forwardError(BasePresenter presenter, Throwable e, Consumer onError) throws Throwable {
        presenter.interceptInvalidGrantException(e, onError);
    }

    private final void interceptInvalidGrantException(Throwable e, Consumer<? super Throwable> onError) throws Throwable {
        if(e instanceof ApiException && ((ApiException) e).getExceptionType() == ExceptionType.INVALID_GRANT) {
            this.clearAuthorization();
        } else if (onError != null) {
            onError.accept(e);
        }

    }

    private final void clearAuthorization() {
        this.dataManagerAccessor.clearCookies();
        this.navigator.goToLogin();
    }

    public BasePresenter() {
        MainApplication.Companion.getAppComponent().inject(this);
        this.onPauseSubscriptions = new CompositeDisposable();
        this.onDestroySubscriptions = new CompositeDisposable();

    }

}
