/*
 * Shows a caller-supplied set of circle payment methods in three lists (credit cards, wallets and
 * top-up options) that are filled from the view model's screenState, and reports the chosen method
 * back through callbacks. Arguments are set in newInstance. The host must then call
 * setOnClickListeners, because the callbacks live in plain fields that stay null until set and are
 * not kept in the arguments bundle. All three adapters route taps to the same private handlers,
 * which mostly close this screen first and then notify the host or navigate. The backdrop turns
 * translucent 450 ms after start and turns dimmed again when the screen is closed.
 */
package com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.databinding.FragmentCirclesSelectPaymentMethodBinding
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.ewallet.walletdetail.WalletDetailFragment
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.passthrough.PaymentMethodItemAdapter
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import dev.chrisbanes.insetter.applyInsetter
import extensions.addFragment
import app.ui.showSnackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CirclesSelectPaymentMethodFragment : BaseFragment(R.layout.fragment_circles_select_payment_method) {

    private val binding by viewBinding(FragmentCirclesSelectPaymentMethodBinding::bind)
    private val viewModel by viewModels<SelectPaymentMethodViewModel>()

    /**
     * Used only to map a tapped Wallet back to its CirclesPaymentMethod by matching id.
     */
    private var paymentMethods: List<CirclesPaymentMethod> by argument()
    private var hasCardTransaction: Boolean by argument()
    private var currentPaymentMethodId: String? by nullableArgument()

    /**
     * Invoked with a safe call, so a choice made before setOnClickListeners runs closes the screen
     * but reaches no one.
     */
    private var onWalletClickListener: ((CirclesPaymentMethod) -> Unit)? = null
    private var onNewCreditCardClickListener: (() -> Unit)? = null

    /**
     * All three adapters are built the same way. Positional lambdas send each event to the
     * handlers below, the empty lambdas ignore their events, and the final false is passed through
     * as is.
     */
    private val walletsAdapter = PaymentMethodItemAdapter(
        {
            onBannerClick()
        },
        { wallet ->
            onPaymentMethodClick(wallet = wallet)
        },
        {
            onTopUp(it)
        },
        {},
        {
            onDuitnowTransferClick()
        },
        {
            onAddCardClick()
        },
        {},
        {},
        false,
    )

    private val topUpAdapter = PaymentMethodItemAdapter(
        {
            onBannerClick()
        },
        { wallet ->
            onPaymentMethodClick(wallet = wallet)
        },
        {
            onTopUp(it)
        },
        {},
        {
            onDuitnowTransferClick()
        },
        {
            onAddCardClick()
        },
        {},
        {},
        false,
    )

    private val creditCardAdapter = PaymentMethodItemAdapter(
        {
            onBannerClick()
        },
        { wallet ->
            onPaymentMethodClick(wallet = wallet)
        },
        {
            onTopUp(it)
        },
        {},
        {
            onDuitnowTransferClick()
        },
        {
            onAddCardClick()
        },
        {},
        {},
        false,
    )

    /**
     * Closes this screen before notifying the host, so the host reacts after the pop has been
     * requested.
     */
    private fun onAddCardClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
        onNewCreditCardClickListener?.invoke()
    }

    /**
     * Closes this screen, then opens the external page in a custom tab.
     */
    private fun onBannerClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
        CustomTabsHelper.openUrl(requireActivity(), "https://www.wallet-app.example/add-bank-card")
    }

    /**
     * Unlike the other handlers, this does not close the screen; the wallet detail screen is added
     * on top with addToBackStack set to true.
     */
    private fun onDuitnowTransferClick() {
        requireActivity().addFragment(WalletDetailFragment.newInstance(), addToBackStack = true)
    }

    /**
     * The outcome depends on the tapped item. If no method has the wallet's id (for example "w1"
     * is absent), nothing happens. A wallet under maintenance shows an error snackbar and the
     * screen stays open. An expired method closes the screen and starts the card-expired flow
     * instead of notifying the listener. Any other method closes the screen and passes the matched
     * CirclesPaymentMethod to the listener.
     */
    private fun onPaymentMethodClick(wallet: Wallet) {
        val method = paymentMethods.firstOrNull {
            it.id == wallet.id
        }
        val screenMethod = method ?: return

        if (wallet.isMaintenance) {
            requireActivity().showSnackbar(getString(R.string.error_payment_method_maintenance), SnackbarType.ERROR)
            return
        }

        if (screenMethod.isExpired) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            navigationListener.homeNavigationListener.showCardExpired(
                wallet,
                "Pay",
                PassThroughSource.FAMILY_WALLET,
            )
            return
        }

        requireActivity().onBackPressedDispatcher.onBackPressed()
        onWalletClickListener?.invoke(screenMethod)
    }

    /**
     * Opens the top-up flow with a fixed TopupSource and leaves this screen open.
     */
    private fun onTopUp(wallet: Wallet) {
        navigationListener.homeNavigationListener.showTopup(TopupSource.SETEL_SHARE)
    }

    fun setOnClickListeners(onWalletClickListener: (CirclesPaymentMethod) -> Unit, onNewCreditCardClickListener: () -> Unit) {
        this.onWalletClickListener = onWalletClickListener
        this.onNewCreditCardClickListener = onNewCreditCardClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once for each fragment creation, not each view creation, so returning from the
        // back stack does not log it again.
        analyticManager.trackEventModel(PaymentEvent.PaymentMethodList("Circle"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView2.adapter = walletsAdapter
            recyclerView3.adapter = topUpAdapter
            recyclerView1.adapter = creditCardAdapter
            layoutPaymentMethods.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = true)
                }
            }
        }

        // flowWithLifecycle collects only while the view is at least STARTED. Each new state
        // replaces all three lists. The destructuring order (cards, wallets, top-up) follows the
        // state's component order, not the order of the adapters.
        viewModel.screenState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (creditCards, wallets, topUpOptions) ->
                walletsAdapter.submitList(wallets)
                topUpAdapter.submitList(topUpOptions)
                creditCardAdapter.submitList(creditCards)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        with(binding) {
            // The 800 ms debounce stops a double tap from popping twice, which could close the
            // screen underneath. The backdrop is dimmed before the pop so the translucent overlay
            // does not linger during the exit.
            buttonClose.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        linearLayout2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.text_dimmed))
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                },
            )

            // Tapping the backdrop closes the screen the same way as the close button.
            with(linearLayout2) {
                setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            setBackgroundColor(ContextCompat.getColor(context, R.color.text_dimmed))
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    },
                )
            }
        }

        // Runs on the fragment's scope once STARTED. The 450 ms delay lets the entry happen before
        // the backdrop switches to the translucent colour.
        lifecycleScope.launchWhenStarted {
            delay(450L)
            binding.linearLayout2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_15))
        }
    }

    companion object {
        /**
         * Every value is written through the argument delegates, so it survives recreation.
         * currentPaymentMethodId is non-null here even though its delegate allows null.
         */
        fun newInstance(
            hasCardTransaction: Boolean,
            currentPaymentMethodId: String,
            wallets: List<CirclesPaymentMethod>,
        ): CirclesSelectPaymentMethodFragment {
            return CirclesSelectPaymentMethodFragment().apply {
                this.hasCardTransaction = hasCardTransaction
                this.currentPaymentMethodId = currentPaymentMethodId
                paymentMethods = wallets
            }
        }
    }
}
