/*
 * Renders the result screen of an account verification submission in one of three states (pending,
 * rejected or under 18) and wires the toolbar and buttons to the next step. newInstance stores the
 * status, an optional reject code and a source on a new instance, then onViewCreated calls
 * setupViews, which picks the state renderer. Before the fragment is shown, callers may chain
 * setStatusCallback and setActionCallback. These replace the default back navigation for the
 * toolbar and for the pending state's Done button. The two callbacks are held in plain fields
 * rather than in the argument-backed properties.
 */
package com.alsaria.zap.ixrerex

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.databinding.FragmentUpgradeWalletStatusBinding
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.profile.deleteaccount.DeleteAccountFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import compliance.UnderagedRestrictionCopies
import app.featureflags.FeatureFlag
import my.setel.kyc.ui.component.status.KycSubmissionStatusSettings
import app.ui.DebouncedClickListener

class UpgradeWalletStatusFragment : BaseScreenFragment(R.layout.fragment_upgrade_wallet_status) {

    override val viewModel: BaseViewModel by viewModels()

    private val binding by viewBinding(FragmentUpgradeWalletStatusBinding::bind)

    /**
     * Only the pending state's primary button reads this; when it is null, that button falls back
     * to navigateBack.
     */
    private var onActionListener: (() -> Unit)? = null

    /**
     * When set, it takes over the toolbar navigation click, and the current status is passed to
     * it.
     */
    private var onNavigationListener: ((VerifyStatus) -> Unit)? = null

    /**
     * Required; setupViews reads it to choose both the help-button visibility and the state
     * renderer.
     */
    private var verifyStatus by argument<VerifyStatus>()

    /**
     * Only the rejected state reads this, comparing it against a single code.
     */
    private var rejectCode by nullableArgument<String>()

    /**
     * Forwarded unchanged to the verification feature as the extra_kyc_source extra.
     */
    private var source by nullableArgument<String>()

    /**
     * Returns this so the call can be chained directly after newInstance.
     */
    fun setStatusCallback(callback: (VerifyStatus) -> Unit): UpgradeWalletStatusFragment {
        this.onNavigationListener = callback
        return this
    }

    fun setActionCallback(callback: () -> Unit): UpgradeWalletStatusFragment {
        this.onActionListener = callback
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Inside HomeActivity only the top fragment is popped; under any other host the whole activity
     * is finished.
     */
    private fun navigateBack() {
        if (activity is HomeActivity) {
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    private fun openHelpArticle() {
        CustomTabsHelper.openUrl(
            requireActivity(),
            "https://help.fuelwallet.example/article/20322124795021/my-account-verification-failed-what-should-i-do",
        )
    }

    private fun setupViews() {
        // Reuses whatever title the toolbar already has, and passes null if it has none.
        setupToolbar(binding.toolbar.title?.toString())
        binding.toolbar.setNavigationOnClickListener {
            // The labeled return skips navigateBack, so a registered callback fully replaces the
            // default back behaviour.
            onNavigationListener?.let {
                it.invoke(verifyStatus)
                return@setNavigationOnClickListener
            }
            navigateBack()
        }

        // Help link is only shown while verification is pending
        binding.buttonHelp.isVisible = verifyStatus == VerifyStatus.PENDING
        binding.buttonHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                CustomTabsHelper.openUrl(
                    requireActivity(),
                    "https://help.fuelwallet.example/article/20970954145677/how-long-does-it-take-to-verify-my-account-perform-e-kyc",
                )
            }
        })

        // The when covers every enum value, so adding a status requires a new branch here.
        when (verifyStatus) {
            VerifyStatus.PENDING -> showPendingState()
            VerifyStatus.REJECTED -> showRejectedState()
            VerifyStatus.UNDER_18 -> showUnder18State()
        }
    }

    private fun openKycFlow() {
        // Does nothing at all when the host is not HomeActivity.
        val activity = activity as? HomeActivity ?: return

        // Inside DeleteAccountFragment, that parent starts its own flow and the screen is not
        // popped. Otherwise this screen is popped first. For example, fromBottomSheet = true makes
        // both extra_slide_from_bottom and extra_show_kyc_user_consent true.
        val fromBottomSheet = parentFragment is DeleteAccountFragment
        if (fromBottomSheet) {
            (parentFragment as DeleteAccountFragment).startKycFlow()
        } else {
            activity.supportFragmentManager.popBackStack()
        }

        // Runs on both branches, after the parent has started its flow or after the pop.
        activity.openDynamicFeature(
            DynamicFeature.KYC,
            bundleOf(
                "extra_slide_from_bottom" to fromBottomSheet,
                "extra_show_kyc_user_consent" to fromBottomSheet,
                "extra_kyc_source" to source,
            ),
        )
    }

    private fun showRejectedState() {
        // Rejected and under-18 both clear the stored verification status, while pending keeps it.
        appSharedPreference.clearKycStatus()
        binding.iconImage.setImageResource(R.drawable.ic_expired)
        binding.descriptionText.text = getString(R.string.kyc_status_hint_1)

        // Exact string match, so a null rejectCode or any other code takes the retry branch.
        if (rejectCode == "ID_NUMBER_ALREADY_APPROVE") {
            binding.priceText.text = getString(R.string.kyc_status_hint_id_exists)
            // Hide primary button
            binding.buttonPrimary.isVisible = false

            // we need LiveChat
            binding.buttonSecondary.apply {
                isVisible = true
                text = getString(R.string.kyc_status_contact_support)

                setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        // For an ID that is already approved, the only action offered is support
                        // chat, because resubmitting is not offered.
                        navigationListener.startLiveChat(ZendeskChatTag.APP_EKYC_FAILED)
                    }
                })
            }
        } else {
            binding.priceText.text = getString(R.string.kyc_status_hint_3)

            binding.buttonPrimary.apply {
                isVisible = true
                text = getString(R.string.common_try_again)
                setOnDebouncedClickListener {
                    // The resubmit event is tracked before the flow opens, so each tap is counted.
                    analyticManager.trackEventModel(KycEvent.VerificationEkycResubmit)
                    openKycFlow()
                }
            }

            // Show secondary button
            binding.buttonSecondary.apply {
                isVisible = true
                text = getString(R.string.ekyc_rejected_help_message)
                setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        openHelpArticle()
                    }
                })
            }
        }
    }

    private fun showPendingState() {
        binding.iconImage.setImageResource(R.drawable.ic_upgrade_pending)
        // Remote copy comes from a feature flag with a null default. The title and description
        // each fall back to a string resource on their own, so one of them can be remote while the
        // other is local.
        val kycSubmissionStatusSettings = featureManager.getValue(
            FeatureFlag.ComplianceControlPendingCopies,
            null,
            KycSubmissionStatusSettings::class.java,
        )
        binding.descriptionText.text = kycSubmissionStatusSettings?.title?.getLocalizedText(appLanguage)
            ?: getString(R.string.kyc_status_hint_0)

        binding.priceText.text =
            kycSubmissionStatusSettings?.description?.getLocalizedText(appLanguage)
                ?: getString(R.string.kyc_status_hint_2)

        binding.buttonPrimary.apply {
            isVisible = true
            text = getString(R.string.common_done)
            setOnDebouncedClickListener {
                // invoke() returns Unit, which is non-null, so navigateBack runs only when no
                // action callback was set.
                onActionListener?.invoke() ?: navigateBack()
            }
        }

        // Each state sets the visibility of both buttons explicitly, so no state depends on the
        // layout defaults.
        binding.buttonSecondary.isVisible = false
    }

    private fun showUnder18State() {
        appSharedPreference.clearKycStatus()
        binding.iconImage.setImageResource(R.drawable.ic_expired)
        binding.descriptionText.text = getString(R.string.kyc_underaged_status_hint_1)
        // If the flag or its text is missing, the text falls back to kyc_underaged_status_hint_2.
        binding.priceText.text =
            featureManager.getValue(
                FeatureFlag.ComplianceControlUnderagedRestrictionsCopies,
                null,
                UnderagedRestrictionCopies::class.java,
            )?.text?.getLocalizedText(appLanguage)
                ?: getString(R.string.kyc_underaged_status_hint_2)

        // Hide primary button
        binding.buttonPrimary.isVisible = false

        // Show secondary button
        binding.buttonSecondary.apply {
            isVisible = true
            text = getString(R.string.ekyc_rejected_help_message)
            // Shares the same help article as the rejected retry branch.
            setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    openHelpArticle()
                }
            })
        }
    }

    enum class VerifyStatus {
        PENDING, REJECTED, UNDER_18
    }

    companion object {
        /**
         * rejectCode and source default to null, which sends a rejected screen to the retry branch
         * and omits any meaningful source.
         */
        fun newInstance(
            verifyStatus: VerifyStatus,
            rejectCode: String? = null,
            source: String? = null,
        ): UpgradeWalletStatusFragment {
            return UpgradeWalletStatusFragment().apply {
                this.verifyStatus = verifyStatus
                this.rejectCode = rejectCode
                this.source = source
            }
        }
    }
}
