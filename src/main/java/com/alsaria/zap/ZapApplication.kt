/*
 * Sets the app up at process start and tears down a signed-in session on logout. WorkManager gets
 * a Hilt worker factory. Outside the Ixsafen capture process, startup registers a network callback
 * and, on Android O and later, a lock-screen notification channel for parking timers. Logout runs
 * as one suspending sequence: it records analytics, cancels parking alarms, resets guest mode and
 * a registration flag, clears cached state in the repositories, wipes WebView storage, cache files
 * and cookies, and can restart at the auth screen.
 */
package com.alsaria.zap

import app.logout.LogoutEvent
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.di2.InjectableApplication
import app.featureflags.FeatureFlag
import app.remote.api.FuelPurchaseRepository
import app.remote.fetch.PubsubEntityCache
import app.support.chat.ZendeskChatManager
import com.ixsafen.android.sdk.capture.Ixsafen
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.auth.AuthActivity
import com.alsaria.zap.feature.FeaturePubsub
import com.alsaria.zap.manager.ConnectivityListenerManager
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.manager.PubSubManager
import com.alsaria.zap.manager.QuickActionManager
import com.alsaria.zap.parking.ParkingAlarmScheduler
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.repo.WalletRepository
import repository.CustomerLimitationRepository
import repository.FleetFuelRepository
import repository.MaintenanceStatusSource
import repository.StoreOrderRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import prefs.AppSharedPreference
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebStorage
import javax.inject.Inject

/**
 * Of the injected fields, onCreate uses only connectivityManager; logout reads most of the others.
 */
class ZapApplication : InjectableApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var appSharedPref: AppSharedPreference

    @Inject
    lateinit var featurePubsub: FeaturePubsub

    @Inject
    lateinit var pubSubManager: PubSubManager

    @Inject
    lateinit var maintenanceStatusSource: MaintenanceStatusSource

    @Inject
    lateinit var zendeskChatManager: ZendeskChatManager

    @Inject
    lateinit var guestModeManager: GuestModeManager

    @Inject
    lateinit var accountRepo: AccountRepository

    @Inject
    lateinit var shopInCarRepo: ShopInCarRepo

    @Inject
    lateinit var pubsubClient: PubsubEntityCache

    @Inject
    lateinit var analyticManager: AnalyticManager

    @Inject
    lateinit var vehicleRepo: VehicleRepo

    @Inject
    lateinit var walletRepo: WalletRepository

    @Inject
    lateinit var parkingRepo: ParkingRepo

    @Inject
    lateinit var fleetCardsRepo: FleetFuelRepository

    @Inject
    lateinit var fuelRepo: FuelPurchaseRepository

    @Inject
    lateinit var streetParkingRepo: StreetParkingRepo

    @Inject
    lateinit var storeOrderRepo: StoreOrderRepo

    @Inject
    lateinit var blacklistRepo: CustomerLimitationRepository

    @Inject
    lateinit var connectivityManager: ConnectivityListenerManager

    @Inject
    lateinit var quickActionManager: QuickActionManager

    /**
     * WorkManager builds workers through the injected HiltWorkerFactory, so workers can receive
     * injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()

        // Skip app setup when running in the Ixsafen process
        if (!Ixsafen.isIxsafenProcess(this)) {
            // Only the main process registers this callback; the Ixsafen process skips all setup
            // here.
            connectivityManager.registerNetworkCallback()

            // NotificationChannel only exists from API 26, so older devices skip channel creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = getSystemService(NotificationManager::class.java)
                // getSystemService can return null, so the channel is created only when a
                // NotificationManager is available.
                notificationManager?.createNotificationChannel(
                    NotificationChannel(
                        /* id = */ "off_street_parking_notification_timer",
                        /* name = */ "Off Street Parking",
                        /* importance = */ NotificationManager.IMPORTANCE_HIGH,
                    ).apply {
                        description = "Shows parking timer on lock screen"
                        lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                        // Removing the sound keeps the high-importance timer notification silent
                        // while it stays public on the lock screen.
                        setSound(null, null)
                    },
                )
            }
        }
    }

    /**
     * Suspends until the feature flag flow emits once and takes that first value. A null value
     * counts as enabled.
     */
    private suspend fun isAlroVioEnabled() = featureManager.observeBoolean(
        FeatureFlag.RegistrationAlroVioKey,
    ).first() ?: true

    /**
     * Runs on the dispatcher from Dispatchers.Default; callers suspend until every cleanup step has finished.
     * Pass showAuthActivity = false to clear state without leaving the current screen.
     */
    suspend fun logout(
        logoutEvent: LogoutEvent = LogoutEvent.Default,
        showAuthActivity: Boolean = true,
    ) = withContext(Dispatchers.Default) {
        // The event is tracked before any state is cleared. With no argument, the reason comes
        // from LogoutEvent.Default.
        analyticManager.trackEvent(
            eventName = logoutEvent.eventName,
            properties = mapOf(EventParam.REASON to logoutEvent.reason),
        )

        accountRepo.prepareLogout()

        // Cancel all scheduled parking alarms
        appSharedPref.getActiveParkingSessionIds().forEach { sessionId ->
            ParkingAlarmScheduler.cancelParkingAlarm(
                context = this@ZapApplication,
                sessionId = sessionId,
            )
        }
        preferenceManager.migratePreferences()

        // awaitFeatureEnabled suspends until the feature state is known. Guest mode is switched on
        // only when that state is true and is otherwise left as it is.
        if (guestModeManager.awaitFeatureEnabled()) {
            guestModeManager.enableGuestMode()
        }
        // Writes the flag's current value into shared preferences, so it stays set after logout.
        // Null from the flag becomes true.
        appSharedPref.setRegistrationAlroVioEnabled(isAlroVioEnabled())

        // The clearing calls run one after another. If any of them throws, the steps after it are
        // skipped and the auth screen is not launched.
        accountRepo.clearLocalCache()
        pubsubClient.clearAll()
        shopInCarRepo.clearState()
        vehicleRepo.clearSelectedVehicles()
        walletRepo.clearAll()
        parkingRepo.clear()
        fleetCardsRepo.clearFuelTypes()
        streetParkingRepo.clearSessions()
        fuelRepo.clear()
        storeOrderRepo.clearOtac()
        blacklistRepo.clear()

        // Logout suspends here until the chat manager finishes initializing, so the WebView and
        // cookie wipe below happens only after that.
        zendeskChatManager.awaitInitialization()

        // Clear WebView storage and cache
        WebStorage.getInstance().deleteAllData()
        // Deletes every child of cacheDir but keeps the directory itself. A null listFiles result
        // skips deletion.
        with(cacheDir) { listFiles()?.forEach { it.deleteRecursively() } }

        // Clear WebView cookies.
        CookieManager.getInstance().removeAllCookies(null)
        // With a null callback, cookie removal does not report completion. flush writes the cookie
        // store to persistent storage.
        CookieManager.getInstance().flush()

        // Launch and clear to root activity
        if (showAuthActivity) {
            Intent(applicationContext, AuthActivity::class.java).apply {
                // NEW_TASK is required because the activity starts from the application context.
                // CLEAR_TASK drops existing activities, so back navigation cannot return to
                // signed-in screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("EXTRA_SHOW_SPLASH_ANIMATION", false)
            }.also {
                applicationContext.startActivity(it)
            }
        }
    }
}
