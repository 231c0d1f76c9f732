package com.alsaria.zap.ui.fragment

import com.alsaria.zap.home.HomeActivity
import androidx.media3.datasource.cache.CacheDataSource
import app.logout.LogoutEvent
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import app.navigation.NavigationListener
import app.navigation.NavigationView
import ui.setToolbarTitle
import app.ui.showSnackbar
import app.advertising.AdsIdentifier
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.alsaria.zap.R
import com.alsaria.zap.ZapApplication
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.FirebaseEvent
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.manager.ConnectivityListenerManager
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.DebugModeChecker
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.ui.activity.BaseActivity
import com.alsaria.zap.ui.progress.CircularProgressDialogFragment
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedString
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.ui.SnackbarType
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import prefs.AppSharedPreference

/**
 * Base for the app's fragments: it holds injected services and tracks lifecycle flags that gate
 * progress dialog changes, and it shows errors as one snackbar at a time, sets up the toolbar and
 * routes navigation to the host activity.
 */
abstract class BaseFragment : HiltFragment {
    @Inject
    lateinit var analyticManager: AnalyticManager

    @Inject
    lateinit var locationRequester: LocationRequester

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var debugModeManager: DebugModeChecker

    @Inject
    lateinit var biometricHelper: BiometricHelper

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var appSharedPreference: AppSharedPreference

    @Inject
    lateinit var exoCacheDataSourceFactory: CacheDataSource.Factory

    @Inject
    lateinit var audioManager: AudioManager

    @Inject
    lateinit var guestModeManager: GuestModeManager

    @Inject
    lateinit var adsIdentifier: AdsIdentifier

    @Inject
    lateinit var connectivityManager: ConnectivityListenerManager

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Only one listener is held; each call to setVisibilityListener replaces it, and passing null
     * stops the callbacks.
     */
    private var visibilityListener: VisibilityListener? = null

    /**
     * Assigned in onAttach only when the host context implements NavigationListener; otherwise it
     * stays unset, and reading it (through homeNavigationListener or openMiniApp) throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var navigationListener: NavigationListener

    /** The host's home navigation; throws unless the host activity implements it. */
    protected val homeNavigationListener: NavigationView
        get() = navigationListener.homeNavigationListener

    /** The host activity as the home screen; throws when another activity hosts the fragment. */
    val mainActivity: HomeActivity
        get() = requireActivity() as HomeActivity

    /**
     * Cleared in onCreate and set in onDestroyView; within this class nothing else resets it.
     */
    protected var viewDestroyed: Boolean = false

    /**
     * Set in onSaveInstanceState and cleared in onResume; while it is true, showProgress ignores
     * every request.
     */
    private var instanceStateSaved = false

    /**
     * The last error snackbar, kept so showErrorMessage can dismiss it before showing the next
     * one.
     */
    protected var snackbar: Snackbar? = null

    /**
     * Read from the activity on first use and then cached for the fragment's lifetime, so first
     * access needs an attached activity or requireActivity throws.
     */
    val appLanguage: AppLanguage by lazy {
        requireActivity().appLanguage
    }

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    fun setVisibilityListener(onVisibilityChangedListener: VisibilityListener?) {
        this.visibilityListener = onVisibilityChangedListener
    }

    interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    fun isGuestMode() = guestModeManager.isGuestUser()

    protected val isProgressShowing: Boolean
        get() {
            // True as soon as the dialog is added under the tag, even before its delayed message
            // appears.
            return childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) != null
        }

    /**
     * Calls into the child fragment manager after a progress dialog change, unless its state is
     * already saved. An [IllegalStateException] is reported instead of thrown.
     */
    private fun popChildBackStack() {
        // Running pending transactions right away makes the show or dismiss take effect at once,
        // so isProgressShowing and the next showProgress call see the new state; this is skipped
        // when state is saved because the call would throw.
        if (!childFragmentManager.isStateSaved) {
            try {
                childFragmentManager.executePendingTransactions()
            } catch (e: IllegalStateException) {
                CrashReporter.logException(e)
            }
        }
    }

    /**
     * Picks one message per error. A network error uses its string resource, and any other error
     * uses its own message, with an empty one falling back to error_unknown. Only system
     * exceptions are reported to the crash reporter.
     */
    open fun handleDomainError(domainError: DomainError) {
        if (domainError is DomainError.SystemException) {
            CrashReporter.logException(domainError.throwable)
        }
        val errorMessage = if (domainError is DomainError.NetworkException) {
            getString(domainError.errorResource)
        } else {
            domainError.errorMessage.ifEmpty { getString(R.string.error_unknown) }
        }
        if (domainError is DomainError.NetworkException && domainError.isExpiredSession) {
            // Log out with the expired session event in the background
            val application = requireActivity().application as ZapApplication
            // GlobalScope keeps the logout running even if this fragment is destroyed while it is
            // in progress.
            GlobalScope.launch {
                application.logout(LogoutEvent.RefreshTokenExpired)
            }
        }
        // The message is still shown when an expired session triggers a logout.
        showErrorMessage(errorMessage)
    }

    open fun showErrorResource(@StringRes errorResId: Int) {
        showErrorMessage(getString(errorResId))
    }

    open fun showErrorMessage(errorMessage: String?) {
        // A null message shows nothing and leaves any current snackbar in place.
        errorMessage?.let {
            snackbar?.takeIf { s -> s.isShown }?.dismiss()
            snackbar = requireActivity().showSnackbar(errorMessage, SnackbarType.ERROR)
        }
    }

    /**
     * Toggles one progress dialog under PROGRESS_DIALOG_TAG. With visible true and a dialog
     * already present, or visible false and none present, nothing happens.
     * delayTimeMsToShowMessage defaults to 10000 ms and goes to the dialog unchanged.
     */
    protected fun showProgress(
        visible: Boolean,
        message: String?,
        delayTimeMsToShowMessage: Long = 10000L,
        @ColorRes backgroundColorResId: Int = R.color.transparent,
    ) {
        // Not added to fragment || instanceStateSaved will trigger IllegalStateException, do not proceed
        if (!isAdded || instanceStateSaved) {
            // The request is dropped, not queued, so a hide asked for after onSaveInstanceState
            // leaves the dialog until a later call after onResume.
            return
        }

        // If progress is false and dialog showing, just remove it
        val fragment = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)
        if (fragment != null && !visible) {
            (fragment as CircularProgressDialogFragment).dismissAllowingStateLoss()
            popChildBackStack()
            return
        }
        // Show progress if not already showing
        if (fragment == null && visible) {
            CircularProgressDialogFragment.newInstance(
                message = message,
                delayTimeMsToShowMessage = delayTimeMsToShowMessage,
                backgroundColorResId = backgroundColorResId,
            )
                .show(childFragmentManager, PROGRESS_DIALOG_TAG)
            popChildBackStack()
        }
    }

    /**
     * Both extensions resolve text with the fragment's cached appLanguage.
     */
    val Map<String, String>.localizeString: String?
        get() = this.getLocalizedString(appLanguage)

    val MultilingualText.localizeMultilingual: String?
        get() = this.getLocalizedText(appLanguage)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a NavigationListener leaves navigationListener unset and does not
        // fail here.
        if (context is NavigationListener) {
            navigationListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDestroyed = false
        // A screen view event is logged on each onCreate, including recreation. Classes without a
        // canonical name, such as anonymous ones, send an empty string.
        analyticManager.trackFirebaseEvent(FirebaseEvent.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseFragment::class.java.canonicalName ?: "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The flag is inverted, so the listener gets true when the fragment is shown. This only
        // fires for show and hide transactions, not for other lifecycle changes.
        visibilityListener?.onVisibilityChanged(!hidden)
    }

    override fun onResume() {
        super.onResume()
        instanceStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        instanceStateSaved = true
    }

    fun setupToolbarRes(@StringRes titleRes: Int): Toolbar =
        setupToolbar(getString(titleRes))

    fun setupToolbar(title: String?): Toolbar {
        // This throws if called before the view exists or if the layout has no R.id.toolbar.
        val toolbar = ViewCompat.requireViewById<Toolbar>(requireView(), R.id.toolbar)
        toolbar.setToolbarTitle(title.orEmpty())
        toolbar.setNavigationOnClickListener {
            // Routing through the back dispatcher lets any registered back callbacks handle the
            // toolbar's up button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        return toolbar
    }

    /**
     * Both forms need navigationListener to be set by onAttach.
     */
    fun MiniAppArgument.openMiniApp() = navigationListener.openMiniApp(this)

    // Named apart on the JVM from the extension above, which has the same signature there.
    @JvmName("openMiniAppWith")
    fun openMiniApp(argument: MiniAppArgument) = navigationListener.openMiniApp(argument)

    /** The host activity; throws unless it is a BaseActivity. */
    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    companion object {
        /**
         * One tag is shared by showProgress, isProgressShowing and the dismiss path, so only one
         * progress dialog can exist per fragment.
         */
        private const val PROGRESS_DIALOG_TAG = "circular_progress_dialog"
    }
}
