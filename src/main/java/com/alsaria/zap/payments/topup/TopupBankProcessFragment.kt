/*
 * Runs a bank top-up inside a web view: it loads the redirect URL, sets the toolbar title and
 * stops the timer as pages finish, and sends the text of the callback page's HTML to the screen's
 * own view model. That view model's flows drive everything else. Results go to a second
 * TopupViewModel held by the owner that findViewModelStoreOwner returns. Navigation events close
 * the screen. Warning, loading and transaction events raise the pending-transaction dialog, start
 * reference checks or emit a loading state. Dialog buttons report back through the request keys
 * registered in onCreate, and each one logs an analytics event.
 */
package com.alsaria.zap.payments.topup

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dev.chrisbanes.insetter.applyInsetter
import app.featureflags.FeatureFlag
import app.ui.sheets.setDialogResultListener
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.databinding.FragmentTopupBankProcessBinding
import com.alsaria.zap.payments.webview.PaymentWebFragment
import com.alsaria.zap.utils.HtmlUtils
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.findViewModelStoreOwner
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import payment2.isTermsUrl
import payment2.isTopupProcessUrl

open class TopupBankProcessFragment : PaymentWebFragment(R.layout.fragment_topup_bank_process) {

    private val binding by viewBinding(FragmentTopupBankProcessBinding::bind)
    override val viewModel: TopupViewModel4 by viewModels()
    private val topupViewModel: TopupViewModel by viewModels({ findViewModelStoreOwner() })
    /**
     * Holds only the pending-transaction dialog; while it is non-null, showConfirmDialog does
     * nothing, so a repeated time-up event cannot stack a second sheet.
     */
    private var alertDialog: AlertBottomSheetDialogFragment? = null
    private var source by argument<TopupSource>()
    /**
     * Supplies the redirect, callback, transaction id and reference id read by the page hooks,
     * dialogs and flow collectors below.
     */
    private var bankTopupDetails by argument<BankTopupDetails>()

    private fun showConfirmDialog() {
        if (alertDialog == null) {
            // The button labelled retry sends the continue key and the one labelled cancel sends
            // the cancel key; the listeners in onCreate react to those keys, not to the labels.
            alertDialog = AlertBottomSheetDialogFragment.newHorizontalInstance(
                title = getString(R.string.topup_title_pending_transaction),
                message = getString(R.string.topup_body_pending_transaction)
            ).withNegativeButton(
                getString(R.string.text_retry),
                REQUEST_KEY_CONTINUE_TOPUP
            ).withPositiveButton(
                getString(R.string.text_cancel),
                REQUEST_KEY_CANCEL_TOPUP
            )

            alertDialog?.show(childFragmentManager, "AlertBottomSheetDialogFragment")
            analyticManager.trackEventModel(
                TopupEvent.PromptPendingTransaction(
                    bankTopupDetails.topupInput,
                    bankTopupDetails.referenceId
                )
            )
        }
    }

    /**
     * Called only when a transaction with this top-up's id arrives; it just asks the shared view
     * model to emit its loading state.
     */
    private fun checkPayment() {
        topupViewModel.emitLoadingState()
    }

    /**
     * This sheet is not stored in alertDialog, so the time-up dialog's guard and dismissal do not
     * apply to it; Yes sends the leave key and No the stay key.
     */
    private fun showLeaveDialog() {
        AlertBottomSheetDialogFragment.newHorizontalInstance(
            title = getString(R.string.text_cancel_payment),
            message = getString(R.string.topup_message_cancel_payment)
        ).withNegativeButton(
            getString(R.string.text_no),
            REQUEST_KEY_STAY_TOPUP
        ).withPositiveButton(
            getString(R.string.text_yes),
            REQUEST_KEY_LEAVE_TOPUP
        ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Matching is exact string equality, so a URL that differs from the callback in any character,
     * such as an added query string, is not intercepted.
     */
    override fun isInterceptUrl(url: String): Boolean {
        return bankTopupDetails.callbackUrl == url
    }

    override fun onInterceptedHtml(url: String, html: String) {
        // Converting to Spanned and back to String drops the markup, so the view model receives
        // only the page's visible text.
        viewModel.submitContent(HtmlUtils.toSpanned(html).toString())
    }

    override fun onPageFinishedLoad(view: WebView, url: String) {
        val isEnableTopupCancel = featureManager.getBoolean(FeatureFlag.WalletTopupTopup20On)

        // Order matters: with the flag off, a process URL gets the proceed title before the terms
        // check; with the flag on, a process URL that is not a terms URL falls through to transfer
        // approval.
        val title = when {
            url.isTopupProcessUrl() && !isEnableTopupCancel ->
                getString(R.string.text_proceed_to_bank)
            url.isTermsUrl() -> getString(R.string.text_tnc).capitalizeWords()
            else -> {
                getString(R.string.text_transfer_approval)
            }
        }
        // The timer keeps running only while a process page is shown; the first finished load of
        // any other URL stops it.
        if (!url.isTopupProcessUrl()) viewModel.stopTimer()
        viewModel.setTitle(title)
    }

    /**
     * Fires on every page start, redirects included, so one top-up can log several events.
     */
    override fun onPageStartedLoad(view: WebView, url: String) {
        analyticManager.trackEventModel(
            TopupEvent.PendingOnlineBanking(
                bankTopupDetails.source,
                url,
                bankTopupDetails.referenceId
            )
        )
    }

    /**
     * The listeners are registered here, before any sheet can be shown, so a button result always
     * finds its handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogResultListener(REQUEST_KEY_CONTINUE_TOPUP) {
            analyticManager.trackEventModel(
                TopupEvent.PromptContinueTopup(
                    bankTopupDetails.topupInput,
                    bankTopupDetails.referenceId
                )
            )
        }
        setDialogResultListener(REQUEST_KEY_CANCEL_TOPUP) {
            analyticManager.trackEventModel(
                TopupEvent.PromptCancelTopup(
                    bankTopupDetails.topupInput,
                    bankTopupDetails.referenceId
                )
            )
            // A null reference id skips the check, but the top-up is still cancelled.
            bankTopupDetails.referenceId?.let { topupViewModel.startReferenceCheck(it) }
            viewModel.cancelTopup()
        }
        setDialogResultListener(REQUEST_KEY_LEAVE_TOPUP) {
            analyticManager.trackEventModel(
                TopupEvent.PromptExitTopup(
                    bankTopupDetails.topupInput,
                    bankTopupDetails.referenceId
                )
            )
            bankTopupDetails.referenceId?.let { topupViewModel.startReferenceCheck(it) }
            viewModel.cancelTopup()
        }
        setDialogResultListener(REQUEST_KEY_STAY_TOPUP) {
            analyticManager.trackEventModel(
                TopupEvent.PromptExitContinueTopup(
                    bankTopupDetails.topupInput,
                    bankTopupDetails.referenceId
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only top padding is applied from the status and navigation bar insets.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        // Swallows system back, so the screen closes only through a navigation event.
        val backPressedCallback = onBackPressed {
            // Do nothing
        }
        // activity may be null here, in which case the helper receives a null window.
        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))

        // The toolbar is nullable in the binding, so on a layout without it the leave dialog
        // cannot be opened from the header.
        binding.header.toolbar?.setNavigationOnClickListener {
            analyticManager.trackEventModel(
                TopupEvent.PromptDismissTopup(
                    bankTopupDetails.topupInput,
                    bankTopupDetails.referenceId
                )
            )
            showLeaveDialog()
        }

        viewModel.resultEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Results are passed to the shared view model so that its owner, outside this
                // fragment, gets the outcome.
                topupViewModel.emitTopupResult(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.navigationEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The callback above is removed first, or the dispatcher would hand the back to it
                // and the screen would stay.
                backPressedCallback.remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.titleFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.header.toolbar?.title = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A true value takes the same path as the cancel and leave buttons; false is ignored.
        viewModel
            .loadingFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { shouldEmit ->
                if (shouldEmit) {
                    bankTopupDetails.referenceId?.let { topupViewModel.startReferenceCheck(it) }
                    viewModel.cancelTopup()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // True shows the pending dialog at most once; false dismisses it if one exists.
        viewModel
            .warningFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { timeUp ->
                if (timeUp) showConfirmDialog() else alertDialog?.dismiss()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Transactions for other ids are ignored; only this top-up's transaction triggers
        // checkPayment.
        viewModel.transactionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { dto ->
                if (dto.id == bankTopupDetails.transactionId) {
                    checkPayment()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The page is loaded after every collector is set up.
        loadPageUrl(bankTopupDetails.redirectUrl)
    }

    /**
     * Each key links one dialog button to one listener in onCreate, so the keys must stay
     * distinct.
     */
    companion object {
        private const val REQUEST_KEY_STAY_TOPUP = "request_key_topup_stay"
        private const val REQUEST_KEY_LEAVE_TOPUP = "request_key_topup_leave"
        private const val REQUEST_KEY_CANCEL_TOPUP = "request_key_topup_cancel"
        private const val REQUEST_KEY_CONTINUE_TOPUP = "request_key_topup_continue"
    }
}
