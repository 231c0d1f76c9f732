/*
 * Hosts a Compose notification settings screen and feeds it from Compose state fields, so each
 * write to those fields redraws the screen. Two view-model flows fill the fields, collected only
 * while the view lifecycle is at least started. Taps on switch rows and banners go to
 * handleMenuAction, which either calls the view model or opens the email verification bottom sheet
 * under a fixed tag. onCreate attaches the success listener to that sheet, and onResume reloads
 * the account while the sheet is present.
 */
package com.alsaria.zap.settings.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import app.model.UserAttributes
import app.settings.SettingsBanner
import app.settings.SettingsBannerData
import app.settings.SettingsLabel
import app.settings.SettingsSwitcher
import app.settings.VisibleItem
import app.settings.notifications.NotificationSettingsViewModel
import app.settings.notifications.NotificationsScreen
import app.settings.notifications.toReachKey
import theme.AppTheme
import app.ui.showSnackbar
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.ui.SnackbarType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationsFragment : BaseScreenFragment() {
    override val viewModel by viewModels<NotificationSettingsViewModel>()

    /**
     * The fields are backed by mutableStateOf, so the screen reads them during composition.
     * pushEnabled stays null until notificationsEnabled first emits, and it is passed to the
     * screen as isMarketingEmailEnabled.
     */
    private var settings by mutableStateOf<UserAttributes?>(null)
    private var enabled by mutableStateOf(false)
    private var permissionGranted by mutableStateOf(false)
    private var pushEnabled by mutableStateOf<Boolean?>(null)

    /**
     * Computed fresh on each account emission rather than cached, so a permission or channel
     * change made in system settings shows up on the next emission.
     */
    private fun areSystemNotificationsEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!notificationManager.areNotificationsEnabled()) {
                return false
            }
            // a single blocked channel counts as notifications being disabled
            return notificationManager.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }
        }

        // Below API 26 there are no channels, so only the app-wide compat check applies.
        return NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle, so it is disposed when the fragment's
            // view is destroyed even if the fragment itself stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    NotificationsScreen(
                        userAttributes = settings,
                        isEmailVerified = enabled,
                        isPushAllowed = permissionGranted,
                        isMarketingEmailEnabled = pushEnabled,
                        onLinkClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        onSwitchRowClick = ::handleMenuAction,
                    )
                }
            }
        }
    }

    /**
     * Switch rows send the inverse of the row's current state, so a checked statement email row
     * calls updateEvent with its key and false. A switcher or banner whose label is not listed
     * throws IllegalStateException, and any other item type is ignored.
     */
    fun handleMenuAction(menu: VisibleItem) {
        when (menu) {
            is SettingsSwitcher -> when (menu.data) {
                SettingsLabel.NotificationMarketingPush,
                SettingsLabel.NotificationTopUpReceiptEmail,
                SettingsLabel.NotificationPaymentReceiptsEmail,
                SettingsLabel.NotificationStatementEmail,
                -> viewModel.updateEvent(menu.data.toReachKey(), !menu.isChecked)
                SettingsLabel.NotificationMarketingEmail -> viewModel.updateSubscription(!menu.isChecked)
                else -> error("Unexpected: $this")
            }
            is SettingsBanner -> when (menu.data) {
                SettingsBannerData.AllowPushNotifications -> navigationListener.navigator.enableNotifications()
                SettingsBannerData.VerifyEmailAddress -> showEmailVerification()
                else -> error("Unexpected: $this")
            }
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()

        // The tag must match the one used in showEmailVerification. While that sheet is attached,
        // every resume reloads the account, so accountState can pick up a change in verification.
        val existingFragment = childFragmentManager.findFragmentByTag(
            "tag_email_verification",
        )
        if (existingFragment != null) {
            viewModel.refreshAccount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so a verification sheet recreated from saved state
        // during super also receives the listener.
        childFragmentManager.addFragmentOnAttachListener { fragmentManager, fragment ->
            onChildFragmentAttached(fragmentManager, fragment)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null userAttributes clears the screen data and the verified flag and shows an error,
        // leaving permissionGranted and pushEnabled unchanged. Otherwise the system permission is
        // re-read, and reschedule runs when the email is verified or push is allowed. For example,
        // an unverified email with notifications allowed still reschedules.
        viewModel.accountState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { account ->
                val userSettings = account.userAttributes
                if (userSettings == null) {
                    settings = null
                    enabled = false
                    showErrorResource(R.string.account_error_message)
                } else {
                    settings = userSettings
                    enabled = account.emailVerified
                    permissionGranted = areSystemNotificationsEnabled()
                    if (account.emailVerified || permissionGranted) {
                        viewModel.reschedule()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted value replaces pushEnabled, which the screen receives as its marketing
        // email flag.
        viewModel.notificationsEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pushEnabled = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onChildFragmentAttached(fragmentManager: FragmentManager, fragment: Fragment) {
        // Only the verification sheet gets a listener. A successful verification shows the
        // Notification item's success message as a success snackbar.
        if (fragment is EmailVerificationBottomSheetDialogFragment) {
            fragment.setVerificationListener(object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                override fun onVerified() {
                    requireActivity().showSnackbar(
                        getString(EmailVerificationItem.Notification.successMessageRes),
                        SnackbarType.SUCCESS,
                    )
                }
            })
        }
    }

    private fun showEmailVerification() {
        // The sheet is added to childFragmentManager, so the attach listener and the onResume
        // lookup both see it.
        EmailVerificationBottomSheetDialogFragment
            .newInstance(item = EmailVerificationItem.Notification)
            .show(childFragmentManager, "tag_email_verification")
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the view model and system notification
         * settings.
         */
        fun newInstance() = NotificationsFragment()
    }
}
