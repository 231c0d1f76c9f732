/*
 * Decides where the app goes at launch and shows a branded splash image while it decides. onCreate
 * holds the system splash, clears an expired session, applies deep-link side effects and shows a
 * cached thematic image. It then starts a coroutine that checks, in order, an OS version change, a
 * pending deep link, the language choice and the account state, and routes to home, auth or the
 * language picker. Home and auth are reached through startNext, which forwards the deep link and
 * finishes this activity. A preference flag and a stored image file path carry state from one
 * launch to the next.
 */
package com.alsaria.zap.splash

import app.model.Account
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.ZapApplication
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.auth.AuthActivity
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.languageselect.LanguageSelectFragment
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.ThematicSplashScreen
import com.alsaria.zap.ui.activity.BaseActivity
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.setAppLanguage
import app.ui.binding.ImageFrameBinding
import app.featureflags.FeatureFlag
import imageloader.loadImageAsFile
import languageselect.setLanguageResultListener
import app.logout.LogoutEvent
import viewmodel.SplashViewModel
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class SplashActivity : BaseActivity() {

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Assigned in onCreate before loadThematicSplash reads binding.image; any earlier access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ImageFrameBinding

    // keeps the system splash screen visible until the language picker is shown
    private var keepSplashOnScreen = true

    /**
     * Read once, on first use during onCreate, so a path saved later by the feature-flag observer
     * only takes effect on the next launch.
     */
    private val thematicSplashPath: String by lazy {
        preferenceManager.getStringOrDefault(KEY_THEMATIC_SPLASH_SCREEN_FILE_PATH, "")
    }

    /**
     * An empty path means no cached image. It also decides whether navigation happens at once or
     * after a 1.5-second wait.
     */
    private val hasThematicSplash: Boolean by lazy {
        thematicSplashPath.isNotEmpty()
    }

    override fun setupCommon() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash library requires installSplashScreen before super.onCreate; the lambda is
        // polled and the splash stays while it returns true.
        installSplashScreen().setKeepOnScreenCondition {
            keepSplashOnScreen
        }
        super.onCreate(savedInstanceState)

        // An expired refresh token or a blank access token is enough to clear the session before
        // any routing runs.
        if (isAccountMissing()) {
            viewModel.clearSession()
        }

        binding = ImageFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // check if accessed from deeplink
        handleDeepLink()

        // load thematic splash
        loadThematicSplash()

        // check the app's version: an inactive one opens the forced update on the next screen
        workSyncScheduler.enqueueAppVersionsSync()

        // Each branch starts one navigation and returns, so only the first matching check routes.
        // accountState is the first value of badgeFlow, where null means no cached account. Any
        // exception is reported and handled as a logout with the Exception event.
        lifecycleScope.launchWhenCreated {
            val accountState = accountRepository.badgeFlow
                .first()

            try {
                if (isSdkVersionMismatch()) {
                    routeAfterLogout(LogoutEvent.OsVersionChanged)
                    return@launchWhenCreated
                }

                if (isDeepLinkPending()) {
                    resolveDeepLinkAccount()
                    return@launchWhenCreated
                }

                // The picker shows while the preference is false, which is its default, so a fresh
                // install sees it before any account check. It is set true after a choice or after
                // any home or auth route.
                if (!shouldShowChooseLanguage()) {
                    showLanguageSelect()
                    return@launchWhenCreated
                }

                if (accountState != null) {
                    if (isAccountMissing()) {
                        routeAfterLogout(LogoutEvent.AccessTokenEmpty)
                        return@launchWhenCreated
                    }

                    if (!accountState.hasWalletId) {
                        routeAfterLogout(LogoutEvent.WalletNotCreated)
                        return@launchWhenCreated
                    }

                    onAccountLoaded(accountState)
                    return@launchWhenCreated
                }

                // With no cached account and no access token, the app goes to auth without a
                // logout event.
                if (!hasStoredAccount()) {
                    // route auth
                    routeAfterLogout()
                    return@launchWhenCreated
                }

                // A token exists but nothing was cached, so the account state is fetched; a null
                // result falls through to auth.
                val account = accountRepository.getAccountState()
                if (account != null) {
                    onAccountLoaded(account)
                    return@launchWhenCreated
                }

                routeAfterLogout()
            } catch (e: Exception) {
                CrashReporter.logException(e)
                routeAfterLogout(LogoutEvent.Exception)
            }
        }

        setLanguageResultListener { language ->
            onLanguageSelected(language)
        }
    }

    /**
     * Compares the running SDK level with the one saved at login; an OS upgrade, for example,
     * forces a logout.
     */
    private fun isSdkVersionMismatch() =
        Build.VERSION.SDK_INT != appSharedPreference.getLoggedInOsVersion()

    private fun hasStoredAccount() = sessionManager.accessToken.isNotEmpty()

    private fun isAccountMissing() =
        sessionManager.isRefreshTokenExpired() || sessionManager.accessToken.isBlank()

    private fun shouldShowChooseLanguage() =
        preferenceManager.getBoolean(
            key = KEY_SHOW_CHOOSE_LANGUAGE,
            defaultValue = false
        )

    private fun markChooseLanguageShown() {
        preferenceManager.putBoolean(key = KEY_SHOW_CHOOSE_LANGUAGE, value = true)
    }

    // resolving the account from the deep link is disabled
    private fun isDeepLinkPending(): Boolean {
        intent.data
        return false
    }

    private fun loadThematicSplash() {
        // show the cached thematic splash image first
        if (hasThematicSplash) {
            binding.image.visibility = View.VISIBLE
            Glide.with(this@SplashActivity)
                .load(File(thematicSplashPath))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        }

        // Null flag values are dropped. A valid screen has its asset downloaded to a file and the
        // path stored for the next launch, while an invalid one clears the path. The collection
        // runs in lifecycleScope and stops when the activity is destroyed.
        featureManager.observeValue(
            FeatureFlag.APP_SPLASH_CUSTOM_THEME,
            null,
            ThematicSplashScreen::class.java
        ).filterNotNull()
            .onEach { screen ->
                if (!screen.isValid()) {
                    // clear stored file path
                    preferenceManager.putAsString(KEY_THEMATIC_SPLASH_SCREEN_FILE_PATH, "")
                    return@onEach
                }

                loadImageAsFile(
                    context = this@SplashActivity,
                    url = screen.asset,
                    requestListener = object : RequestListener<File> {
                        override fun onResourceReady(
                            resource: File,
                            model: Any,
                            target: Target<File>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // store file path
                            preferenceManager.putAsString(KEY_THEMATIC_SPLASH_SCREEN_FILE_PATH, resource.absolutePath.toString())
                            // Returning true tells Glide the result is handled and the target is
                            // not updated; only the stored path matters here.
                            return true
                        }

                        // Returning false leaves failure handling to Glide, and the previously
                        // stored path stays as it was.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<File>,
                            isFirstResource: Boolean
                        ): Boolean = false
                    }
                )
            }.launchIn(lifecycleScope)
    }

    private fun handleDeepLink() {
        val uri: Uri? = intent.data

        // The URI goes to analytics even when it is null.
        analyticManager.handleAdjustDeepLink(uri)

        uri?.let {
            when (uri.host) {
                // refcode/<code>
                Constants.DeepLinkType.REFCODE.type -> {
                    if (uri.path.isNullOrEmpty().not()) {
                        // Drops the leading slash, so a path "/ABC123" stores "ABC123"; this only
                        // runs for a non-empty path.
                        val refCode = intent?.data?.path?.substring(startIndex = 1)
                        accountRepository.setPromoCode(refCode)
                    }
                }
                // topup/redeem_voucher/<code>
                Constants.DeepLinkType.TOPUP.type -> {
                    // Splitting "/p/q" gives ["", "p", "q"], and the filter leaves ["p", "q"]. The
                    // voucher is deleted only for exactly two segments whose first equals the
                    // voucher type with its slashes trimmed, so "/p/q/r" is ignored.
                    uri.path
                        ?.split("/")
                        ?.filter { it.isNotEmpty() }
                        ?.let { pathSegments ->
                            if (pathSegments.size == 2 &&
                                pathSegments[0] ==
                                Constants.DeepLinkType.REDEEM_VOUCHER_TOPUP.type.trim('/')
                            ) {
                                vouchersRepository.deleteVoucher(pathSegments[1])
                            }
                        }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * A missing URI throws here, and a path with no segments throws at all[0]. Both are caught by
     * onCreate's try block and lead to a logout with the Exception event.
     */
    private suspend fun resolveDeepLinkAccount() {
        val uri = intent.data ?: error("empty data")

        val all = uri.pathSegments

        // The first segment is passed on with "60" prefixed.
        val mobileNumber = all[0]

        val result = accountRepository.findAccountByMobile(
            mobileNumber = "60$mobileNumber"
        )

        // Any result other than Either.Value routes to auth without a logout event.
        if (result !is Either.Value) {
            routeAfterLogout()
            return
        }

        val account = accountRepository.getAccountState()

        if (account != null) {
            onAccountLoaded(account)
        } else {
            routeAfterLogout()
        }
    }

    /**
     * Guest mode is turned off, the user is identified and a sync is queued before navigation, so
     * these run even when home opens after the delay.
     */
    private fun onAccountLoaded(account: Account) {
        guestModeManager.disableGuestMode()

        analyticManager.identify(
            userId = account.accountId,
            userName = account.name,
            userEmail = account.email,
            userPhone = account.phone
        )

        workSyncScheduler.enqueueUserAttributesSync()

        // the thematic splash stays visible for 1.5 seconds before leaving
        if (!isTaskRoot || intent.data != null || !hasThematicSplash) {
            // Goes at once when this is not the task root, a deep link is present or there is no
            // thematic image. Otherwise it waits 1500 ms and calls showHome with no URI and the
            // animation flag false.
            showHome(intent.data, true)
        } else {
            lifecycleScope.launch {
                delay(1500)
                showHome()
            }
        }

        // Runs right after navigation is scheduled, so the next launch skips the language picker.
        markChooseLanguageShown()
    }

    private fun showLanguageSelect() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.container,
            LanguageSelectFragment(),
            LanguageSelectFragment::class.java.canonicalName
        )
        // commit throws if the state is already saved. Allowing state loss covers calls made
        // before the activity is resumed, since the coroutine starts once the lifecycle reaches
        // CREATED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            transaction.commit()
        } else {
            transaction.commitAllowingStateLoss()
        }
        // Releases the system splash so the picker can be seen; this is the only place the flag
        // turns false.
        keepSplashOnScreen = false
    }

    private fun onLanguageSelected(language: AppLanguage) {
        setAppLanguage(language)
        val properties = mapOf(
            EventParam.LANGUAGE to language.apiTag
        )
        analyticManager.trackEvent(eventName = EventName.SETTINGS_LANGUAGE_SET, properties = properties)
        analyticManager.trackPeopleEvent(eventProperty = EventParam.PEOPLE_SET_LANGUAGE, value = language.apiTag)

        preferenceManager.putBoolean(
            key = KEY_SHOW_CHOOSE_LANGUAGE,
            value = true
        )
        // Relaunches with the same intent; the flag is now true, so the next run routes by account
        // state.
        finish()
        startActivity(intent)
    }

    private suspend fun routeAfterLogout(logoutReason: LogoutEvent? = null, data: Uri? = intent.data) {
        // When the awaited feature is enabled, guest mode is turned on; otherwise it is turned
        // off.
        val isLoggedInMode = guestModeManager.awaitFeatureEnabled()

        if (isLoggedInMode) {
            guestModeManager.enableGuestMode()
        } else {
            guestModeManager.disableGuestMode()
        }

        // The application-level logout only runs when a reason is given; plain routes to auth skip
        // it.
        if (logoutReason != null) {
            (application as ZapApplication).logout(logoutReason, false)
        }

        // Uses the same timing rule as onAccountLoaded, except the deep link comes from the data
        // parameter, which defaults to intent.data.
        if (!isTaskRoot || data != null || !hasThematicSplash) {
            showAuth(data, true)
        } else {
            lifecycleScope.launch {
                delay(1_500)
                showAuth()
            }
        }

        markChooseLanguageShown()
    }

    private fun showHome(uri: Uri? = null, showSplashAnimation: Boolean = false) {
        startNext(Intent(this, HomeActivity::class.java), uri, showSplashAnimation)
    }

    private fun showAuth(uri: Uri? = null, showSplashAnimation: Boolean = false) {
        startNext(Intent(this, AuthActivity::class.java), uri, showSplashAnimation)
    }

    // The next screen takes over the deep link and plays the splash animation when asked; the
    // splash leaves the back stack.
    private fun startNext(next: Intent, uri: Uri?, showSplashAnimation: Boolean) {
        next.data = uri
        next.putExtra(EXTRA_SHOW_SPLASH_ANIMATION, showSplashAnimation)
        startActivity(next)
        finish()
    }

    companion object {
        /**
         * The extra carries the showSplashAnimation value that startNext passes to the next
         * screen.
         */
        private const val EXTRA_SHOW_SPLASH_ANIMATION = "EXTRA_SHOW_SPLASH_ANIMATION"
        /**
         * Preference key for the cached splash file path; storing an empty string removes the
         * image for the next launch.
         */
        private const val KEY_THEMATIC_SPLASH_SCREEN_FILE_PATH = "KEY_THEMATIC_SPLASH_SCREEN_FILE_PATH"
        private const val KEY_SHOW_CHOOSE_LANGUAGE = "KEY_SHOW_CHOOSE_LANGUAGE"
    }
}
