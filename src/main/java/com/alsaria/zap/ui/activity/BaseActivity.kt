package com.alsaria.zap.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.navigation.NavigationListener
import app.advertising.AdsIdentifier
import app.model.Account
import app.support.chat.ZendeskChatManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.maintenance.MaintenanceFragment
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.manager.ConnectivityListenerManager
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VouchersRepository
import com.alsaria.zap.ui.progress.CircularProgressDialogFragment
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.createAppLocaleContext
import devicecheck.DeviceSignalSource
import di.qualifier.FirstQualifier
import di.qualifier.FourthQualifier
import di.qualifier.SecondQualifier
import di.qualifier.ThirdQualifier
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.assets.LiveChatHours
import prefs.AppSharedPreference
import repository.LiveChatHoursRepository
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.MaintenanceStatusSource
import zendesk.chat.VisitorPath

/**
 * Base of the app's activities: holds what the activity component injects (BaseHiltActivity
 * injects it once a context is available, through ActivityInjector) and the helpers that screens
 * reach through their host activity.
 */
abstract class BaseActivity : BaseHiltActivity {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var vouchersRepository: VouchersRepository

    @Inject
    lateinit var workSyncScheduler: WorkSyncScheduler

    @Inject
    lateinit var zendeskChatManager: ZendeskChatManager

    @Inject
    @FirstQualifier
    lateinit var primarySignalSource: DeviceSignalSource

    @Inject
    @SecondQualifier
    lateinit var secondarySignalSource: DeviceSignalSource

    @Inject
    @ThirdQualifier
    lateinit var tertiarySignalSource: DeviceSignalSource

    @Inject
    @FourthQualifier
    lateinit var quaternarySignalSource: DeviceSignalSource

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var adsIdentifier: AdsIdentifier

    @Inject
    lateinit var analyticManager: AnalyticManager

    @Inject
    lateinit var appSharedPreference: AppSharedPreference

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var liveChatHoursRepository: LiveChatHoursRepository

    @Inject
    lateinit var biometricHelper: BiometricHelper

    @Inject
    lateinit var connectivityListenerManager: ConnectivityListenerManager

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var guestModeManager: GuestModeManager

    @Inject
    lateinit var locationRequester: LocationRequester

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    @Inject
    lateinit var maintenanceRepository: MaintenanceRepository

    @Inject
    lateinit var maintenanceStatusSource: MaintenanceStatusSource

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var shopInCarRepo: ShopInCarRepo

    @Inject
    lateinit var stationRepo: StationRepo

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    // The stored app language applies to every screen, so a language change takes effect on the
    // next activity start (the splash restarts itself after one).
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.createAppLocaleContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupCommon()
    }

    /**
     * Setup shared by the screens; the splash overrides it to skip it. While the screen is started,
     * an inactive app version (the version check) opens the forced update, and a global lock of the
     * system state lays the maintenance screen over a screen that hosts navigation (it opens live
     * chat and articles through it).
     */
    open fun setupCommon() {
        maintenanceStatusSource.isUnderMaintenance
            .flowWithLifecycle(lifecycle)
            .filter { it == true }
            .onEach { startActivity(Intent(this, UpdateAppActivity::class.java)) }
            .launchIn(lifecycleScope)
        if (this is NavigationListener) {
            maintenanceRepository.observeState()
                .flowWithLifecycle(lifecycle)
                .filter { it.isGlobalLocker }
                .onEach { showMaintenance(it) }
                .launchIn(lifecycleScope)
        }
    }

    /** Shows the maintenance screen over this one, once; it pops itself when the lock ends. */
    open fun showMaintenance(state: MaintenanceState) {
        if (supportFragmentManager.isStateSaved || supportFragmentManager.findFragmentByTag(MAINTENANCE_TAG) != null) return
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MaintenanceFragment.newInstance(state, appLanguage), MAINTENANCE_TAG)
            .addToBackStack(MAINTENANCE_TAG)
            .commit()
    }

    /**
     * Shows or hides the full-screen progress dialog; at most one is shown, and a change after the
     * state is saved is skipped.
     */
    open fun setLoading(loading: Boolean) {
        if (supportFragmentManager.isStateSaved) return
        val shown = supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)
        if (loading && shown == null) {
            CircularProgressDialogFragment.newInstance().show(supportFragmentManager, PROGRESS_DIALOG_TAG)
        } else if (!loading && shown != null) {
            (shown as CircularProgressDialogFragment).dismissAllowingStateLoss()
        }
    }

    /**
     * The text to show for an error: a network error's own resource, else its message, or the
     * generic unknown-error text when that is empty.
     */
    fun getErrorMessage(domainError: DomainError): String =
        if (domainError is DomainError.NetworkException) {
            getString(domainError.errorResource)
        } else {
            domainError.errorMessage.ifEmpty { getString(R.string.error_unknown) }
        }

    /** Opens live chat, or the after-hours screen outside the injected operational hours. */
    fun openLiveChat(zendeskChatTags: List<ZendeskChatTag>, visitorPath: VisitorPath?) =
        openLiveChatWithinHours(zendeskChatManager, zendeskChatTags, visitorPath, liveChatHoursRepository::getLiveChatHours) {
            accountRepository.badgeState.value
        }

    companion object {
        private const val PROGRESS_DIALOG_TAG = "activity_progress_dialog"
        private const val MAINTENANCE_TAG = "maintenance"
    }
}

/**
 * The one live chat rule of the app's hosts: opens the chat when the loaded operational hours hold
 * now, else the after-hours screen.
 */
fun ComponentActivity.openLiveChatWithinHours(
    zendeskChatManager: ZendeskChatManager,
    zendeskChatTags: List<ZendeskChatTag>,
    visitorPath: VisitorPath?,
    loadLiveChatHours: suspend () -> Either<DomainError, LiveChatHours>,
    currentAccount: () -> Account?,
) {
    lifecycleScope.launch {
        when (val resource = loadLiveChatHours()) {
            is Either.Value -> {
                // A failure does nothing.
                val operationalHours = resource.value
                if (isWithinLiveChatHours(operationalHours.operationalHours)) {
                    zendeskChatManager.openChat(
                        this@openLiveChatWithinHours,
                        zendeskChatTags,
                        visitorPath,
                    )
                } else {
                    val intent1 = Intent(
                        this@openLiveChatWithinHours,
                        LiveChatAfterHoursActivity::class.java
                    )
                    intent1.putExtra(
                        "extra_description",
                        operationalHours.description
                    )
                    // Outside live chat hours, the after-hours screen receives the account
                    // phone and email only when an account is available.
                    val account = currentAccount()
                    if (account != null) {
                        intent1.putExtra(
                            "extra_phone",
                            account.phone
                        )
                        intent1.putExtra(
                            "extra_email",
                            account.email
                        )
                    }
                    startActivity(intent1)
                }
            }

            is Either.Failure -> Unit
        }
    }
}

private fun isWithinLiveChatHours(liveChatOperationalHours: Array<LiveChatHours.OperationalHours>): Boolean {
    val now = Calendar.getInstance()
    val days = arrayOf("", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    for (hours in liveChatOperationalHours) {
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the empty first entry
        // keeps the index aligned, e.g. a Monday gives 2 and looks up "Monday". Day names are
        // matched ignoring case.
        if (days[now.get(Calendar.DAY_OF_WEEK)].equals(hours.day, ignoreCase = true)) {
            // Only the first entry whose day matches today is checked, so a later entry for
            // the same day never widens the window.
            return isWithinHours(hours)
        }
    }
    // No entry for today, or an empty schedule, counts as outside live chat hours.
    return false
}

private fun isWithinHours(hours: LiveChatHours.OperationalHours): Boolean {
    val now = Calendar.getInstance()
    val start = Calendar.getInstance()
    // Times are expected as "HH:mm" on a 24-hour clock, e.g. "08:30" sets 08:30:00 today. A
    // value without a colon or with non-numeric parts throws here.
    start[Calendar.HOUR_OF_DAY] = hours.startTime.split(":")[0].toInt()
    start[Calendar.MINUTE] = hours.startTime.split(":")[1].toInt()
    start[Calendar.SECOND] = 0
    // A start later than now fails at once, so a window that wraps past midnight never
    // matches.
    if (start.after(now)) {
        return false
    }
    val end = Calendar.getInstance()
    end[Calendar.HOUR_OF_DAY] = hours.endTime.split(":")[0].toInt()
    end[Calendar.MINUTE] = hours.endTime.split(":")[1].toInt()
    end[Calendar.SECOND] = 0
    // Both bounds are inclusive to the minute, e.g. with an end of "17:00" the window stays
    // open at 17:00:00 but closes a second later, since the millisecond fields still come from
    // the current time.
    return !end.before(now)
}
