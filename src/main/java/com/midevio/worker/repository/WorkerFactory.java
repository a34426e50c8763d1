/*
 * Builds WorkerRepository objects for a Dagger graph by implementing dagger.internal.Factory. It
 * holds one javax.inject.Provider for each of the repository's 32 dependencies, and only stores
 * them when it is built. Each call to get() asks every provider for a value in one fixed order and
 * hands the values to newInstance, which passes them to the WorkerRepository constructor in the
 * same order. The static create method is a shortcut for the constructor. The static newInstance
 * method builds a repository from ready values without any providers. No repository is kept, so
 * each get() yields a fresh WorkerRepository; whether its dependencies are shared between calls is
 * up to the providers that supply them.
 */
package com.midevio.worker.repository;

import com.midevio.worker.data.provider.file.FileProvider;
import com.midevio.worker.profile.ProfileState;
import com.midevio.worker.profile.RightsState;
import com.midevio.worker.provider.ApplicationProvider;
import com.midevio.worker.identity.AemAuthUseCase;
import com.midevio.worker.provider.network.agencydetailsapi.AgencyDetailsApiProvider;
import com.midevio.worker.assignments.network.AssignmentsProvider;
import com.midevio.worker.auth.network.AuthApiProvider;
import com.midevio.worker.branch.network.BranchApiProvider;
import com.midevio.worker.candidateapi.CandidateApiProvider;
import com.midevio.worker.network.candidatejobs.CandidateJobsRepository;
import com.midevio.worker.cet.api.CetApiProvider;
import com.midevio.worker.network.declic.DeclicApi;
import com.midevio.worker.network.digitalconfig.DigitalConfigApiProvider;
import com.midevio.worker.data.provider.network.edocapi.EDocApiProvider;
import com.midevio.worker.data.provider.network.jobsearchapi.JobSearchApiProvider;
import com.midevio.worker.data.provider.network.leaapi.LeaApiProvider;
import com.midevio.worker.data.provider.network.mockapi.MockApiProvider;
import com.midevio.worker.network.paidleave.AssociatePaidLeaveFacadeApiProvider;
import com.midevio.worker.network.planbition.PlanbitionProvider;
import com.midevio.worker.network.preferences.PreferencesApi;
import com.midevio.worker.data.provider.network.salesforceapi.SalesforceApiProvider;
import com.midevio.worker.network.api.ServicesApiProvider;
import com.midevio.worker.data.provider.network.mysoftskills.MySoftSkillsApiProvider;
import com.midevio.worker.data.provider.talent.TalentApiProvider;
import com.midevio.worker.data.provider.network.tessiapi.TessiApi;
import com.midevio.worker.data.provider.network.tessiapi.TessiLeaApi;
import com.midevio.worker.associatetimesheet.api.TimeRecordProvider;
import com.midevio.worker.memorycache.MemoryCacheProvider;
import com.midevio.worker.provider.location.LocationProvider;
import com.midevio.worker.locations.ResourceProvider;
import com.midevio.worker.sharedpreferences.SharedPreferencesProvider;

import javax.inject.Provider;

public final class WorkerFactory implements dagger.internal.Factory<WorkerRepository> {
  /**
   * Each dependency is held as a Provider, not as a value, so it is resolved only when get() runs,
   * and again on every call to get(). A provider scoped as a singleton hands back the same object
   * each time, while an unscoped one may build a new object per repository.
   */
  private final Provider<LeaApiProvider> leaApiProvider;

  private final Provider<DeclicApi> declicApi;

  private final Provider<EDocApiProvider> eDocApiProvider;

  private final Provider<TessiApi> tessiApi;

  private final Provider<TessiLeaApi> tessiLeaApi;

  private final Provider<AuthApiProvider> authApiProvider;

  private final Provider<MemoryCacheProvider> memoryCacheProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<ApplicationProvider> applicationProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<BranchApiProvider> branchApiProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ServicesApiProvider> servicesApiProvider;

  private final Provider<FileProvider> fileProvider;

  private final Provider<CetApiProvider> cetApiProvider;

  private final Provider<PlanbitionProvider> planbitionProvider;

  private final Provider<DigitalConfigApiProvider> digitalConfigApiProvider;

  private final Provider<TimeRecordProvider> timeRecordProvider;

  private final Provider<TalentApiProvider> talentApiProvider;

  private final Provider<JobSearchApiProvider> jobSearchApiProvider;

  private final Provider<CandidateApiProvider> candidateApiProvider;

  private final Provider<CandidateJobsRepository> candidateJobsRepository;

  private final Provider<AssociatePaidLeaveFacadeApiProvider> associatePaidLeaveFacadeApiProvider;

  private final Provider<AgencyDetailsApiProvider> agencyDetailsApiProvider;

  private final Provider<PreferencesApi> preferencesApi;

  private final Provider<MySoftSkillsApiProvider> mySoftSkillsApiProvider;

  private final Provider<MockApiProvider> mockApiProvider;

  private final Provider<AssignmentsProvider> assignmentsProvider;

  private final Provider<SalesforceApiProvider> salesforceApiProvider;

  /**
   * This provider, like the others in this run of fields, is read in exactly one place: the get()
   * call below. A new dependency would need a field here, a constructor parameter and assignment,
   * a create parameter and argument, a newInstance parameter and argument, and a get() argument,
   * all at the same position.
   */
  private final Provider<AemAuthUseCase> aemAuthUseCase;

  private final Provider<RightsState> rightsState;

  private final Provider<ProfileState> profileState;

  /**
   * The constructor only stores the providers and calls get() on none of them, so building the
   * factory creates no dependency. No argument is checked for null here; a null provider goes
   * unnoticed until get() dereferences it and throws a NullPointerException.
   */
  public WorkerFactory(
      Provider<LeaApiProvider> leaApiProvider,
      Provider<DeclicApi> declicApi,
      Provider<EDocApiProvider> eDocApiProvider,
      Provider<TessiApi> tessiApi,
      Provider<TessiLeaApi> tessiLeaApi,
      Provider<AuthApiProvider> authApiProvider,
      Provider<MemoryCacheProvider> memoryCacheProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<ApplicationProvider> applicationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<BranchApiProvider> branchApiProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ServicesApiProvider> servicesApiProvider,
      Provider<FileProvider> fileProvider,
      Provider<CetApiProvider> cetApiProvider,
      Provider<PlanbitionProvider> planbitionProvider,
      Provider<DigitalConfigApiProvider> digitalConfigApiProvider,
      Provider<TimeRecordProvider> timeRecordProvider,
      Provider<TalentApiProvider> talentApiProvider,
      Provider<JobSearchApiProvider> jobSearchApiProvider,
      Provider<CandidateApiProvider> candidateApiProvider,
      Provider<CandidateJobsRepository> candidateJobsRepository,
      Provider<AssociatePaidLeaveFacadeApiProvider> associatePaidLeaveFacadeApiProvider,
      Provider<AgencyDetailsApiProvider> agencyDetailsApiProvider,
      Provider<PreferencesApi> preferencesApi,
      Provider<MySoftSkillsApiProvider> mySoftSkillsApiProvider,
      Provider<MockApiProvider> mockApiProvider,
      Provider<AssignmentsProvider> assignmentsProvider,
      Provider<SalesforceApiProvider> salesforceApiProvider,
      Provider<AemAuthUseCase> aemAuthUseCase,
      Provider<RightsState> rightsState,
      Provider<ProfileState> profileState) {
    // Each assignment copies one parameter into the field of the same name. All 32 provider types
    // name different classes, so passing two arguments in the wrong order fails to compile, not at
    // run time.
    this.leaApiProvider = leaApiProvider;
    this.declicApi = declicApi;
    this.eDocApiProvider = eDocApiProvider;
    this.tessiApi = tessiApi;
    this.tessiLeaApi = tessiLeaApi;
    this.authApiProvider = authApiProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.locationProvider = locationProvider;
    this.branchApiProvider = branchApiProvider;
    this.resourceProvider = resourceProvider;
    this.servicesApiProvider = servicesApiProvider;
    this.fileProvider = fileProvider;
    this.cetApiProvider = cetApiProvider;
    this.planbitionProvider = planbitionProvider;
    this.digitalConfigApiProvider = digitalConfigApiProvider;
    this.timeRecordProvider = timeRecordProvider;
    this.talentApiProvider = talentApiProvider;
    this.jobSearchApiProvider = jobSearchApiProvider;
    this.candidateApiProvider = candidateApiProvider;
    this.candidateJobsRepository = candidateJobsRepository;
    this.associatePaidLeaveFacadeApiProvider = associatePaidLeaveFacadeApiProvider;
    this.agencyDetailsApiProvider = agencyDetailsApiProvider;
    this.preferencesApi = preferencesApi;
    this.mySoftSkillsApiProvider = mySoftSkillsApiProvider;
    this.mockApiProvider = mockApiProvider;
    this.assignmentsProvider = assignmentsProvider;
    this.salesforceApiProvider = salesforceApiProvider;
    this.aemAuthUseCase = aemAuthUseCase;
    this.rightsState = rightsState;
    this.profileState = profileState;
  }

  /**
   * This static shortcut forwards its 32 providers unchanged to the constructor. It keeps no
   * instance of its own, so two calls return two separate factories that share whatever provider
   * objects they were given.
   */
  public static WorkerFactory create(
      Provider<LeaApiProvider> leaApiProvider,
      Provider<DeclicApi> declicApi,
      Provider<EDocApiProvider> eDocApiProvider,
      Provider<TessiApi> tessiApi,
      Provider<TessiLeaApi> tessiLeaApi,
      Provider<AuthApiProvider> authApiProvider,
      Provider<MemoryCacheProvider> memoryCacheProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<ApplicationProvider> applicationProvider,
      Provider<LocationProvider> locationProvider,
      Provider<BranchApiProvider> branchApiProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ServicesApiProvider> servicesApiProvider,
      Provider<FileProvider> fileProvider,
      Provider<CetApiProvider> cetApiProvider,
      Provider<PlanbitionProvider> planbitionProvider,
      Provider<DigitalConfigApiProvider> digitalConfigApiProvider,
      Provider<TimeRecordProvider> timeRecordProvider,
      Provider<TalentApiProvider> talentApiProvider,
      Provider<JobSearchApiProvider> jobSearchApiProvider,
      Provider<CandidateApiProvider> candidateApiProvider,
      Provider<CandidateJobsRepository> candidateJobsRepository,
      Provider<AssociatePaidLeaveFacadeApiProvider> associatePaidLeaveFacadeApiProvider,
      Provider<AgencyDetailsApiProvider> agencyDetailsApiProvider,
      Provider<PreferencesApi> preferencesApi,
      Provider<MySoftSkillsApiProvider> mySoftSkillsApiProvider,
      Provider<MockApiProvider> mockApiProvider,
      Provider<AssignmentsProvider> assignmentsProvider,
      Provider<SalesforceApiProvider> salesforceApiProvider,
      Provider<AemAuthUseCase> aemAuthUseCase,
      Provider<RightsState> rightsState,
      Provider<ProfileState> profileState) {
    // The argument order here matches the constructor's parameter order one for one. Because every
    // provider type differs, a mismatch would be a compile error.
    return new WorkerFactory(
        leaApiProvider,
        declicApi,
        eDocApiProvider,
        tessiApi,
        tessiLeaApi,
        authApiProvider,
        memoryCacheProvider,
        sharedPreferencesProvider,
        applicationProvider,
        locationProvider,
        branchApiProvider,
        resourceProvider,
        servicesApiProvider,
        fileProvider,
        cetApiProvider,
        planbitionProvider,
        digitalConfigApiProvider,
        timeRecordProvider,
        talentApiProvider,
        jobSearchApiProvider,
        candidateApiProvider,
        candidateJobsRepository,
        associatePaidLeaveFacadeApiProvider,
        agencyDetailsApiProvider,
        preferencesApi,
        mySoftSkillsApiProvider,
        mockApiProvider,
        assignmentsProvider,
        salesforceApiProvider,
        aemAuthUseCase,
        rightsState,
        profileState);
  }

  /**
   * This method builds a repository straight from resolved dependency objects and reads no factory
   * field, so it works without any provider. It adds no checks or defaults of its own: each
   * argument, null included, goes as it is to the WorkerRepository constructor.
   */
  public static WorkerRepository newInstance(
      LeaApiProvider leaApiProvider,
      DeclicApi declicApi,
      EDocApiProvider eDocApiProvider,
      TessiApi tessiApi,
      TessiLeaApi tessiLeaApi,
      AuthApiProvider authApiProvider,
      MemoryCacheProvider memoryCacheProvider,
      SharedPreferencesProvider sharedPreferencesProvider,
      ApplicationProvider applicationProvider,
      LocationProvider locationProvider,
      BranchApiProvider branchApiProvider,
      ResourceProvider resourceProvider,
      ServicesApiProvider servicesApiProvider,
      FileProvider fileProvider,
      CetApiProvider cetApiProvider,
      PlanbitionProvider planbitionProvider,
      DigitalConfigApiProvider digitalConfigApiProvider,
      TimeRecordProvider timeRecordProvider,
      TalentApiProvider talentApiProvider,
      JobSearchApiProvider jobSearchApiProvider,
      CandidateApiProvider candidateApiProvider,
      CandidateJobsRepository candidateJobsRepository,
      AssociatePaidLeaveFacadeApiProvider associatePaidLeaveFacadeApiProvider,
      AgencyDetailsApiProvider agencyDetailsApiProvider,
      PreferencesApi preferencesApi,
      MySoftSkillsApiProvider mySoftSkillsApiProvider,
      MockApiProvider mockApiProvider,
      AssignmentsProvider assignmentsProvider,
      SalesforceApiProvider salesforceApiProvider,
      AemAuthUseCase aemAuthUseCase,
      RightsState rightsState,
      ProfileState profileState) {
    // The parameters are passed on in the same order they arrive, from leaApiProvider first to
    // profileState last. Each call creates a new WorkerRepository, because nothing is cached here.
    return new WorkerRepository(
        leaApiProvider,
        declicApi,
        eDocApiProvider,
        tessiApi,
        tessiLeaApi,
        authApiProvider,
        memoryCacheProvider,
        sharedPreferencesProvider,
        applicationProvider,
        locationProvider,
        branchApiProvider,
        resourceProvider,
        servicesApiProvider,
        fileProvider,
        cetApiProvider,
        planbitionProvider,
        digitalConfigApiProvider,
        timeRecordProvider,
        talentApiProvider,
        jobSearchApiProvider,
        candidateApiProvider,
        candidateJobsRepository,
        associatePaidLeaveFacadeApiProvider,
        agencyDetailsApiProvider,
        preferencesApi,
        mySoftSkillsApiProvider,
        mockApiProvider,
        assignmentsProvider,
        salesforceApiProvider,
        aemAuthUseCase,
        rightsState,
        profileState);
  }

  /**
   * This satisfies the Factory contract that the Dagger graph calls whenever a WorkerRepository is
   * injected or requested. It returns a new repository every time, so any sharing of one
   * repository must come from a scope outside this class.
   */
  @Override
  public WorkerRepository get() {
    // Java evaluates these arguments left to right, so leaApiProvider is asked first and
    // profileState last. If any provider throws, the providers after it are never asked and no
    // repository is built. Dependencies that earlier providers already produced are still created
    // and are left to those providers' own handling. For example, if the sixth provider,
    // authApiProvider, fails, the first five values have been produced and the remaining 26 are
    // not requested.
    return newInstance(
        leaApiProvider.get(),
        declicApi.get(),
        eDocApiProvider.get(),
        tessiApi.get(),
        tessiLeaApi.get(),
        authApiProvider.get(),
        memoryCacheProvider.get(),
        sharedPreferencesProvider.get(),
        applicationProvider.get(),
        locationProvider.get(),
        branchApiProvider.get(),
        resourceProvider.get(),
        servicesApiProvider.get(),
        fileProvider.get(),
        cetApiProvider.get(),
        planbitionProvider.get(),
        digitalConfigApiProvider.get(),
        timeRecordProvider.get(),
        talentApiProvider.get(),
        jobSearchApiProvider.get(),
        candidateApiProvider.get(),
        candidateJobsRepository.get(),
        associatePaidLeaveFacadeApiProvider.get(),
        agencyDetailsApiProvider.get(),
        preferencesApi.get(),
        mySoftSkillsApiProvider.get(),
        mockApiProvider.get(),
        assignmentsProvider.get(),
        salesforceApiProvider.get(),
        aemAuthUseCase.get(),
        rightsState.get(),
        profileState.get());
  }
}
