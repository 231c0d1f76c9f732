/*
 * Shows one receipt in a Compose screen and turns the view model's streams into navigation,
 * snackbars, document saving and a bottom sheet. The receipt comes from the fragment arguments and
 * is passed to ReceiptViewModel, which also backs ReceiptScreen, so the screen and the collectors
 * share one view model. Every stream is collected with flowWithLifecycle in the view lifecycle
 * scope, so collection pauses when the view drops below STARTED and ends when the view is
 * destroyed. The review prompt in the base class is switched on only for on-street parking
 * receipts, while the rating source also tells toll receipts apart.
 */
package com.alsaria.zap.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlag
import app.theme.SetelTheme
import extensions.addFragment
import app.ui.showSnackbar
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.deals.vouchers.VouchersFlowFragment
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.payments.streetparking.BaseInAppReviewComposeFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.ui.SnackbarType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReceiptFragment : BaseInAppReviewComposeFragment() {

    /**
     * Goes through the argument delegate, so newInstance must set it before the fragment is used;
     * the getters below read it on every access.
     */
    private var receipt by argument<SetelReceipt>()

    override val viewModel: ReceiptViewModel by viewModels()
    /**
     * Built when the fragment is constructed, not in a lifecycle callback; the documentFiles
     * collector passes each emitted file to it.
     */
    private val pdfSaveHelper = PdfSaveHelper(this)

    /**
     * Only an OnStreetParking receipt gets a rating flag; every other receipt gets null, e.g. a
     * Toll receipt returns null here even though ratingSource reports TOLL for it.
     */
    override val ratingProvider: FeatureFlag<InAppReviewRating>?
        get() = if (receipt is SetelReceipt.OnStreetParking) {
            FeatureFlag.InAppReviewRatingFlag
        } else {
            null
        }

    /**
     * Computed from the current receipt on each read; any receipt that is neither on-street
     * parking nor toll maps to EMPTY.
     */
    override val ratingSource get() = when (receipt) {
        is SetelReceipt.OnStreetParking -> RatingEvent.RatingSource.ON_STREET_PARKING
        is SetelReceipt.Toll -> RatingEvent.RatingSource.TOLL
        else -> RatingEvent.RatingSource.EMPTY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is registered once, before super.onCreate, so a bottom sheet restored by
        // the child fragment manager after a configuration change gets its verification listener
        // again.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is EmailVerificationBottomSheetDialogFragment) {
                fragment.setVerificationListener(
                    object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                        override fun onVerified() {
                            // Uses the success message of the Receipt verification entry, the same
                            // entry openEmailVerification passes to the sheet.
                            requireActivity().showSnackbar(
                                getString(EmailVerificationItem.Receipt.successMessageRes),
                                SnackbarType.SUCCESS
                            )
                        }
                    }
                )
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree lifecycle, so the UI is released
            // when the fragment view is destroyed and not merely when the ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SetelTheme {
                    ReceiptScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The receipt in the arguments is the one the screen shows, loaded once per view model.
        if (viewModel.receipt.value == null) viewModel.loadReceipt(receipt)

        // Each message is a payment key, and each one opens merchant details for that key.
        viewModel.messages
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { paymentKey ->
                navigationListener.homeNavigationListener.showMerchantDetails(paymentKey)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.documentFiles
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { documentFile ->
                pdfSaveHelper.launchCreateDocument(this@ReceiptFragment, documentFile)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each value becomes either a success snackbar or an error message, depending on whether
        // it holds text.
        viewModel.toasts
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // A non-empty string is formatted into the success message; null or "" both show
                // the generic error instead.
                if (!it.isNullOrEmpty()) {
                    requireActivity().showSnackbar(
                        getString(R.string.setel_support_pulse_check_toast_success_format, it),
                        SnackbarType.SUCCESS
                    )
                } else {
                    showErrorMessage(getString(R.string.error_something_wrong))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.actionButtonClicks
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { action ->
                when (action) {
                    // Has the same effect as the else branch below: every action other than
                    // ViewVoucher opens badge history.
                    ReceiptAction.ManageNotificationPreferences -> {
                        navigationListener.homeNavigationListener.showBadgeHistory()
                    }

                    is ReceiptAction.ViewVoucher -> {
                        // Opens the voucher flow on the activity for the voucher in the action,
                        // tagged with the receipt detail source.
                        requireActivity().addFragment(
                            VouchersFlowFragment.newInstance(
                                source = EventValue.SOURCE_RECEIPT_DETAIL,
                                voucherCode = action.voucherCode
                            )
                        )
                    }

                    else -> navigationListener.homeNavigationListener.showBadgeHistory()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Help effects are handled outside the events stream; see handleHelpAction.
        viewModel.navigation
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { action ->
                handleHelpAction(action)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { eventType ->
                when (eventType) {
                    is ReceiptEvent.BackClick -> {
                        // Routed through the dispatcher so any registered back callbacks run
                        // before default back handling.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }

                    is ReceiptEvent.NotificationBannerClick -> {
                        // Only VerifyEmail and PendingTopUp banners act: the first opens the
                        // verification sheet here, and the second is handed to the view model
                        // instead of being navigated here.
                        when (eventType.banner) {
                            is ReceiptState.VerifyEmail -> openEmailVerification()
                            is ReceiptState.PendingTopUp -> viewModel.openHelpCentre()
                            else -> {
                                // no-op
                            }
                        }
                    }

                    is ReceiptEvent.SubmitClick -> {
                        navigationListener.homeNavigationListener.showReferFriend()
                    }

                    is ReceiptEvent.LaunchUrl -> {
                        // Opens the URL from the event through the custom tabs helper, with the
                        // activity as the host.
                        CustomTabsHelper.openUrl(requireActivity(), eventType.url)
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Covers OpenHelpCentre and StartLiveChat: the first opens a mini app titled with the help
     * centre string, and the second passes the chat tags and visitor path to the navigation
     * listener.
     */
    private fun handleHelpAction(receiptHelpAction: ReceiptEffect) {
        when (receiptHelpAction) {
            is ReceiptEffect.OpenHelpCentre -> {
                openMiniApp(
                    MiniAppArgument(
                        url = receiptHelpAction.url,
                        title = getString(R.string.setel_miniapp_help_centre),
                    )
                )
            }

            is ReceiptEffect.StartLiveChat -> {
                navigationListener.startLiveChat(
                    zendeskChatTags = receiptHelpAction.zendeskChatTags,
                    visitorPath = receiptHelpAction.visitorPath
                )
            }
        }
    }

    /**
     * Shown in childFragmentManager with no tag, so the attach listener added in onCreate gives
     * the sheet its verification callback.
     */
    private fun openEmailVerification() {
        EmailVerificationBottomSheetDialogFragment.newInstance(EmailVerificationItem.Receipt)
            .show(childFragmentManager, null)
    }

    companion object {
        /**
         * Sets the receipt on a new instance rather than taking a constructor argument, so the
         * fragment keeps the no-argument constructor the framework uses to recreate it.
         */
        fun newInstance(receipt: SetelReceipt) = ReceiptFragment().apply {
            this.receipt = receipt
        }
    }
}
