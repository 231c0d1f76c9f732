/*
 * Builds the app-wide dependency graph for Hilt's singleton component. Each provider turns the
 * application context or other bindings into an instance, and Hilt injects it wherever that type
 * and qualifier are requested. Hilt calls the providers itself in dependency order, so
 * FeatureManager exists before the Zendesk, guest-mode, EV charging and fuel objects that take it.
 * Providers marked @Singleton run once and their result is shared; unmarked ones run again for
 * every injection. The media providers chain together: the LRU evictor and the database provider
 * feed a single SimpleCache, which backs both cache-aware data sources.
 */
package app.di

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.media.AudioManager
import android.os.Environment
import android.provider.Settings
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.services.pay.GoogleWalletService
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.Clock
import com.alsaria.zap.manager.DebugModeChecker
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.manager.PhoneNumberNormalizer
import com.alsaria.zap.manager.PhoneNumberNormalizerImpl
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.manager.SystemClock
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.ErrorBodyParser
import com.alsaria.zap.utils.detector.EmulatorDetector
import com.alsaria.zap.utils.detector.RootedDeviceIdDetector
import app.advertising.AdsIdentifier
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import devicecheck.DeviceSignalSource
import devicecheck.EnvironmentChecker
import devicecheck.RuntimeStateChecker
import di.qualifier.FirstQualifier
import di.qualifier.FourthQualifier
import di.qualifier.SecondQualifier
import di.qualifier.ThirdQualifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import repository.EvChargingSessionStore
import app.remote.api.FuelPurchaseRepository
import app.remote.api.ZendeskSupportApi
import app.support.chat.ZendeskChatManager
import app.dispatch.DispatcherProvider
import app.dispatch.DispatcherProviderImpl
import evcharging.polling.EvChargingPollingManager
import fuel.orders.OrderStatusPoller
import prefs.AppSharedPreference
import prefs.PreferenceStore
import wallet2.GoogleWalletClient
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import zendesk.support.Support

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // ----- System Services -----

    @Provides
    @Singleton
    fun provideAudioManager(
        @ApplicationContext context: Context,
    ): AudioManager {
        // Uses the application context, so the cached AudioManager never holds on to an activity.
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @Provides
    @Singleton
    fun provideAssetManager(
        @ApplicationContext context: Context,
    ): AssetManager {
        return context.assets
    }

    @Provides
    @Singleton
    fun provideContentResolver(application: Application): ContentResolver =
        application.contentResolver

    // ----- Database -----

    @Provides
    @Singleton
    fun provideDatabaseDao(db: ZapDatabase) =
        db.getSessionDao()

    /**
     * The DAO providers declare no return type, so the getter's inferred type is the binding key,
     * and changing it changes what consumers must inject. Each DAO is created once from the single
     * injected ZapDatabase.
     */
    @Provides
    @Singleton
    fun provideTransactionDao(db: ZapDatabase) =
        db.getTransactionDao()

    @Provides
    @Singleton
    fun provideVehicleDao(db: ZapDatabase) =
        db.getVehicleDao()

    // ----- Zendesk -----

    @Provides
    @Singleton
    fun provideZendeskSupport(): Support =
        Support.INSTANCE

    /**
     * Singleton, so every consumer shares one ZendeskChatManager built from the same preference
     * store, support API and FeatureManager.
     */
    @Provides
    @Singleton
    fun provideZendeskHelper(
        appSharedPreference: AppSharedPreference,
        zendeskRepo: ZendeskSupportApi,
        featureManager: FeatureManager
    ): ZendeskChatManager {
        return ZendeskChatManager(appSharedPreference, zendeskRepo, featureManager)
    }

    // ----- App Info Provider -----

    @Provides
    fun providePhoneNumberManager(): PhoneNumberNormalizer =
        PhoneNumberNormalizerImpl()

    /**
     * This has no scope, so each injection point receives its own SystemClock instance.
     */
    @Provides
    fun provideClock(): Clock =
        SystemClock()

    @Provides
    @Singleton
    @Named("cacheDir")
    fun provideCacheDir(@ApplicationContext context: Context): File =
        context.cacheDir

    /**
     * getExternalFilesDir returns null when shared storage is unavailable. In that case the
     * internal cache directory is used, so callers may get a directory the system can clear.
     */
    @Provides
    @Singleton
    fun provideDocumentsDir(@ApplicationContext context: Context): File =
        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: context.cacheDir

    /**
     * Bound as a plain unqualified String, so any String injected without a qualifier receives
     * ANDROID_ID, as RootedDeviceIdDetector does below. The lint suppression covers reading this
     * hardware identifier.
     */
    @Provides
    @Singleton
    @SuppressLint("HardwareIds")
    fun provideDeviceId(@ApplicationContext context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    // ----- Device Detector -----

    @Provides
    @FirstQualifier
    fun provideEmulatorDetector(
        @ApplicationContext context: Context,
        dispatchersProvider: DispatcherProvider
    ): DeviceSignalSource {
        // The four DeviceSignalSource bindings differ only by qualifier, and none is unqualified,
        // so each injection site must carry one of the four qualifier annotations. None is scoped,
        // so every injection creates a new detector.
        return EmulatorDetector(context, dispatchersProvider)
    }

    @Provides
    @SecondQualifier
    fun provideDeviceDetector(
        @ApplicationContext context: Context,
        dispatchersProvider: DispatcherProvider
    ): DeviceSignalSource {
        return RuntimeStateChecker(context, dispatchersProvider)
    }

    @Provides
    @ThirdQualifier
    fun provideRootDetector(
        @ApplicationContext context: Context,
        dispatchersProvider: DispatcherProvider
    ): DeviceSignalSource {
        return EnvironmentChecker(context, dispatchersProvider)
    }

    @Provides
    @FourthQualifier
    fun provideRootedDeviceDetector(
        dispatchersProvider: DispatcherProvider,
        deviceId: String
    ): DeviceSignalSource {
        // Takes the ANDROID_ID String from provideDeviceId instead of a Context.
        return RootedDeviceIdDetector(dispatchersProvider, deviceId)
    }

    // ----- Shared Preference Manager -----

    @Provides
    @Singleton
    fun provideAppSharedPreference(sharedPreferenceManager: PreferenceManager): AppSharedPreference =
        PreferenceStore(sharedPreferenceManager)

    /**
     * Creates the Play in-app update manager from the application context. As a singleton, one
     * instance is shared by every consumer.
     */
    @Provides
    @Singleton
    fun provideAppUpdateManager(@ApplicationContext context: Context): AppUpdateManager =
        AppUpdateManagerFactory.create(context)

    @Provides
    @Singleton
    fun provideSessionManager(
        appSharedPreference: AppSharedPreference,
        analyticManager: AnalyticManager,
        featureManager: FeatureManager
    ): GuestModeManager {
        // Receives the same singleton AppSharedPreference as ZendeskChatManager, so both read and
        // write through one PreferenceStore wrapper.
        return GuestModeManager(appSharedPreference, analyticManager, featureManager)
    }

    @Provides
    @Singleton
    fun provideLocationRequester(
        application: Application,
        analyticManager: AnalyticManager,
        debugModeManager: DebugModeChecker,
        preferenceManager: PreferenceManager
    ): LocationRequester {
        return LocationRequester(
            application,
            analyticManager,
            debugModeManager,
            preferenceManager
        )
    }

    // ----- Analytics -----

    @Provides
    @Singleton
    fun provideAnalyticsStore(
        @ApplicationContext context: Context,
        analyticManager: AnalyticManager,
        preferenceManager: PreferenceManager
    ): AdsIdentifier =
        AdsIdentifier(context, analyticManager, preferenceManager)

    // ----- Coroutines -----

    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * EvChargingPollingManager is a singleton, but OrderStatusPoller below is unscoped. Each
     * injection of the fuel poller therefore gets its own instance, and any polling state it holds
     * is not shared.
     */
    @Provides
    @Singleton
    fun provideEvChargingManager(
        evChargingRepo: EvChargingSessionStore,
        featureManager: FeatureManager
    ): EvChargingPollingManager {
        return EvChargingPollingManager(evChargingRepo, featureManager)
    }

    @Provides
    fun provideFuelManager(
        fuelRepo: FuelPurchaseRepository,
        featureManager: FeatureManager
    ): OrderStatusPoller {
        return OrderStatusPoller(fuelRepo, featureManager)
    }

    /**
     * Unscoped, so each of the four detectors and every other consumer gets its own
     * DispatcherProviderImpl.
     */
    @Provides
    fun provideDispatchersProvider(): DispatcherProvider {
        return DispatcherProviderImpl()
    }

    /**
     * The Zendesk, guest-mode, EV and fuel providers all take FeatureManager. Hilt builds it once
     * and hands that same instance to each of them.
     */
    @Provides
    @Singleton
    fun provideFeatureManager(
        application: Application,
        jsonConverter: ErrorBodyParser,
        variablesRepo: CartRepo,
    ): FeatureManager {
        return FeatureManager(application, jsonConverter, variablesRepo)
    }


    /**
     * This builds a fresh DefaultDataSource.Factory from the context instead of using the singleton bound below. The
     * DataSource it returns is not created from the injected factory, so the two are configured
     * independently.
     */
    @Provides
    @Singleton
    fun provideDataSource(
        @ApplicationContext context: Context
    ): DataSource {
        // Built once, so every injection of DataSource shares this one instance, including the
        // CacheDataSource below that uses it as its upstream.
        return DefaultDataSource.Factory(context).createDataSource()
    }

    @Provides
    @Singleton
    fun provideDataSourceFactory(
        @ApplicationContext context: Context
    ): DefaultDataSource.Factory {
        // This factory is the cache-read source of the CacheDataSource.Factory below.
        // DefaultDataSource resolves file, asset, content and http URIs by scheme.
        return DefaultDataSource.Factory(context)
    }

    @Provides
    @Singleton
    fun provideCacheDataSourceFactory(
        simpleCache: SimpleCache,
        dataSourceFactory: DefaultDataSource.Factory,
        httpDataSourceFactory: DefaultHttpDataSource.Factory
    ): CacheDataSource.Factory {
        // On a read, cached spans are served through the DefaultDataSource factory and misses go
        // to the HTTP factory. All three inputs are singletons, so every data source this factory
        // creates uses the same cache and HTTP settings.
        return CacheDataSource.Factory()
            .setCache(simpleCache)
            .setCacheReadDataSourceFactory(dataSourceFactory)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
    }

    @Provides
    @Singleton
    fun provideCacheDataSource(
        simpleCache: SimpleCache,
        dataSource: DataSource
    ): CacheDataSource {
        // This shares the same SimpleCache instance as the factory above, so both read and write one
        // cache.
        return CacheDataSource(simpleCache, dataSource)
    }

    @Provides
    @Singleton
    fun provideHttpDataSourceFactory(): DefaultHttpDataSource.Factory {
        // Cross-protocol redirects let a request follow a redirect between http and https, which
        // DefaultHttpDataSource otherwise refuses.
        return DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
    }



    @Provides
    @Singleton
    fun provideSimpleCache(
        @ApplicationContext context: Context,
        cacheEvictor: LeastRecentlyUsedCacheEvictor,
        exoDatabaseProvider: StandaloneDatabaseProvider
    ): SimpleCache {
        // SimpleCache locks its folder, and a second instance on the same folder in one process
        // throws, so this binding must stay a singleton. Media goes under cacheDir/exoplayer, and
        // the cache index is kept in the StandaloneDatabaseProvider database.
        return SimpleCache(
            File(context.cacheDir, "exoplayer"),
            cacheEvictor,
            exoDatabaseProvider
        )
    }

    @Provides
    @Singleton
    fun provideCacheEvictor(): LeastRecentlyUsedCacheEvictor {
        // 100 * 1024 * 1024 gives 104,857,600 bytes. When the cached content goes past that, the
        // evictor drops the least recently used spans until it fits again.
        val cacheSize = 100L * 1024 * 1024 // 100 MB
        return LeastRecentlyUsedCacheEvictor(cacheSize)
    }

    /**
     * This is a singleton so the cache at SimpleCache and any other user share a single StandaloneDatabaseProvider backed by the
     * application context.
     */
    @Provides
    @Singleton
    fun provideExoDatabaseProvider(
        @ApplicationContext context: Context
    ): StandaloneDatabaseProvider {
        return StandaloneDatabaseProvider(context)
    }

    @Provides
    @Singleton
    fun provideGoogleWalletService(@ApplicationContext context: Context): GoogleWalletService {
        // Binds the GoogleWalletService type to GoogleWalletClient, so consumers ask for the
        // service type and receive one shared client built from the application context.
        return GoogleWalletClient(context)
    }

}
