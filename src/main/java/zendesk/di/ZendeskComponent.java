package zendesk.di;

import android.content.Context;

import app.factory.dispatcher.ConversationDispatcher;
import app.factory.dispatcher.CoroutineDispatcherFactory;

import client.ZendeskFactory;

import com.squareup.moshi.Moshi;

import conversation.ConversationClient;

import frontend.FrontendEventsApiFactory;
import frontend.FrontendEventsStoreFactory;

import inject.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import manager.ConversationManager;
import manager.ConversationManagerFactory;

import network.CacheDirFactory;
import network.ConverterFactoryFactory;
import network.HeaderFactory;
import network.HeaderFactoryFactory;
import network.MoshiFactory;
import network.NetworkData;
import network.NetworkDataFactory;
import network.OkHttpClientFactory;
import network.RetrofitFactory;

import okhttp3.OkHttpClient;

import proactive.ProactiveSettings;
import proactive.ProactiveSettingsFactory;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import serialization.MoshiSerializer;
import serialization.MoshiSerializerFactory;

import settings.SettingsFetcher;
import settings.SettingsFetcherFactory;
import settings.SettingsRepository;
import settings.SettingsRepositoryFactory;

import storage.KeyValueStorage;

import zendesk.android.Zendesk;
import zendesk.android.internal.frontendevents.FrontendEventsApi;
import zendesk.android.internal.frontendevents.FrontendEventsRepository;
import zendesk.android.internal.frontendevents.FrontendEventsRepository_Factory;
import zendesk.android.internal.frontendevents.FrontendEventsStorage;
import zendesk.android.internal.frontendevents.FrontendEventsStorage_Factory;
import zendesk.android.internal.frontendevents.di.FrontendEventsModule;
import zendesk.android.internal.network.NetworkModule;
import zendesk.android.internal.proactivemessaging.ProactiveMessagingManager;
import zendesk.android.internal.proactivemessaging.ProactiveMessagingManager_Factory;
import zendesk.android.internal.proactivemessaging.ProactiveMessagingRepository;
import zendesk.android.internal.proactivemessaging.ProactiveMessagingRepository_Factory;
import zendesk.android.internal.proactivemessaging.ProactiveMessagingService;
import zendesk.android.internal.proactivemessaging.ProactiveMessagingStorage;
import zendesk.android.internal.proactivemessaging.ProactiveMessagingStorage_Factory;
import zendesk.android.internal.proactivemessaging.VisitTypeProvider;
import zendesk.android.internal.proactivemessaging.VisitTypeProvider_Factory;
import zendesk.android.internal.proactivemessaging.di.ProactiveMessagingModule;
import zendesk.android.internal.proactivemessaging.di.ProactiveMessagingModule_ProvideProactiveMessagingServiceFactory;
import zendesk.android.internal.proactivemessaging.di.ProactiveMessagingModule_ProvideStorageFactory;
import zendesk.android.internal.proactivemessaging.di.ProactiveMessagingModule_ProvideTimestampFactory;
import zendesk.android.messaging.Messaging;
import zendesk.android.settings.internal.SettingsApi;
import zendesk.core.android.internal.app.FeatureFlagManager;
import zendesk.core.android.internal.di.CoroutineDispatchersModule;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_IoDispatcherFactory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_MainDispatcherFactory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_PersistenceDispatcherFactory;
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver;
import zendesk.core.ui.android.internal.local.LocaleProvider;
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory;

/**
 * Dependency graph: a root component built from AppComponentImpl and a child component that builds
 * the Zendesk instance.
 */
public final class ZendeskComponent {

  private ZendeskComponent() {
  }

  public static ZendeskComponentBuilder builder() {
    return new ZendeskComponentBuilder();
  }

  /**
   * Builds the child component; conversationKitModule must be set before build or build throws.
   */
  private static final class ProactiveMessagingComponentBuilder implements ApiService.Builder {
    private final ZendeskComponent.ZendeskComponentImpl impl;

    private ConversationKitModule conversationKitModule;

    private ProactiveMessagingComponentBuilder(ZendeskComponent.ZendeskComponentImpl impl) {
      this.impl = impl;
    }

    @Override
    public ZendeskComponent.ProactiveMessagingComponentBuilder conversationKitModule(
        ConversationKitModule conversationKitModule) {
      this.conversationKitModule = Preconditions.checkNotNull(conversationKitModule);
      return this;
    }

    @Override
    public ApiService build() {
      Preconditions.checkBuilderRequirement(conversationKitModule, ConversationKitModule.class);
      // Proactive messaging and frontend events modules are created fresh for every child
      // component.
      return new
          ZendeskComponent.ProactiveMessagingComponent(impl, conversationKitModule, new ProactiveMessagingModule(), new FrontendEventsModule());
    }
  }

  /**
   * Child component sharing the parent's providers through impl and adding the messaging, frontend
   * events and proactive messaging bindings.
   */
  private static final class ProactiveMessagingComponent implements ApiService {
    private final ZendeskComponent.ProactiveMessagingComponent self;

    private final ZendeskComponent.ZendeskComponentImpl impl;

    private Provider<ConversationClient> messagingSettingsProvider;

    private Provider<Messaging> messagingProvider;

    private Provider<FrontendEventsApi> frontendEventsApiProvider;

    private Provider<KeyValueStorage> providesContextProvider;

    private Provider<FrontendEventsStorage> frontendEventsStorageProvider;

    private Provider<FrontendEventsRepository> frontendEventsRepositoryProvider;

    private Provider<VisitTypeProvider> visitTypeProvider;

    private Provider<KeyValueStorage> providesProactiveDaoProvider;

    private Provider<ProactiveMessagingStorage> proactiveMessagingStorageProvider;

    private Provider<MoshiSerializer> proactiveTimeProvider;

    private Provider<ProactiveMessagingService> proactiveMessagingServiceProvider;

    private Provider<ProactiveMessagingRepository> proactiveMessagingRepositoryProvider;

    private Provider<Function0<Long>> providesTimestampProvider;

    private Provider<ProactiveSettings> proactiveSettingsProvider;

    private Provider<ProactiveMessagingManager> proactiveMessagingManagerProvider;

    private Provider<ConversationManager> conversationManagerProvider;

    private Provider<Zendesk> providesZendeskProvider;

    private Provider<FeatureFlagManager> provideFeatureFlagProvider;

    private ProactiveMessagingComponent(ZendeskComponent.ZendeskComponentImpl impl,
        ConversationKitModule conversationKitModule,
        ProactiveMessagingModule proactiveMessagingModule,
        FrontendEventsModule frontendEventsModule) {
      this.self = this;
      this.impl = impl;
      initialize(conversationKitModule, proactiveMessagingModule, frontendEventsModule);
    }

    /**
     * Providers must be assigned in this order, because each factory captures earlier provider
     * fields; moving a line up would hand it a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ConversationKitModule conversationKitModule,
        final ProactiveMessagingModule proactiveMessagingModule,
        final FrontendEventsModule frontendEventsModule) {
      // DoubleCheck wraps each provider so its value is created once and then reused by this
      // component.
      this.messagingSettingsProvider = DoubleCheck.provider(MessagingSettingsFactory.create(conversationKitModule));
      this.messagingProvider = DoubleCheck.provider(MessagingFactory.create(conversationKitModule));
      this.frontendEventsApiProvider = DoubleCheck.provider(FrontendEventsApiFactory.create(frontendEventsModule, impl.retrofitProvider));
      this.providesContextProvider = DoubleCheck.provider(FrontendEventsStoreFactory.create(frontendEventsModule, impl.contextProvider));
      this.frontendEventsStorageProvider = DoubleCheck.provider(FrontendEventsStorage_Factory.create(providesContextProvider,
              impl.persistenceDispatcherProvider));
      this.frontendEventsRepositoryProvider = DoubleCheck.provider(FrontendEventsRepository_Factory.create(frontendEventsApiProvider, impl.sdk,
              frontendEventsStorageProvider, messagingSettingsProvider, impl.sdkDependency, impl.localeProvider));
      this.visitTypeProvider = DoubleCheck.provider(VisitTypeProvider_Factory.create(messagingSettingsProvider, impl.coroutineScopeProvider));
      this.providesProactiveDaoProvider = DoubleCheck.provider(ProactiveMessagingModule_ProvideStorageFactory.create(proactiveMessagingModule, impl.contextProvider));
      this.proactiveMessagingStorageProvider = DoubleCheck.provider(ProactiveMessagingStorage_Factory.create(providesProactiveDaoProvider, impl.persistenceDispatcherProvider));
      // Not wrapped in DoubleCheck, so each get creates a new serializer.
      this.proactiveTimeProvider = MoshiSerializerFactory.create(impl.moshiProvider);
      this.proactiveMessagingServiceProvider = DoubleCheck.provider(ProactiveMessagingModule_ProvideProactiveMessagingServiceFactory.create(proactiveMessagingModule, impl.retrofitProvider));
      this.proactiveMessagingRepositoryProvider = DoubleCheck.provider(ProactiveMessagingRepository_Factory.create(impl.settingsFetcherProvider, proactiveMessagingStorageProvider, proactiveTimeProvider, proactiveMessagingServiceProvider, impl.coroutineScopeProvider));
      this.providesTimestampProvider = DoubleCheck.provider(ProactiveMessagingModule_ProvideTimestampFactory.create(proactiveMessagingModule));
      this.proactiveSettingsProvider = DoubleCheck.provider(ProactiveSettingsFactory.create(frontendEventsRepositoryProvider, impl.coroutineScopeProvider, messagingSettingsProvider));
      this.proactiveMessagingManagerProvider = DoubleCheck.provider(ProactiveMessagingManager_Factory.create( impl.lifecycleObserverProvider,  impl.coroutineScopeProvider, impl.localeProvider, visitTypeProvider, messagingSettingsProvider, proactiveMessagingRepositoryProvider, providesTimestampProvider, proactiveSettingsProvider));
      this.conversationManagerProvider=DoubleCheck.provider(ConversationManagerFactory.create(frontendEventsRepositoryProvider, impl.ioDispatcherProvider, proactiveMessagingManagerProvider));
      // The raw cast only widens the generic type so the conversation manager provider fits the
      // factory signature.
      this.providesZendeskProvider=DoubleCheck.provider(ZendeskFactory.create(messagingProvider, impl.coroutineScopeProvider, impl.conversationDispatcherProvider, messagingSettingsProvider, (Provider) conversationManagerProvider));
      // Assigned but read by no method of this component.
      this.provideFeatureFlagProvider=DoubleCheck.provider(FeatureFlagManagerFactory.create(conversationKitModule));
    }

    /**
     * The Zendesk instance and its dependency chain are created lazily on the first call and the
     * same instance is returned afterwards.
     */
    @Override
    public Zendesk zendesk() {
      return providesZendeskProvider.get();
    }
  }

  /**
   * appModule is required; the network and dispatcher modules are left to default instances.
   */
  public static final class ZendeskComponentBuilder {

    private AppComponentImpl appComponent;

    private NetworkModule networkModule;

    private CoroutineDispatchersModule dispatchersModule;

    private ZendeskComponentBuilder() {
    }

    public ZendeskComponentBuilder appModule(AppComponentImpl appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if appModule was never called; missing modules are created with their default
     * constructors.
     */
    public ZendeskComponent2 build2() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponentImpl.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (dispatchersModule == null) {
        this.dispatchersModule = new CoroutineDispatchersModule();
      }
      return new ZendeskComponentImpl(appComponent, networkModule, dispatchersModule);
    }
  }

  /**
   * Root component holding the shared network, settings, dispatcher and lifecycle providers.
   */
  private static final class ZendeskComponentImpl implements ZendeskComponent2 {

    private final ZendeskComponent.ZendeskComponentImpl self;

    private Provider<Context> contextProvider;

    private Provider<File> fileProvider;

    private Provider<HeaderFactory> storageProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Moshi> moshiProvider;

    private Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<SettingsApi> settingsApiProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<SdkConfig> sdk;

    private Provider<NetworkData> sdkDependency;

    private Provider<LocaleProvider> localeProvider;

    private Provider<SettingsFetcher> settingsFetcherProvider;

    private Provider<CoroutineDispatcher> mainDispatcherProvider;

    private Provider<ConversationDispatcher> conversationDispatcherProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<CoroutineDispatcher> persistenceDispatcherProvider;

    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<ProcessLifecycleEventObserver> lifecycleObserverProvider;

    private ZendeskComponentImpl(AppComponentImpl appComponent, NetworkModule networkModule,
        CoroutineDispatchersModule dispatchersModule) {
      this.self = this;
      initialize(appComponent, networkModule, dispatchersModule);
    }

    /**
     * Order matters here too: sdk, context and locale come before the network stack, which comes
     * before settings.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentImpl appComponent, final NetworkModule networkModule,
        final CoroutineDispatchersModule dispatchersModule) {
      this.sdk = DoubleCheck.provider(ZendeskSdkFactory.create(appComponent));
      // Not cached, so a new NetworkData is produced on each get, all from the single cached
      // SdkConfig.
      this.sdkDependency = NetworkDataFactory.create(sdk);
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appComponent));
              // Unscoped, so each get builds a new LocaleProvider.
              this.localeProvider = LocaleProvider_Factory.create(contextProvider);
              this.storageProvider = DoubleCheck.provider(HeaderFactoryFactory.create(sdk, sdkDependency, localeProvider));
              this.fileProvider = DoubleCheck.provider(CacheDirFactory.create(networkModule, contextProvider));
              this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, storageProvider, fileProvider));
              this.moshiProvider = DoubleCheck.provider(MoshiFactory.create(networkModule));
              this.moshiConverterFactoryProvider = DoubleCheck.provider(ConverterFactoryFactory.create(networkModule, moshiProvider));
              this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, sdk, okHttpClientProvider, moshiConverterFactoryProvider));
              this.settingsApiProvider = DoubleCheck.provider(SettingsApiFactory.create(appComponent, retrofitProvider));
              this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(settingsApiProvider, moshiProvider, sdk));
              this.settingsFetcherProvider = DoubleCheck.provider(SettingsFetcherFactory.create(settingsRepositoryProvider));
              // The main, persistence and io dispatchers are unscoped and fetched from the module
              // each time.
              this.mainDispatcherProvider = CoroutineDispatchersModule_MainDispatcherFactory.create(dispatchersModule);
              this.conversationDispatcherProvider = DoubleCheck.provider(CoroutineDispatcherFactory.create(mainDispatcherProvider));
              this.coroutineScopeProvider = DoubleCheck.provider(CoroutineScopeFactory.create(appComponent));
              this.persistenceDispatcherProvider = CoroutineDispatchersModule_PersistenceDispatcherFactory.create( dispatchersModule);
              this.ioDispatcherProvider = CoroutineDispatchersModule_IoDispatcherFactory.create( dispatchersModule);
              this.lifecycleObserverProvider = DoubleCheck.provider(ProcessLifecycleObserverFactory.create(appComponent));
    }

    @Override
    public Context context() {
      return contextProvider.get();
    }

    @Override
    public SdkConfig sdkConfig() {
      return sdk.get();
    }

    @Override
    public ConversationDispatcher conversationDispatcher() {
      return conversationDispatcherProvider.get();
    }

    @Override
    public CoroutineScope coroutineScope() {
      return coroutineScopeProvider.get();
    }

    /**
     * Each call returns a new builder, and each child it builds has its own scoped instances.
     */
    @Override
    public ApiService.Builder apiServiceBuilder() {
      return new
          ZendeskComponent.ProactiveMessagingComponentBuilder(self);
    }

    @Override
    public SettingsFetcher settingsFetcher() {
      return settingsFetcherProvider.get();
    }
  }
}
