/*
 * Hosts the GrabPay top-up web page and turns its final redirect into a payment outcome. On view
 * creation it loads the redirect URL from the fragment argument, then inspects every URL change.
 * An error query parameter goes to the view model's error path; otherwise a recognised txStatus
 * goes to its charge-status handler. Events the view model emits are relayed to the shared
 * TopupViewModel while the view is at least started.
 */
package com.alsaria.zap.payments.topup

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentTopupGrabpayProcessBinding
import com.alsaria.zap.payments.webview.PaymentWebFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.findViewModelStoreOwner
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

open class TopupGrabPayProcessFragment : PaymentWebFragment(R.layout.fragment_topup_grabpay_process) {

    private val binding by viewBinding(FragmentTopupGrabpayProcessBinding::bind)

    private var grabPayTopupDetails: GrabPayTopupDetails by argument()

    override val viewModel: TopupGrabPayProcessViewModel by viewModels()
    /**
     * Resolved against the owner returned by findViewModelStoreOwner rather than this fragment, so
     * the relayed result reaches whichever screen shares that store.
     */
    private val detailsViewModel: TopupViewModel by viewModels(ownerProducer = { findViewModelStoreOwner() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses are routed to cancelling the top-up in the view model.
        onBackPressed {
            viewModel.cancelGrabPayTopup()
        }

        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))
        binding.headerView.toolbar?.title = getString(R.string.title_grab_pay_transfer)
        binding.headerView.toolbar?.setNavigationOnClickListener { onNavigationClick() }

        loadPageUrl(grabPayTopupDetails.redirectUrl)

        // flowWithLifecycle pauses collection below STARTED, and the view lifecycle scope cancels
        // it when the view is destroyed, so events are never forwarded to a destroyed view.
        viewModel.emitEvents().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { emitTopupResult ->
            detailsViewModel.emitTopupResult(emitTopupResult)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * When GrabPay redirection responses, it redirects to the URL that we provided,
     * add query param "txStatus" to the URL that we provided
     * and has a query param "error" if an error has been thrown
     */
    override fun onUrlUpdated(view: WebView?, url: String?, isReload: Boolean) {
        super.onUrlUpdated(view, url, isReload)
        val uri = Uri.parse(url)
        val txStatus = uri.getQueryParameter("txStatus")
        val error = uri.getQueryParameter("error")
        // An error parameter takes precedence even if txStatus is also present:
        // ?txStatus=failed&error=x reports only the error.
        if (error == null) handleTxStatus(txStatus) else viewModel.onPaymentError(error)
    }

    private fun handleTxStatus(txStatus: String?) {
        // Only these four values are forwarded; a missing or unrecognised txStatus is ignored.
        when (txStatus) {
            "success" -> viewModel.handleChargeStatus("success")
            "failed" -> viewModel.handleChargeStatus("failed")
            "processing" -> viewModel.handleChargeStatus("processing")
            "cancelled" -> viewModel.handleChargeStatus("cancelled")
        }
    }

    private fun onNavigationClick() {
        // Dispatching through onBackPressedDispatcher makes the toolbar arrow take the same path
        // as the system back button.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object
}
