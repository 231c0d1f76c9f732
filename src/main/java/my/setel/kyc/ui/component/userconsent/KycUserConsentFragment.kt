/*
 * Shows a consent screen where the user picks one of four IC types and ticks consent boxes before
 * the flow moves on to the ID scan guide. onViewCreated registers the back handler and two dialog
 * result listeners, then wires the views and starts collecting five view-model flows tied to the
 * view lifecycle. The pending-state flow sets whether the age checkbox is shown and rebinds the
 * action button, which asks the view model to load the latest verification only once the required
 * boxes are checked. Results come back as flows: new verification IDs are stored in the shared
 * view model before navigation, and limit events open one of two alert sheets whose buttons reply
 * through request keys.
 */
package my.setel.kyc.ui.component.userconsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlag
import app.ui.HtmlTextUtils
import app.ui.sheets.setDialogResultListener
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.databinding.FragmentKycUserConsentBinding
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kyc.model.KycHitLimitSettings
import kyc.model.KycIcType
import kyc.model.KycLimitType
import my.setel.kyc.ui.component.userconsent.adapter.KycIcSelectionAdapter
import kyc.model.KycIcSelectionItem
import com.alsaria.zap.utils.setOnDebouncedClickListener

/**
 * KYC User Consent screen.
 *
 * Lets the user pick an IC type and give consent before continuing with the KYC verification.
 */
class KycUserConsentFragment : UserConsentFragmentBase() {

    private val binding by viewBinding(FragmentKycUserConsentBinding::bind)
    override val viewModel by viewModels<UserConsentViewModel>()

    /**
     * The selection callback only forwards the chosen type to the view model; the highlighted row
     * changes when icType emits and the list is rebuilt, not when the row is tapped.
     */
    private val adapter = KycIcSelectionAdapter(::onMenuItemSelected)

    /**
     * Kept as a fragment argument, set by newInstance and passed unchanged to
     * loadLatestVerification when consent is confirmed.
     */
    private var source: String? by nullableArgument()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentKycUserConsentBinding
        .inflate(inflater, container, false)
        .root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda's receiver is the callback itself, passed along so the handler can remove it
        // before re-dispatching.
        onBackPressed {
            onBackPressedCallback(this)
        }

        // These keys must match the requestKey values given to withPositiveButton in the alert
        // methods below, or the alert buttons would not reach these handlers.
        setDialogResultListener("REQUEST_DAILY_LIMIT_ERROR_HELP_ACTION") { bundle ->
            onHelpClicked(bundle)
        }

        setDialogResultListener("REQUEST_KEY_START_LIVE_CHAT") { bundle ->
            onLiveChatRequested(bundle)
        }

        setupToolbar()
        setupViews()
        observeViewModel()
    }

    /**
     * The activity finishes only when showKycUserConsent is exactly true, so null counts as false.
     * Otherwise the callback is removed before re-dispatching, because the dispatcher would
     * otherwise hand the event back to this same callback.
     */
    private fun onBackPressedCallback(callback: OnBackPressedCallback) {
        val isVerificationFinished = sharedViewModel.showKycUserConsent == true
        if (isVerificationFinished) {
            requireActivity().finish()
        } else {
            callback.remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onHelpClicked(bundle: Bundle) {
        // Opens the help page in a custom tab; this is the handler behind the daily-limit alert's
        // positive button.
        CustomTabsHelper.openUrl(
            activity = requireActivity(),
            url = "https://help.company.example/",
        )
    }

    private fun onLiveChatRequested(bundle: Bundle) {
        // Uses the global-limit chat tag, matching the alert shown for KYC_GLOBAL_LIMIT.
        navigationListener.openLiveChat(ZendeskChatTag.APP_EKYC_GLOBAL_LIMIT_REACHED, null)
    }

    private fun setupToolbar() {
        // Toolbar navigation goes through the dispatcher, so it takes the same path as the system
        // back button, including onBackPressedCallback.
        binding.headerView.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setupViews() {
        // This token is inserted into the consent string as the link target; onPrivacyLinkClicked
        // opens the fixed privacy URL whatever link value it receives.
        val privacyLink = "LINK_SETEL_PRIVACY"

        binding.secondCheckBox.setOnCheckedChangeListener(::onConsentCheckedChanged)

        binding.itemList.apply {
            itemAnimator = null // Disable item animations
            adapter = this@KycUserConsentFragment.adapter
        }

        HtmlTextUtils.setClickableLinks(
            binding.thirdText,
            getString(R.string.kyc_consent_text_third, privacyLink),
            ::onPrivacyLinkClicked
        )
    }

    private fun onConsentCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // Only hides the error; unchecking does not show it again, since it reappears only when
        // the action button is pressed without the required consent.
        if (isChecked) binding.textConsentError.isVisible = false
    }

    private fun onPrivacyLinkClicked(link: String) {
        CustomTabsHelper.openUrl(
            requireActivity(),
            "https://www.company.example/privacy"
        )
    }

    private fun onMenuItemSelected(selectedItem: KycIcSelectionItem) {
        viewModel.setIcType(selectedItem.icType)
    }

    private fun observeViewModel() {
        // Each emission rebuilds all four rows, marking a row selected when it equals the current
        // type. For example, MyKAS gives flags false, false, true, false, and a value matching
        // none marks no row. Like every collector here, it runs in the view lifecycle scope and
        // pauses while the view is below STARTED.
        viewModel.icType
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                adapter.submitList(
                    listOf(
                        KycIcSelectionItem(KycIcType.MyKad, it == KycIcType.MyKad),
                        KycIcSelectionItem(KycIcType.MyTentera, it == KycIcType.MyTentera),
                        KycIcSelectionItem(KycIcType.MyKAS, it == KycIcType.MyKAS),
                        KycIcSelectionItem(KycIcType.MyPR, it == KycIcType.MyPR),
                    )
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.multilingualText
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { firstCheckText ->
                binding.textAgePrivacy.text = firstCheckText?.getLocalizedText(appLanguage) ?: getString(R.string.kyc_consent_text_first)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission calls agreeToUnderAgedUserRequest again, which replaces the button's click
        // listener, so the latest pending state decides which boxes are required.
        viewModel.pendingState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isUserPending ->
                agreeToUnderAgedUserRequest(isUserPending)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.verificationIds
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { submission ->
                sharedViewModel.pendingVerificationId = submission
                navigationListener.showScanIdGuide()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.limitEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { limitType ->
                when (limitType) {
                    KycLimitType.KYC_DAILY_LIMIT -> showDailyLimitAlert()
                    KycLimitType.KYC_GLOBAL_LIMIT -> showLiveChatAlert()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Until pendingState first emits, this method has set no click listener on the action button.
     */
    private fun agreeToUnderAgedUserRequest(underAgedEnabled: Boolean) {
        binding.textAgePrivacy.isVisible = underAgedEnabled
        binding.checkboxAge.isVisible = underAgedEnabled

        // The analytics event fires on every tap, before validation, and records only
        // secondCheckBox. For example, with underAgedEnabled true, secondCheckBox checked and
        // checkboxAge unchecked, the error text is shown and no verification is loaded.
        binding.actionButton.setOnDebouncedClickListener { v ->
            analyticManager.trackEventModel(KycEvent.AcceptUserConsent(binding.secondCheckBox.isChecked))

            if (when {
                    underAgedEnabled -> binding.secondCheckBox.isChecked && binding.checkboxAge.isChecked
                    else -> binding.secondCheckBox.isChecked
                }
            ) {
                viewModel.loadLatestVerification(source)
            } else {
                binding.textConsentError.isVisible = true
            }
        }
    }

    private fun showLiveChatAlert() {
        // Reads the flag value as KycHitLimitSettings with a null default; a null value, title or
        // description falls back to string resources.
        val textContent = featureManager
            .getValue(
                FeatureFlag.ComplianceControlEkycGlobalLimit,
                null,
                KycHitLimitSettings::class.java
            )

        val alert =
            AlertBottomSheetDialogFragment.newAlertInstance(
                title = textContent?.title?.getLocalizedText(appLanguage) ?: getString(R.string.kyc_verification_global_live_chat_title),
                message = textContent?.description?.getLocalizedText(appLanguage) ?: getString(R.string.kyc_verification_error_live_chat_investigate_dialog_message),
            )
                .withHeaderType(HeaderType.CloseButton)
                .withIcon(R.drawable.ic_unable_to_process_64)
                .withPositiveButton(
                    text = getString(R.string.app_chat_live),
                    requestKey = "REQUEST_KEY_START_LIVE_CHAT",
                )

        // Both alerts use the same tag on the child fragment manager, and their button results
        // return through the listeners set in onViewCreated.
        alert.show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun showDailyLimitAlert() {
        // The positive button's request key routes the tap to onHelpClicked through the listener
        // registered in onViewCreated.
        val textContent = featureManager
            .getValue(
                FeatureFlag.ComplianceControlEkycDailyLimit,
                null,
                KycHitLimitSettings::class.java
            )

        // Unlike the global-limit alert, this one uses newInstance and adds a warning not to leave
        // the screen.
        val alert =
            AlertBottomSheetDialogFragment.newInstance(
                title = textContent?.title?.getLocalizedText(appLanguage)
                    ?: getString(R.string.kyc_verification_error_live_chat_investigate_dialog_title),
                message = textContent?.description?.getLocalizedText(appLanguage)
                    ?: getString(R.string.kyc_verification_error_live_chat_investigate_dialog_message),
            )
                .withHeaderType(HeaderType.CloseButton)
                .withIcon(R.drawable.ic_unable_to_process_64)
                .withWarningMessage(getString(R.string.us_human_verification_out_of_screen_error_do_not_exit_screen))
                .withPositiveButton(
                    text = getString(R.string.kyc_verification_error_request_help_title),
                    requestKey = "REQUEST_DAILY_LIMIT_ERROR_HELP_ACTION",
                )

        alert.show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    companion object {
        /**
         * Creates the user consent screen.
         *
         * @param source stored as the fragment's source argument
         */
        fun newInstance(source: String? = null) = KycUserConsentFragment().apply {
            // Written through the nullableArgument delegate, so the value is kept as a fragment
            // argument rather than a plain field.
            this.source = source
        }
    }
}
