/*
 * Implements AppComponent by building provider chains once in the constructor and serving them to
 * every inject call. initialize derives preferences, location, resource and file providers from
 * AppModule, combines them with the network and state factories into one WorkerRepository
 * provider, and wraps that in DoubleCheck so the component hands out a single repository. Each
 * inject override delegates to a private helper that fetches that repository and writes it into
 * the target through the matching static injector. Instances are created only via Builder, which
 * requires an AppModule.
 */
package com.midevio.worker.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.midevio.worker.MidevioMessagingService;
import com.midevio.worker.MidevioMessagingServiceInjector;
import com.midevio.worker.MainApplication;
import com.midevio.worker.MainApplicationInjector;
import com.midevio.worker.PushHandler;
import com.midevio.worker.PushHandlerInjector;
import com.midevio.worker.data.provider.file.FileProvider;
import com.midevio.worker.data.provider.file.FileProviderFactory;
import com.midevio.worker.di.module.AppModule;
import com.midevio.worker.di.module.ApplicationProvider;
import com.midevio.worker.di.module.ContextProvider;
import com.midevio.worker.di.module.GeocoderProvider;
import com.midevio.worker.di.module.SharedPreferencesProvider;
import com.midevio.worker.module.common.base.BasePresenter;
import com.midevio.worker.module.common.base.BasePresenterMembersInjector;
import com.midevio.worker.module.common.base.ViewBoundPresenter;
import com.midevio.worker.module.common.base.ViewBoundPresenterMembersInjector;
import com.midevio.worker.module.common.base.ViewContract;
import com.midevio.worker.repository.WorkerFactory;
import com.midevio.worker.repository.WorkerRepository;
import com.midevio.worker.provider.ApplicationProviderFactory;
import com.midevio.worker.provider.location.LocationProvider;
import com.midevio.worker.provider.location.LocationProviderFactory;
import com.midevio.worker.memorycache.MemoryCacheProvider;
import com.midevio.worker.memorycache.StatusFilterFactory;
import com.midevio.worker.provider.network.agencydetailsapi.AgencyDetailsApiProviderFactory;
import com.midevio.worker.assignments.network.AssignmentsProviderFactory;
import com.midevio.worker.auth.network.AuthApiProvider_Factory;
import com.midevio.worker.branch.network.BranchApiProvider_Factory;
import com.midevio.worker.candidateapi.CandidateApiProviderFactory;
import com.midevio.worker.network.candidatejobs.CandidateJobsRepositoryFactory;
import com.midevio.worker.cet.api.CetApiProviderFactory;
import com.midevio.worker.network.declic.DeclicProviderFactory;
import com.midevio.worker.network.digitalconfig.DigitalConfigProviderFactory;
import com.midevio.worker.data.provider.network.edocapi.EDocApiProvider_Factory;
import com.midevio.worker.identity.AemAuthUseCaseFactory;
import com.midevio.worker.data.provider.network.jobsearchapi.JobSearchApiProviderFactory;
import com.midevio.worker.data.provider.network.leaapi.LeaApiProviderFactory;
import com.midevio.worker.data.provider.network.mockapi.MockApiProviderFactory;
import com.midevio.worker.data.provider.network.mysoftskills.MySoftSkillsApiProviderFactory;
import com.midevio.worker.network.paidleave.AssociatePaidLeaveFacadeApiProviderFactory;
import com.midevio.worker.network.planbition.PlanbitionProviderFactory;
import com.midevio.worker.network.preferences.PreferencesProviderFactory;
import com.midevio.worker.data.provider.network.salesforceapi.SalesforceApiProvider_Factory;
import com.midevio.worker.network.api.ServicesApiProvider_Factory;
import com.midevio.worker.data.provider.talent.TalentApiProvider_Factory;
import com.midevio.worker.data.provider.network.tessiapi.TessiApiProviderFactory;
import com.midevio.worker.data.provider.network.tessiapi.TessiLeaApiProviderFactory;
import com.midevio.worker.associatetimesheet.api.TimeRecordProviderFactory;
import com.midevio.worker.locations.ResourceProvider;
import com.midevio.worker.locations.ResourceProviderFactory;
import com.midevio.worker.sharedpreferences.SharedPreferencesProviderFactory;
import com.midevio.worker.profile.ProfileStateFactory;
import com.midevio.worker.profile.RightsStateFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Memoized by DoubleCheck, so the status filter cache is built at most once per component.
     */
    private Provider<MemoryCacheProvider> dataProvider;
    /**
     * Unscoped: each get reads SharedPreferences from AppModule again; it feeds
     * preferencesRepositoryProvider.
     */
    private Provider<SharedPreferences> preferencesProvider;
    /**
     * Fully qualified because the imported di.module.SharedPreferencesProvider has the same simple
     * name.
     */
    private Provider<com.midevio.worker.sharedpreferences.SharedPreferencesProvider> preferencesRepositoryProvider;
    /**
     * Unscoped, so each get constructs a new Geocoder through AppModule.provideGeocoder.
     */
    private Provider<Geocoder> geocoderProvider;
    private Provider<LocationProvider> locationRepositoryProvider;
    /**
     * Shared by contextRepositoryProvider and fileProvider, so both are built on the same
     * application Context.
     */
    private Provider<Context> contextProvider;
    private Provider<ResourceProvider> contextRepositoryProvider;
    private Provider<FileProvider> fileProvider;
    /**
     * The scoped source of the WorkerRepository; every inject helper reads from here, so all
     * injected objects share one instance per component.
     */
    private Provider<WorkerRepository> dependenciesProvider;
    /**
     * Kept so getContext can call the module directly.
     */
    private final AppModule appModule;

    /**
     * Private so only Builder, after its null checks, can create the component; initialize must
     * run here because every provider field starts null and the inject methods read them.
     */
    private DaggerAppComponent(final AppModule appModuleParam) {
        this.appModule = appModuleParam;
        this.initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**Autogenerated Dagger code**/
    private void initialize(AppModule appModuleParam) {
        // DoubleCheck builds the status filter on the first get and returns that same object
        // afterwards.
        this.dataProvider = DoubleCheck.provider(StatusFilterFactory.create());
        // The assignment inside the argument stores the raw SharedPreferences provider and passes
        // it on in one step; the next two lines use the same pattern for the geocoder and the
        // context.
        this.preferencesRepositoryProvider = SharedPreferencesProviderFactory.create(this.preferencesProvider = SharedPreferencesProvider.create(appModuleParam));
        this.locationRepositoryProvider = LocationProviderFactory.create(this.geocoderProvider = GeocoderProvider.create(appModuleParam));
        this.contextRepositoryProvider = ResourceProviderFactory.create(this.contextProvider = ContextProvider.create(appModuleParam));
        // Must come after the previous line, where contextProvider is assigned; swapping them
        // would hand FileProviderFactory a null field.
        this.fileProvider = FileProviderFactory.create(this.contextProvider);
        // Must run after every field above is set, since it reads them. Arguments are passed in
        // the positional order WorkerFactory.create takes them, so adding, removing or reordering
        // a collaborator means changing WorkerFactory in step. DoubleCheck makes the first get
        // construct the repository and later gets return that same object, so the whole graph is
        // built once.
        this.dependenciesProvider = DoubleCheck.provider(WorkerFactory.create(LeaApiProviderFactory.getInstance(), DeclicProviderFactory.getInstance(), EDocApiProvider_Factory.create(), TessiApiProviderFactory.getInstance(), TessiLeaApiProviderFactory.getInstance(), AuthApiProvider_Factory.getInstance(), this.dataProvider, this.preferencesRepositoryProvider, ApplicationProviderFactory.create(), this.locationRepositoryProvider, BranchApiProvider_Factory.getInstance(), this.contextRepositoryProvider, ServicesApiProvider_Factory.getInstance(), this.fileProvider, CetApiProviderFactory.getInstance(), PlanbitionProviderFactory.getInstance(), DigitalConfigProviderFactory.getInstance(), TimeRecordProviderFactory.getInstance(), TalentApiProvider_Factory.create(), JobSearchApiProviderFactory.create(), CandidateApiProviderFactory.create(), CandidateJobsRepositoryFactory.getInstance(), AssociatePaidLeaveFacadeApiProviderFactory.create(), AgencyDetailsApiProviderFactory.create(), PreferencesProviderFactory.getInstance(), MySoftSkillsApiProviderFactory.create(), MockApiProviderFactory.create(), AssignmentsProviderFactory.getInstance(), SalesforceApiProvider_Factory.create(), AemAuthUseCaseFactory.getInstance(), RightsStateFactory.getInstance(), ProfileStateFactory.getInstance()));
        DoubleCheck.provider(ApplicationProvider.create(appModuleParam));
    }

    /**Autogenerated Dagger code**/
    private MainApplication injectApplication(MainApplication application) {
        // Whichever inject call runs first triggers construction of the repository through
        // DoubleCheck; every later helper reuses it.
        MainApplicationInjector.injectApplication(application, this.dependenciesProvider.get());
        return application;
    }

    /**Autogenerated Dagger code**/
    private ViewBoundPresenter<ViewContract> injectPresenterHolder(ViewBoundPresenter<ViewContract> presenter) {
        // Presenters go through their own injector, ViewBoundPresenterMembersInjector, rather than
        // the application-level ones; BasePresenter below uses a separate injector with the same
        // method name.
        ViewBoundPresenterMembersInjector.injectDataManagerAccessor(presenter, this.dependenciesProvider.get());
        return presenter;
    }

    /**Autogenerated Dagger code**/
    private PushHandler injectHandler(PushHandler handler) {
        PushHandlerInjector.injectHandler(handler, this.dependenciesProvider.get());
        return handler;
    }

    /**Autogenerated Dagger code**/
    private BasePresenter injectPresenter(BasePresenter presenter) {
        BasePresenterMembersInjector.injectDataManagerAccessor(presenter, this.dependenciesProvider.get());
        return presenter;
    }

    /**Autogenerated Dagger code**/
    private MidevioMessagingService injectService(MidevioMessagingService service) {
        MidevioMessagingServiceInjector.injectService(service, this.dependenciesProvider.get());
        return service;
    }

    /**Autogenerated Dagger code**/
    @Override
    public void inject(MainApplication application) {
        this.injectApplication(application);
    }

    /**Autogenerated Dagger code**/
    @Override
    public void inject(ViewBoundPresenter<ViewContract> presenter) {
        this.injectPresenterHolder(presenter);
    }

    /**Autogenerated Dagger code**/
    @Override
    public void inject(PushHandler handler) {
        this.injectHandler(handler);
    }

    /**Autogenerated Dagger code**/
    @Override
    public void inject(BasePresenter presenter) {
        this.injectPresenter(presenter);
    }

    /**Autogenerated Dagger code**/
    @Override
    public void inject(MidevioMessagingService service) {
        this.injectService(service);
    }

    /**Autogenerated Dagger code**/
    @Override
    public Context getContext() {
        // Goes straight to the module instead of contextProvider; both paths return the
        // AppModule's MainApplication, checked non-null.
        return ContextProvider.provideContext(this.appModule);
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // Rejects null at once, so a bad argument fails at this call rather than later in
            // build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Throws if appModule was never set, since the component has no other way to obtain
            // the MainApplication that AppModule wraps.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            return new DaggerAppComponent(this.appModule);
        }
    }
}
