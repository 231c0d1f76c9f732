/*
 * Shows the settings "More" screen as a list and sends each tap to navigation, analytics or
 * view-model calls. onViewCreated feeds each settingsState emission into a SettingAdapter and
 * collects three more view-model flows while the view lifecycle is at least STARTED. The adapter's
 * callbacks come back into this fragment. onSettingsSelected splits profile, logout and menu rows,
 * and onSettingsItemSelected maps each menu item to its screen. Logout either runs at once or goes
 * through a confirmation bottom sheet, whose positive button posts the "request_key_logout" result
 * registered in onCreate.
 */
package com.alsaria.zap.settings.more.v2

import android.content.ClipData
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.locale.getLocalizedText
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.logout.LogoutEvent
import app.settings.SettingsFeatureCard
import app.settings.SettingsItem
import app.settings.SettingsLogout
import app.settings.SettingsMenu
import app.settings.VisibleItem
import app.settings.SettingsProfile
import app.featureflags.FeatureFlag
import app.remoteconfig.model.TitleToggleSettings
import app.ui.binding.FragmentMoreBinding
import app.ui.sheets.setDialogResultListener
import app.ui.showFragmentInActivity
import app.ui.showSnackbar
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.ZapApplication
import com.alsaria.zap.analytics.AnalyticsVendor
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.DuitNowEvent
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.membership.MembershipTierSource
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.model.launchdarkly.SetelSupportUrl
import com.alsaria.zap.payments.history.PaymentHistoryFragment
import com.alsaria.zap.payments.paymentmethods.dialog.walletupgraded.WalletUpgradedBottomSheetDialogFragment
import com.alsaria.zap.settings.more.v2.adapter.SettingAdapter
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.SnackbarType
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.TrustDeviceTypeEnum
import my.setel.client.model.verifications.IxrerexVerificationDto

class MoreV2Fragment : BaseScreenFragment(R.layout.fragment_more) {

    private val binding by viewBinding(FragmentMoreBinding::bind)

    override val viewModel: SettingsMoreViewModel by viewModels()

    /**
     * Built once for each fragment instance, not for each view, so the same adapter is attached
     * again in onViewCreated when the view is recreated. Each function reference handles one kind
     * of row action.
     */
    private val settingAdapter: SettingAdapter = SettingAdapter(
        listener = ::onSettingsSelected,
        onUpgradedClick = ::showUpgradedWalletBottomSheet,
        onDuitNowAccountNumberClick = ::copyDuitNowAccountNumberToClipboard,
        onFeatureCardSelected = ::onFeatureCardSelected,
    )

    override val isScreenSecure: Boolean get() = true

    /**
     * Records the copy event, shows the success snackbar, then places the number on the clipboard
     * as plain text under the label "DuitNow Account Number".
     */
    private fun copyDuitNowAccountNumberToClipboard(accountNumber: String) {
        analyticManager.trackEventModel(
            DuitNowEvent.DuitNowAccountNumberCopy("profile_landing_button"),
        )
        requireActivity().showSnackbar(getString(R.string.account_number_copied), SnackbarType.SUCCESS)
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("DuitNow Account Number", accountNumber)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * An empty list only clears the navigator's loading state. Otherwise one entry is opened: the
     * first DEVICE_LINKING request, or else the last entry. For example, [LOGIN, DEVICE_LINKING,
     * LOGIN] opens the second entry, and [A, B] with no linking request opens B. The list is
     * non-empty in this branch, so last() cannot throw.
     */
    private fun showTrustDeviceRequests(trustDevicePendingRequest: List<ItemTrustedDeviceHistory>) {
        if (trustDevicePendingRequest.isEmpty()) {
            navigationListener.navigator.setLoading(false)
        } else {
            // A pending device-linking request takes precedence over other request types
            navigationListener.navigator.showTrustedDeviceHistory(
                trustDevicePendingRequest.firstOrNull { it?.type == TrustDeviceTypeEnum.DEVICE_LINKING }
                    ?: trustDevicePendingRequest.last(),
                openFromNotification = false,
            )
        }
    }

    /**
     * Runs in the view's lifecycle scope, so destroying the view cancels it. Loading is turned on
     * before logout starts. The activity is finished only after logout returns, and
     * requireActivity() then needs the fragment to still be attached.
     */
    private fun logoutAndFinish() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.setLoading(true)
            with(requireActivity().application as ZapApplication) {
                logout(LogoutEvent.Menu)
                requireActivity().finish()
            }
        }
    }

    /**
     * The logout result listener is registered here, before any view exists, so a result from the
     * confirmation sheet is delivered even after recreation. Its key must match the requestKey
     * passed in showLogoutDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticManager.trackEvent(EventName.SETTINGS_MAIN_VIEW)
        setDialogResultListener("request_key_logout") {
            logoutAndFinish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Adds a top margin for the status and navigation bar insets so the first row is not
            // drawn under the system bars.
            recyclerView.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    margin(top = true)
                }
            }
            // With no item animator, each submitList swaps rows in place without change
            // animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = settingAdapter
        }

        // flowWithLifecycle stops collecting when the view drops below STARTED and resumes when it
        // returns. Each emission replaces the whole adapter list.
        viewModel.settingsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { settings ->
                settingAdapter.submitList(settings)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        collectViewModelFlows()
    }

    private fun collectViewModelFlows() {
        // Each emission opens the KYC dynamic feature sliding from the bottom. The cast means this
        // fragment must be hosted by HomeActivity, or a ClassCastException is thrown.
        viewModel.reloadTriggerFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (requireActivity() as HomeActivity).showDynamicFeature(
                    DynamicFeature.KYC,
                    bundleOf("extra_slide_from_bottom" to true),
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.ixrerexVerificationResults
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { ixrerexVerification ->
                showIxrerexVerification(ixrerexVerification)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // These results come from viewModel.loadTrustedDevices(), which runs when the
        // TrustedDevice row is tapped.
        viewModel.trustedDevicesHistory
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { response -> showTrustDeviceRequests(response) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Any exception from parsing the card's deeplink or opening it is logged to CrashReporter and
     * not rethrown, so a bad link does nothing visible.
     */
    private fun onFeatureCardSelected(item: SettingsFeatureCard) {
        try {
            Uri.parse(item.deeplinkUrl)?.let { deepLink ->
                navigationListener.navigator.openDeepLink(uri = deepLink)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    /**
     * Objects are matched by equality and DuitNow by type. Any SettingsItem not listed reaches
     * else and throws IllegalStateException, so each new item needs a branch here.
     */
    private fun onSettingsItemSelected(item: SettingsItem) {
        when (item) {
            SettingsItem.PersonalInfo -> {
                navigationListener.navigator.navigateToEditProfile("settings")
            }

            SettingsItem.MyVoucher -> navigationListener.navigator.showVouchers(
                EventValue.SOURCE_MORE_PAGE,
            )

            SettingsItem.PaymentCards -> {
                // While fuel is available, opening payment cards is blocked and an error message
                // is shown instead.
                if (viewModel.isFuelAvailable()) {
                    showErrorMessage(getString(R.string.pdr_error_message_for_fuel))
                } else {
                    findNavController().navigate(
                        NavGraphHomeDirections.actionGlobalPaymentMethods(),
                    )
                }
            }

            SettingsItem.PaymentHistory -> {
                findNavController().navigate(
                    NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(
                        PaymentHistoryFragment.Source.MORE,
                    ),
                )
            }

            SettingsItem.MesraMembership -> openMembership()

            SettingsItem.MesraAccount -> {
                findNavController().navigate(
                    NavGraphHomeDirections.actionGlobalMesraSettingsFragment(),
                )
            }

            SettingsItem.MesraPointsHistory -> {
                navigationListener.navigator.showMesraPointsHistory()
            }

            SettingsItem.Preferences -> {
                navigationListener.navigator.openPreferences()
            }

            SettingsItem.Security -> {
                navigationListener.navigator.checkMfaSecuritySettings()
            }

            SettingsItem.Appearance -> {
                findNavController().navigate(MoreV2FragmentDirections.actionMoreTabToAppearanceFragment())
            }

            is SettingsItem.DuitNow -> {
                // The badge is dismissed before navigating. navigateIfReachable is used instead of a
                // direct navigate call.
                viewModel.dismissDuitNowBadge()
                findNavController().navigateIfReachable(
                    MoreV2FragmentDirections.actionMoreTabToDuitNowSettings()
                )
            }

            SettingsItem.Vehicle -> {
                // The vehicle badge is dismissed before the list opens, the same order as the
                // DuitNow branch.
                viewModel.dismissVehicleBadge()
                navigationListener.navigator.showVehicleList()
            }

            SettingsItem.Language -> {
                findNavController().navigate(
                    MoreV2FragmentDirections.actionMoreTabToLanguageFragment(),
                )
            }

            SettingsItem.TrustedDevice -> {
                // Only starts the load. The screen opens later, when trustedDevicesHistory emits.
                viewModel.loadTrustedDevices()
            }

            SettingsItem.Notifications -> {
                openNotificationSettings()
            }

            SettingsItem.XmsToggle -> navigationListener.navigator.showHomeTab()

            SettingsItem.AboutSection -> navigationListener.openAbout()

            SettingsItem.GetHelp -> navigationListener.navigator.openHelpCentre()

            // Analytics is recorded first. The support page opens only if the flag holds a URL.
            SettingsItem.SendFeedback -> {
                openShareFeedback()
                FeatureFlag.APP_SUPPORT_SHARE_FEEDBACK.openSupportUrl()
            }

            SettingsItem.ReportProblem -> {
                openReportProblem()
                FeatureFlag.APP_SUPPORT_REPORT_PROBLEM.openSupportUrl()
            }

            else -> error("Unexpected: $item")
        }
    }

    /**
     * Profile rows go to the KYC click handler and logout rows to the logout flow. Any other
     * VisibleItem is ignored.
     */
    private fun onSettingsSelected(menu: VisibleItem) = when (menu) {
        is SettingsProfile -> viewModel.onKycTabClicked()
        is SettingsLogout -> showLogoutDialog()
        is SettingsMenu -> onSettingsItemSelected(menu.data)
        else -> {}
    }

    /**
     * toStatusFragment may return null, and then nothing is shown.
     */
    private fun showIxrerexVerification(ixrerexVerificationDto: IxrerexVerificationDto) {
        val content = ixrerexVerificationDto.toStatusFragment()
        if (content != null) {
            requireActivity().showFragmentInActivity(
                content,
                dialog = true,
            )
        }
    }

    /**
     * A confirmation sheet is shown only when the flag value exists and enabled is true. A missing
     * value or a false/null enabled logs out at once.
     */
    private fun showLogoutDialog() {
        val logoutConfirmationResponse = featureManager.getValue(
            FeatureFlag.APP_LOGOUT_CONFIRMATION_ENABLED,
            clazz = TitleToggleSettings::class.java,
        )

        if (logoutConfirmationResponse?.enabled == true) {
            AlertBottomSheetDialogFragment.newHorizontalInstance(
                logoutConfirmationResponse.title?.getLocalizedText(appLanguage)
                    ?: getString(R.string.more_screen_button_log_out_title),
            )
                .withDestructive(true)
                .withPositiveButton(requestKey = "request_key_logout")
                .withNegativeButton(getString(R.string.cancel))
                .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        } else {
            logoutAndFinish()
        }
    }

    private fun openMembership() {
        analyticManager.trackEvent(
            eventName = EventName.APP_REWARD_MEMBERSHIP_START,
            properties = mapOf(
                EventParam.SOURCE to EventValue.MENU,
            ),
            analyticServices = listOf(
                AnalyticsVendor.BrazeAnalytics,
                AnalyticsVendor.MixpanelAnalytics,
            ),
        )
        navigationListener.navigator.showMembershipTiers(MembershipTierSource.MORE)
    }

    private fun openNotificationSettings() {
        analyticManager.trackEvent(
            EventName.APP_REACH_VIEW_NOTIFICATION_SETTING,
            mapOf(
                EventParam.SOURCE to EventValue.SOURCE_MORE_PAGE,
            ),
        )
        navigationListener.navigator.openNotificationSettings()
    }

    private fun showUpgradedWalletBottomSheet() {
        // No tag is given, so repeated taps can stack more than one sheet.
        WalletUpgradedBottomSheetDialogFragment.newInstance().show(childFragmentManager, null)
    }

    /**
     * Reads the flag's SetelSupportUrl value. A null value or null url returns null without
     * opening anything. Otherwise the URL opens in a mini app titled with the external support
     * string.
     */
    private fun FeatureFlag<SetelSupportUrl>.openSupportUrl() =
        featureManager.getValue(
            featureFlag = this,
            clazz = SetelSupportUrl::class.java,
        )?.url?.let {
            openMiniApp(
                MiniAppArgument(
                    url = it,
                    title = resources.getString(R.string.external_support_webpage),
                ),
            )
        }

    /**
     * Only records analytics, with the help-centre transaction page value as the experience. The
     * page itself is opened by openSupportUrl in the caller.
     */
    private fun openReportProblem() {
        analyticManager.trackEvent(
            EventName.APP_SUPPORT_REPORT_A_PROBLEM_ACCESS,
            mapOf(
                EventParam.EXPERIENCE to EventValue.SOURCE_HELP_CENTRE_TRANSACTION_PAGE,
            ),
        )
    }

    /**
     * Only records the access event without properties. The caller opens the feedback URL.
     */
    private fun openShareFeedback() {
        analyticManager
            .trackEvent(
                EventName.APP_SUPPORT_SHARE_FEEDBACK_ACCESS,
            )
    }

    companion object {
        /**
         * Builds the fragment with no arguments bundle.
         */
        fun newInstance() = MoreV2Fragment()
    }
}
