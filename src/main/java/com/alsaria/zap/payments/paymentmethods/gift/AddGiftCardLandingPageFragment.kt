/*
 * Shows the landing screen before adding a gift card. It swaps benefit texts and icons depending
 * on whether KycViewModel reports KYC approval, and it sends the upgrade button to the view model.
 * The view model's navigation events become one of four actions: opening the add-card screen,
 * showing a verify-account sheet, pushing a status fragment, or opening the KYC dynamic feature.
 * The sheet's verify button reports back under a request key, and the listener registered in
 * onCreate answers by asking the view model to recheck eKYC status.
 */
package com.alsaria.zap.payments.paymentmethods.gift

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentAddGiftCardLandingPageBinding
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.payments.addgiftcard.AddGiftCardFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import extensions.addFragment

class AddGiftCardLandingPageFragment : BaseScreenFragment(R.layout.fragment_add_gift_card_landing_page) {

    private val binding by viewBinding(FragmentAddGiftCardLandingPageBinding::bind)

    /**
     * Scoped to this fragment by viewModels, so its state survives configuration changes but not
     * leaving this screen.
     */
    override val viewModel: KycViewModel by viewModels<KycViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key must match the one passed to withNegativeButton in showVerifyAccountDialog. If
        // either is changed alone, tapping "verify account" no longer triggers the status recheck.
        setDialogResultListener("request_key_verify_account") { viewModel.checkEkycStatus() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back handling.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.button.setOnDebouncedClickListener {
            viewModel.onUpgradeWalletClick()
        }
        // flowWithLifecycle pauses collection while the view is below STARTED, and launchIn on the
        // view's lifecycleScope cancels it when the view is destroyed, so binding is never touched
        // after onDestroyView.
        viewModel.kycApproved.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { kycApproved ->
            binding.groupAccountUpgrade.isGone = kycApproved
            // When approved, the upgrade group is hidden and every text uses its "_min_spend"
            // variant. When not approved, the plain variant is used.
            binding.valueTextTwo.text = getString(if (kycApproved) R.string.gift_card_landing_page_gift_card_description_09_min_spend else R.string.gift_card_landing_page_gift_card_description_09)
            binding.valueTextSix.text = getString(if (kycApproved) R.string.gift_card_landing_page_gift_card_description_03_min_spend else R.string.gift_card_landing_page_gift_card_description_03)
            binding.valueTextFour.text = getString(if (kycApproved) R.string.gift_card_landing_page_gift_card_description_02_min_spend else R.string.gift_card_landing_page_gift_card_description_02)
            binding.valueTextSeven.text = getString(if (kycApproved) R.string.gift_card_landing_page_gift_card_description_04_min_spend else R.string.gift_card_landing_page_gift_card_description_04)
            // The icons swap in opposite directions: approved gives a check for iconTwo and a
            // warning for iconThree, while unapproved gives a warning and an info icon.
            binding.iconTwo.setImageResource(if (kycApproved) R.drawable.ic_check_circle else R.drawable.ic_warning)
            binding.valueTextFive.text = getString(if (kycApproved) R.string.gift_card_landing_page_gift_card_description_06_min_spend else R.string.gift_card_landing_page_gift_card_description_06)
            binding.valueTextEight.text = getString(if (kycApproved) R.string.gift_card_landing_page_gift_card_description_05_min_spend else R.string.gift_card_landing_page_gift_card_description_05)
            binding.iconThree.setImageResource(if (kycApproved) R.drawable.ic_warning else R.drawable.ic_info_circle)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { event ->
            when (event) {
                is KycNavigationEvent.EkycSucceeded -> homeNavigationListener.showAddGiftCardFragment(
                    AddGiftCardFragment.Type.ADD_CARD
                )
                is KycNavigationEvent.UpgradeWalletDialog -> showVerifyAccountDialog()
                is KycNavigationEvent.IxrerexVerification -> {
                    // toStatusFragment may yield null, in which case this event causes no
                    // navigation at all.
                    val fragment = event.data.toStatusFragment()
                    if (fragment != null) {
                        // Added to the back stack so that pressing back returns to this landing
                        // page.
                        requireActivity().addFragment(fragment, addToBackStack = true)
                    }
                }
                is KycNavigationEvent.ProviderKyc -> {
                    (requireActivity() as HomeActivity).showDynamicFeature(
                        DynamicFeature.KYC,
                        bundleOf("extra_slide_from_bottom" to true)
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Maps the base screen's progress flag onto the button's loading state rather than onto a
     * separate spinner.
     */
    override fun setProgressVisible(visible: Boolean) {
        when (visible) {
            true -> binding.button.startLoading()
            false -> binding.button.stopLoading()
        }
    }

    private fun showVerifyAccountDialog() {
        // Only the negative button carries the request key, so only it leads to the eKYC recheck.
        // The OK button is given no key.
        AlertBottomSheetDialogFragment.newInstance(
            title = getString(R.string.verify_your_account),
            message = getString(R.string.verify_account_disclaimer)
        )
            .withIcon(R.drawable.ic_ekyc)
            .withNegativeButton(
                getString(R.string.verify_account),
                "request_key_verify_account"
            )
            .withPositiveButton(getString(R.string.dialog_ok))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    companion object {
        fun newInstance(): AddGiftCardLandingPageFragment = AddGiftCardLandingPageFragment()
    }
}
