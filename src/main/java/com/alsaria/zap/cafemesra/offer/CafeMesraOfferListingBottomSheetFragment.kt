/*
 * Shows a bottom sheet that lists offers from OfferViewModel, lets the user pick one and reports
 * the outcome to the caller through fragment results. onViewCreated starts loading and collects
 * the view model's flows: state decides whether the empty, error, loading or content layout is
 * shown. quotationEvents sends an apply-voucher result and closes the sheet, and failureEvents
 * shows an error snackbar. loading drives the offer-unavailable notice. The fields appliedOffer
 * and isNotificationVisible are shared between these collectors, the click handlers and onDismiss.
 */
package com.alsaria.zap.cafemesra.offer

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.CafeMesraEvent
import com.alsaria.zap.databinding.BottomSheetCafeMesraOfferListingBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.tryNavigate
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import app.ui.showSnackbarOnView

class CafeMesraOfferListingBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetCafeMesraOfferListingBinding::bind) { contentView }
    private val viewModel by viewModels<OfferViewModel>()

    /**
     * The item marked isSelected in the latest content list, or null if none is marked; the Apply
     * button reads its code and the apply-voucher result carries it.
     */
    private var appliedOffer: OfferListItem.Offer? = null
    /**
     * Follows the last value of viewModel.loading; onDismiss sends the remove-voucher result only
     * while this flag and that value are both true.
     */
    private var isNotificationVisible = false

    override val isScrollable = false

    override val contentLayoutId: Int = R.layout.bottom_sheet_cafe_mesra_offer_listing

    override val headerType = HeaderType.CLOSE_BUTTON

    override val alwaysShowDivider: Boolean = true

    /**
     * Created with the fragment rather than the view, so it outlives view recreation; detail taps
     * go to onDetailSelected and offer taps go to onOfferSelected.
     */
    private val offerAdapter = CafeMesraOfferAdapter(
        ::onDetailSelected, ::onOfferSelected
    )

    private fun onDetailSelected(selectedOffer: OfferListItem.Offer) {
        // Clearing the flag first keeps onDismiss from also dropping the voucher when the sheet
        // closes as part of this navigation.
        isNotificationVisible = false
        findNavController().tryNavigate(
            CafeMesraOfferListingBottomSheetFragmentDirections
                .actionCafeMesraOfferListingBottomSheetFragmentToCafeMesraOfferDetailFragment(
                    offer = selectedOffer
                )
        )
    }

    private fun onOfferSelected(offer: OfferListItem.Offer) {
        viewModel.selectOffer(offer)
    }

    /**
     * The flag is sent under the is_show_toast key: it is true for the Continue button and false
     * for the automatic removal in onDismiss.
     */
    private fun dismissAndRemoveVoucher(isShowSnackbar: Boolean? = true) {
        setFragmentResult(
            "CafeMesraOfferListingBottomSheetFragment_remove_voucher",
            bundleOf("CafeMesraOfferListingBottomSheetFragment_is_show_toast" to isShowSnackbar)
        )
        dismissAllowingStateLoss()
    }

    /**
     * Each show*State method sets every section's visibility, so switching state leaves nothing
     * from the previous one on screen.
     */
    private fun showEmptyState() {
        binding.layoutNoActiveOffer.isVisible = true
        binding.layoutCannotLoadOffer.isGone = true
        binding.recyclerViewOffer.isGone = true
        binding.layoutBottom.isGone = true
        binding.notificationOfferUnavailable.isGone = true
    }

    private fun showErrorState() {
        binding.layoutNoActiveOffer.isGone = true
        binding.layoutCannotLoadOffer.isVisible = true
        binding.recyclerViewOffer.isGone = true
        binding.layoutBottom.isGone = true
        binding.notificationOfferUnavailable.isGone = true
    }

    private fun showLoadingState() {
        binding.layoutNoActiveOffer.isGone = true
        binding.layoutCannotLoadOffer.isGone = true
        binding.recyclerViewOffer.isVisible = true
        binding.layoutBottom.isGone = true
        // Three placeholder rows while the offers load
        offerAdapter.submitList(generateSequence { OfferListItem.Loading }.take(3).toList())
        binding.notificationOfferUnavailable.isGone = true
    }

    private fun showOffers(offers: List<OfferListItem.Offer>) {
        binding.layoutNoActiveOffer.isGone = true
        binding.layoutCannotLoadOffer.isGone = true
        binding.recyclerViewOffer.isVisible = true
        offerAdapter.submitList(offers)
        // The first marked offer wins if several are marked.
        appliedOffer = offers.firstOrNull { item -> item.isSelected }

        // Apply appears only for a marked offer that differs from the view model's selected one;
        // for example, marked A with selected B shows it, while marked A with selected A hides it.
        val isPrimaryButtonVisible =
            appliedOffer != null && appliedOffer?.code != viewModel.getSelectedOffer()?.code
        binding.buttonApply.isVisible = isPrimaryButtonVisible
        // Continue appears only when nothing is marked, the view model still reports a selected
        // offer, and the unavailable notice is not visible.
        val isCancelButtonVisible = appliedOffer == null &&
                viewModel.getSelectedOffer() != null &&
                binding.notificationOfferUnavailable.visibility != View.VISIBLE
        binding.buttonContinue.isVisible = isCancelButtonVisible
        // With neither button visible, the whole bottom bar is hidden.
        binding.layoutBottom.isVisible = binding.buttonApply.isVisible || binding.buttonContinue.isVisible
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Closing while the offer-unavailable notice is shown drops the applied voucher
        if (isNotificationVisible && viewModel.loading.value) {
            dismissAndRemoveVoucher(false)
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.offers_and_vouchers))
        binding.recyclerViewOffer.adapter = offerAdapter
        binding.recyclerViewOffer.itemAnimator = null
        // Offers are requested again on every view creation.
        viewModel.loadOffers()

        // Debounced at 800 ms so rapid taps do not queue several reloads.
        binding.buttonRefresh.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    viewModel.loadOffers()
                }
            }
        )

        binding.buttonApply.setOnDebouncedClickListener {
            // With a code, the loader spins until quotationEvents or failureEvents stops it; with
            // no applied offer, the tap only closes the sheet.
            appliedOffer?.code?.let { code ->
                binding.buttonApply.setLoaderVisible(true)
                viewModel.applyOffer(code)
            } ?: run {
                dismissAllowingStateLoss()
            }
        }

        binding.buttonContinue.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // Logged as a manual removal, in contrast to the automatic one logged by the
                // loading collector.
                analyticManager.trackEventModel(CafeMesraEvent.OfferRemoved("manual"))
                dismissAndRemoveVoucher()
            }
        })

        // Each collector runs only while the view lifecycle is at least started and is cancelled
        // with the view.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    is OfferUiState.Loading -> showLoadingState()
                    is OfferUiState.Empty -> showEmptyState()
                    is OfferUiState.Error -> showErrorState()
                    is OfferUiState.Content -> showOffers(state.offers)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.quotationEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { quotation ->
                if (binding.notificationOfferUnavailable.isVisible) {
                    isNotificationVisible = false
                }
                binding.buttonApply.stopLoading()
                // The result carries appliedOffer as it is when the quotation arrives, together
                // with the quotation.
                setFragmentResult(
                    "CafeMesraOfferListingBottomSheetFragment_apply_voucher",
                    bundleOf(
                        "CafeMesraOfferListingBottomSheetFragment_applied_offer" to appliedOffer,
                        "CafeMesraOfferListingBottomSheetFragment_quotation" to quotation
                    )
                )
                dismissAllowingStateLoss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.failureEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.buttonApply.stopLoading()
                // The sheet stays open after a failure, so the user can retry Apply; the snackbar
                // is anchored to the bottom bar.
                binding.root.showSnackbarOnView(
                    getString(R.string.please_contact_zap_team),
                    SnackbarType.ERROR,
                    anchorView = binding.layoutBottom
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Here loading controls the offer-unavailable notice: true shows the notice, sets the
        // dismiss flag and logs an automatic removal on each such emission.
        viewModel.loading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isVisible ->
                binding.notificationOfferUnavailable.isVisible = isVisible
                isNotificationVisible = isVisible
                if (isVisible) {
                    analyticManager.trackEventModel(CafeMesraEvent.OfferRemoved("automatic"))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object
}
