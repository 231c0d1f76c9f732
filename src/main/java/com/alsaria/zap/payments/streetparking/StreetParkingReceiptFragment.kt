/*
 * Shows the receipt of an on-street parking payment, built from the navigation arguments, and lets
 * the user open or download its PDF, resend it by email and rate the experience. The arguments
 * fill the location, the reference id and a one-row list. Clicks call the view model with the
 * reference id. Its flows drive the PDF save, the resend message and the rating form. Each flow is
 * collected in the view's lifecycle scope only while the view is at least started. The two load
 * calls come last, after every collector is launched.
 */
package com.alsaria.zap.payments.streetparking

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.featureflags.FeatureFlag
import app.ui.showSnackbar
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.databinding.FragmentStreetParkingReceiptBinding
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.parking.onstreet.paymentsuccess.formatLongDuration
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.formatDateKl
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import java.math.BigDecimal
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * On-street parking receipt: the response and its reference id come in as navigation arguments
 * (the view model reads the same two keys from its saved state).
 */
internal class StreetParkingReceiptFragment : BaseInAppReviewFragment(R.layout.fragment_street_parking_receipt) {

    private val binding by viewBinding(FragmentStreetParkingReceiptBinding::bind)
    private val args: StreetParkingReceiptFragmentArgs by navArgs()
    override val viewModel: StreetParkingReceiptViewModel by viewModels()

    /**
     * Created with the fragment instance rather than in onViewCreated, so one helper outlives each
     * view the fragment creates.
     */
    private val pdfSaveHelper = PdfSaveHelper(this)
    /**
     * Lazy and held by the fragment, so a recreated view reattaches the same adapter.
     */
    private val adapter: StreetParkingReceiptAdapter by lazy { StreetParkingReceiptAdapter() }

    override fun ratingFlag(): FeatureFlag<InAppReviewRating> = FeatureFlag.InAppReviewRatingFlag

    override fun ratingSource(): RatingEvent.RatingSource = RatingEvent.RatingSource.ON_STREET_PARKING

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values come from the navigation arguments; referenceId is also the key for every
        // view model call below.
        val data = args.data
        val referenceId = args.referenceId

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.textLocation.text = data.parkingLocationName
        binding.textReferenceId.text = referenceId

        // The receipt has one line item: the duration, the start and end times, and the total.
        binding.listView.adapter = adapter
        // Missing values fall back rather than fail. A null formattedDuration gives an empty total
        // time, and a null totalAmount shows as zero. Both ends use the "h:mm a" pattern, so a row
        // reads like "9:05 AM - 11:30 AM".
        adapter.submitList(
            listOf(
                ItemStreetParkingReceipt(
                    totalTime = data.formattedDuration?.formatLongDuration(resources).orEmpty(),
                    timeStartToEnd = "${data.startAt.formatDateKl("h:mm a")} - ${data.endAt.formatDateKl("h:mm a")}",
                    amount = data.totalAmount ?: BigDecimal.ZERO,
                ),
            ),
        )

        binding.primaryButton.setOnDebouncedClickListener {
            // A PDF saved earlier is opened; otherwise the receipt is downloaded again.
            if (!pdfSaveHelper.openSavedPdf(it.context)) {
                // The order type string is passed as a literal beside the reference id.
                viewModel.downloadReceipt(referenceId, "StreetParkingOrder")
            }
        }

        // Each document the view model emits is handed to the PDF helper, which launches the
        // document creation from this fragment.
        viewModel
            .getDocumentFiles()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { document -> pdfSaveHelper.launchCreateDocument(this, document) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.buttonResendTransactionDetail.setOnDebouncedClickListener {
            viewModel.resendReceipt(referenceId)
        }

        viewModel
            .resendEmail
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { email ->
                if (email.isNullOrEmpty()) {
                    // A null or empty email still counts as success but only shows a toast, and
                    // the resend button stays enabled.
                    Toast.makeText(requireContext(), getString(R.string.zapgo_invoice_success), Toast.LENGTH_SHORT).show()
                } else {
                    requireActivity().showSnackbar(
                        message = getString(R.string.zapgo_invoice_success_sent, email),
                        type = SnackbarType.SUCCESS,
                    )
                    // Disabled only when a named address was reached, so a second send from this
                    // view is blocked.
                    binding.buttonResendTransactionDetail.isEnabled = false
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Set up before the loads below so its collectors are already running.
        setupRatingForm()

        viewModel.loadTransactions(referenceId)
        viewModel.loadLoyaltyTransaction(referenceId)
    }

    private fun setupRatingForm() {
        binding.editTextComment.hint = getString(R.string.hint_form_parking_rate_us)
        // fromUser is not checked, so progress set from code also updates the rating.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewModel.updateRating(progress)
            }

            // A touch without a drag still records the current value as the rating.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.updateRating(seekBar?.progress ?: 0)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
        // Every edit is forwarded; the submit button below also passes the text as it stands at
        // the click.
        binding.editTextComment.doAfterTextChanged { viewModel.updateComment(it?.toString().orEmpty()) }
        binding.buttonSubmitRating.setOnDebouncedClickListener {
            viewModel.submitFeedback(binding.editTextComment.text?.toString().orEmpty())
        }

        // The form shows only while a review can be sent and none has been sent.
        viewModel.canSubmitReview
            .combine(viewModel.isFeedbackSubmitted) { canSubmit, submitted -> canSubmit && !submitted }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.layoutRating.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Shows or hides the comment field as the view model decides; its text is kept while
        // hidden.
        viewModel.showComment
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.editTextComment.isVisible = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The submit button's enabled state follows the view model alone, not the comment's
        // contents.
        viewModel.isSubmitEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.buttonSubmitRating.isEnabled = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
