/*
 * Shows the details of the "offer" argument in Compose: title, description, expiry, terms, and a
 * button that is enabled only for an eligible offer. The button passes the offer code to
 * OfferViewModel.applyOffer; an offer with no code does nothing. A quotation sets a fragment
 * result under the listing sheet's keys, carrying this offer and the quotation, and then pops this
 * screen. A failure shows an error snackbar.
 */
package com.alsaria.zap.cafemesra.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.ui.SnackbarType
import app.ui.showSnackbarOnView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows one offer of the listing (the "offer" argument). Selecting it applies the offer to the
 * cart; the quotation goes back to checkout the way the listing sheet sends it.
 */
class CafeMesraOfferDetailFragment : OfferDetailFragmentBase() {

    private val viewModel by viewModels<OfferViewModel>()

    /**
     * Read on first use. The !! throws when the arguments lack the offer, so the offer is
     * required.
     */
    private val offer: OfferListItem.Offer by lazy {
        BundleCompat.getParcelable(requireArguments(), "offer", OfferListItem.Offer::class.java)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view tree's lifecycle, so the composition of a
            // recreated view does not outlive that view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(modifier = Modifier.padding(16.dp)) {
                    CafeMesraOfferDetailComposables.titleContent()
                    Text(text = offer.title.orEmpty())
                    offer.description?.let { Text(text = it) }
                    offer.useBefore?.let {
                        // The date is shown as a two-digit day, a short month name and a
                        // four-digit year.
                        Text(text = getString(R.string.CAFE_MESRA_OFFER_ITEM_VALID_UNTIL, DateUtils2.formatDate(it, "dd MMM yyyy")))
                    }
                    offer.termsAndConditions?.let { Text(text = it) }
                    // An ineligible offer cannot be selected.
                    Button(
                        onClick = { offer.code?.let(viewModel::applyOffer) },
                        enabled = offer.isEligible,
                        modifier = Modifier.fillMaxWidth(),
                        content = CafeMesraOfferDetailComposables.buttonLabelContent,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys match those of the listing bottom sheet, so checkout receives the result just
        // as it would from the sheet.
        viewModel.quotationEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { quotation ->
                setFragmentResult(
                    "CafeMesraOfferListingBottomSheetFragment_apply_voucher",
                    bundleOf(
                        "CafeMesraOfferListingBottomSheetFragment_applied_offer" to offer,
                        "CafeMesraOfferListingBottomSheetFragment_quotation" to quotation,
                    ),
                )
                // The result is set before the pop, so the listener gets it when it resumes.
                findNavController().popBackStack()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A refused offer is told as the listing sheet tells it.
        viewModel.failureEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { view.showSnackbarOnView(getString(R.string.please_contact_zap_team), SnackbarType.ERROR) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
