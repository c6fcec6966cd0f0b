/*
 * Builds the app's object graph from one AppModule. Builder collects the module, the constructor
 * calls initialize, and initialize wires a chain of providers: Context and SP feed the API
 * clients, those feed the local and remote data sources, and those feed the repositories. The
 * accessor methods return repositories and the map manager from these providers, and each inject
 * method fills the fields of an activity, service, receiver or helper through a members injector
 * holding the same providers. Providers wrapped with DoubleCheck create their object once and
 * return it on every later get; the others build a new object on each request.
 */
package com.syrelio.driver.common.dagger;

import android.content.Context;

import com.cynemex.utils.SP;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.HostApi;
import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.retrofit.HttpsUtil;
import com.syrelio.driver.common.retrofit.HttpsUtil_MembersInjector;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.amap.AMapManager_Factory;
import com.syrelio.driver.data.api.ApiRepository;
import com.syrelio.driver.data.api.ApiRepository_Factory;
import com.syrelio.driver.data.api.ApiRepository_MembersInjector;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.config.ConfigRepository_Factory;
import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.local.ConfigLocalSource_Factory;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource_Factory;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.duty.DutyRepository_Factory;
import com.syrelio.driver.data.duty.local.DutyLocalSource;
import com.syrelio.driver.data.duty.local.DutyLocalSource_Factory;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource_Factory;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.order.OrderRepository_Factory;
import com.syrelio.driver.data.order.local.OrderLocalSource;
import com.syrelio.driver.data.order.local.OrderLocalSource_Factory;
import com.syrelio.driver.data.order.local.OrderLocalSource_MembersInjector;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;
import com.syrelio.driver.data.order.remote.OrderRemoteSource_Factory;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.data.user.UserRepository_Factory;
import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.local.UserLocalSource_Factory;
import com.syrelio.driver.data.user.remote.UserRemoteSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource_Factory;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity_MembersInjector;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.amap.navi.TTSController_MembersInjector;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.guide.GuideActivity_MembersInjector;
import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.module.launch.LaunchActivity_MembersInjector;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.MainActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver_MembersInjector;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.socket.SocketService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider and injector field below is assigned exactly once, in initialize, and never
   * reassigned afterwards.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SP> provideSPProvider;

  private Provider<UserLocalSource> userLocalSourceProvider;

  private Provider<DriverApi> provideDriverApiProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<UserRemoteSource> userRemoteSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DutyLocalSource> dutyLocalSourceProvider;

  private Provider<DutyRemoteSource> dutyRemoteSourceProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  /**
   * Handed to the OrderLocalSource factory so that SP is set on the object's field after
   * construction instead of being passed to its constructor.
   */
  private MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector;

  private Provider<OrderLocalSource> orderLocalSourceProvider;

  private Provider<OrderApi> provideOrderApiProvider;

  private Provider<OrderRemoteSource> orderRemoteSourceProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<ConfigLocalSource> configLocalSourceProvider;

  private Provider<CommonApi> provideCommonApiProvider;

  private Provider<ConfigRemoteSource> configRemoteSourceProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Sets ApiRepository's Context field after construction; HostApi reaches it through the
   * constructor instead.
   */
  private MembersInjector<ApiRepository> apiRepositoryMembersInjector;

  private Provider<HostApi> provideHostApiProvider;

  private Provider<ApiRepository> apiRepositoryProvider;

  /**
   * Each members injector from here on serves exactly one inject method and only reads from the
   * providers above.
   */
  private MembersInjector<LaunchActivity> launchActivityMembersInjector;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<SystemVolumeRceiver> systemVolumeRceiverMembersInjector;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  private MembersInjector<FirstLoginActivity> firstLoginActivityMembersInjector;

  private MembersInjector<HttpsUtil> httpsUtilMembersInjector;

  private MembersInjector<TTSController> tTSControllerMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that an
   * AppModule was supplied.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the provider fields it names, so
   * a field assigned later would be captured as null. For example, userRepositoryProvider must be
   * set before dutyRemoteSourceProvider, orderRemoteSourceProvider and every injector that reads
   * it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Context and SP are the roots of the graph; both are cached by DoubleCheck, so every source
    // and API client below shares one Context and one SP.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.provideSPProvider =
        DoubleCheck.provider(
            AppModule_ProvideSPFactory.create(builder.appModule, provideContextProvider));

    // Unscoped, yet only the cached UserRepository asks for it in this component, so in practice
    // one UserLocalSource is built.
    this.userLocalSourceProvider = UserLocalSource_Factory.create(provideSPProvider);

    // DriverApi, OrderApi, CommonApi and HostApi are each built by the AppModule from SP and
    // cached, so all sources using one kind of client share it.
    this.provideDriverApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideDriverApiFactory.create(builder.appModule, provideSPProvider));

    this.aMapManagerProvider =
        DoubleCheck.provider(AMapManager_Factory.create(provideContextProvider));

    this.userRemoteSourceProvider =
        UserRemoteSource_Factory.create(
            provideDriverApiProvider, provideContextProvider, aMapManagerProvider);

    // Cached, so DutyRemoteSource, OrderRemoteSource, the activities, the volume receiver,
    // SocketService and TTSController all receive this same UserRepository.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(
                userLocalSourceProvider, userRemoteSourceProvider, provideSPProvider));

    this.dutyLocalSourceProvider = DutyLocalSource_Factory.create(provideSPProvider);

    this.dutyRemoteSourceProvider =
        DutyRemoteSource_Factory.create(provideDriverApiProvider, userRepositoryProvider);

    this.dutyRepositoryProvider =
        DoubleCheck.provider(
            DutyRepository_Factory.create(dutyLocalSourceProvider, dutyRemoteSourceProvider));

    this.orderLocalSourceMembersInjector =
        OrderLocalSource_MembersInjector.create(provideSPProvider);
    this.orderLocalSourceProvider = OrderLocalSource_Factory.create(orderLocalSourceMembersInjector);

    this.provideOrderApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideOrderApiFactory.create(builder.appModule, provideSPProvider));

    this.orderRemoteSourceProvider =
        OrderRemoteSource_Factory.create(provideOrderApiProvider, userRepositoryProvider);

    // Not wrapped in DoubleCheck: each orderRepository() call and each SocketService injection
    // builds a new OrderRepository with its own OrderLocalSource and OrderRemoteSource. The
    // OrderApi and UserRepository inside them are still the shared cached ones.
    this.orderRepositoryProvider =
        OrderRepository_Factory.create(orderLocalSourceProvider, orderRemoteSourceProvider);

    this.configLocalSourceProvider = ConfigLocalSource_Factory.create(provideSPProvider);

    this.provideCommonApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideCommonApiFactory.create(builder.appModule, provideSPProvider));

    this.configRemoteSourceProvider = ConfigRemoteSource_Factory.create(provideCommonApiProvider);

    this.configRepositoryProvider =
        DoubleCheck.provider(
            ConfigRepository_Factory.create(
                configLocalSourceProvider, configRemoteSourceProvider));

    this.apiRepositoryMembersInjector =
        ApiRepository_MembersInjector.create(provideContextProvider);

    this.provideHostApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideHostApiFactory.create(builder.appModule, provideSPProvider));

    // The factory receives the members injector so that Context is set right after the constructor
    // runs; the resulting ApiRepository is cached.
    this.apiRepositoryProvider =
        DoubleCheck.provider(
            ApiRepository_Factory.create(apiRepositoryMembersInjector, provideHostApiProvider));

    this.launchActivityMembersInjector =
        LaunchActivity_MembersInjector.create(provideSPProvider, apiRepositoryProvider);

    this.guideActivityMembersInjector =
        GuideActivity_MembersInjector.create(provideSPProvider, userRepositoryProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(userRepositoryProvider, configRepositoryProvider);

    this.systemVolumeRceiverMembersInjector =
        SystemVolumeRceiver_MembersInjector.create(userRepositoryProvider);

    // SocketService gets the shared UserRepository and AMapManager but, because
    // orderRepositoryProvider is unscoped, a new OrderRepository on each injection.
    this.socketServiceMembersInjector =
        SocketService_MembersInjector.create(
            userRepositoryProvider, aMapManagerProvider, orderRepositoryProvider);

    this.firstLoginActivityMembersInjector =
        FirstLoginActivity_MembersInjector.create(userRepositoryProvider);

    this.httpsUtilMembersInjector = HttpsUtil_MembersInjector.create(provideContextProvider);

    this.tTSControllerMembersInjector = TTSController_MembersInjector.create(userRepositoryProvider);
  }

  @Override
  public UserRepository userRepository() {
    // Returns the same instance on every call because the provider is cached; the same holds for
    // duty, config, API repositories and the map manager below.
    return userRepositoryProvider.get();
  }

  @Override
  public DutyRepository dutyRepository() {
    return dutyRepositoryProvider.get();
  }

  @Override
  public OrderRepository orderRepository() {
    // Two calls return two distinct OrderRepository objects, since this provider has no caching.
    return orderRepositoryProvider.get();
  }

  @Override
  public ConfigRepository cofigRepository() {
    return configRepositoryProvider.get();
  }

  @Override
  public ApiRepository apiRepository() {
    return apiRepositoryProvider.get();
  }

  @Override
  public AMapManager amapManager() {
    return aMapManagerProvider.get();
  }

  @Override
  public void inject(Application application) {
    // Application has no injected fields here, so the no-op injector leaves the object unchanged.
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public void inject(LaunchActivity launchActivity) {
    launchActivityMembersInjector.injectMembers(launchActivity);
  }

  @Override
  public void inject(GuideActivity guideActivity) {
    guideActivityMembersInjector.injectMembers(guideActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(SystemVolumeRceiver rceiver) {
    systemVolumeRceiverMembersInjector.injectMembers(rceiver);
  }

  @Override
  public void inject(SocketService socketService) {
    socketServiceMembersInjector.injectMembers(socketService);
  }

  @Override
  public void inject(FirstLoginActivity activity) {
    firstLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HttpsUtil util) {
    httpsUtilMembersInjector.injectMembers(util);
  }

  @Override
  public void inject(TTSController ttsController) {
    tTSControllerMembersInjector.injectMembers(ttsController);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Fails with an IllegalStateException naming AppModule when appModule was never called,
      // because initialize reads builder.appModule for Context, SP and every API client.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here by checkNotNull, so the null check in build only catches a builder
      // whose setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
