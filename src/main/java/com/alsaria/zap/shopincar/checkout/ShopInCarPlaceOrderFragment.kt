/*
 * Runs the final step of an in-car shop checkout: it asks for a PIN in a separate activity,
 * submits the order through the view model and reacts to the view model's flows. An OK result from
 * the PIN screen calls submitOrder, which shows the placing layout and calls placeOrder; any other
 * result leaves the fragment. A non-null orderState shows the placing layout, each emitted order
 * is handed back as JSON through a fragment result before the checkout is closed, and events
 * either show the error screen or reopen the PIN screen with a message. confirmedPin is kept so a
 * retry from the error screen can resubmit without asking for the PIN again.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentShopInCarPlaceOrderBinding
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.view.NavigationType
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ShopInCarPlaceOrderFragment : BaseFragment(R.layout.fragment_shop_in_car_place_order) {
    private val binding by viewBinding(FragmentShopInCarPlaceOrderBinding::bind)
    private val viewModel: ShopInCarPlaceOrderViewModel by viewModels()
    /**
     * Last PIN returned by the PIN screen; the retry button reuses it through submitOrder.
     */
    private var confirmedPin: String? = null

    private val pinInputLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra becomes an empty string, which submitOrder treats as blank, so the
            // PIN screen opens again.
            confirmedPin = result.data?.getStringExtra("EXTRA_RESULT_CONFIRMED_PIN").orEmpty()
            submitOrder()
        } else {
            // Any result other than OK, such as backing out of the PIN screen, pops this fragment.
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back is blocked while the order is being placed
        onBackPressed {
            if (binding.layoutPlaceOrder.isVisible) {
                Toast.makeText(requireContext(), R.string.payment_cannot_be_cancelled, Toast.LENGTH_SHORT).show()
            } else {
                // The callback is removed first so the dispatcher call below reaches the next
                // handler instead of this one again.
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Launched only on first creation, so a recreated view does not open a second PIN screen.
        if (savedInstanceState == null) {
            launchPinInput()
        }

        // Null states are skipped; any non-null state is shown as an order in progress.
        viewModel.orderState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showPlaceOrderLayout()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.orders.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { orderDto ->
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_key_shop_in_car_order_placed",
                    bundleOf("bundle_key_shop_in_car_order_json" to Gson().toJson(orderDto)),
                )
                // With inclusive set to true, the checkout fragment is popped as well as this one.
                findNavController().popBackStack(R.id.shopInCarCheckoutFragment, true)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    // DefaultState is handled as a failed order and shows the error screen with
                    // its retry button.
                    PinEntryState.DefaultState -> showErrorScreen()
                    // InvalidPinState reopens the PIN screen with a generic message, while
                    // ErrorState passes on its own message.
                    PinEntryState.InvalidPinState -> launchPinInput(getString(R.string.str_something_went_wrong))
                    is PinEntryState.ErrorState -> launchPinInput(it.errorMessage)
                }
                // An error screen is shown again on a recreated view; a PIN request is not replayed.
                if (it is PinEntryState.ErrorState || it == PinEntryState.InvalidPinState) {
                    viewModel.clearEvents()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun submitOrder() {
        val pin = confirmedPin
        if (!pin.isNullOrBlank()) {
            showPlaceOrderLayout()
            viewModel.placeOrder(pin)
        } else {
            // No PIN entered yet, ask for it again
            launchPinInput()
        }
    }

    private fun setupHeader() {
        binding.layoutHeader.setTextButtonEnabled(true)
        binding.layoutHeader.setTextButtonText(getString(R.string.contact_support))
        binding.layoutHeader.setTextButtonClickListener {
            navigationListener.startLiveChat(ZendeskChatTag.STORE_PURCHASE_FAIL)
        }
    }

    /**
     * The PIN screen shows the view model's total and the store name; errorMessage is null for a
     * first prompt.
     */
    private fun launchPinInput(errorMessage: String? = null) {
        val argument = PinInputArgument.ShopInCarPurchase(
            viewModel.total,
            getStoreName(),
            errorMessage,
        )
        val intent = PinInputActivity.newIntent(requireActivity(), argument)
        pinInputLauncher.launch(intent)
        // Zero resources turn off the transition animation between this screen and the PIN screen.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun showPlaceOrderLayout() {
        // Hiding the navigation icon, together with the back handler, keeps the user on this
        // screen while the order is placed.
        binding.layoutHeader.getToolbar()?.navigationIcon = null
        binding.layoutPlaceOrder.isVisible = true
        binding.layoutHeader.isVisible = true
        setupHeader()
        binding.layoutPlaceOrder.isVisible = true
        binding.layoutError.isVisible = false
    }

    private fun getStoreName(): String {
        // isMesra takes precedence; otherwise the store's name is used, or a generic title when
        // the store or its name is null.
        return if (viewModel.store?.isMesra == true) {
            getString(R.string.str_mesra_point_app_name)
        } else {
            viewModel.store?.name ?: getString(R.string.str_zap_points_pay_with_balance_title)
        }
    }

    private fun showErrorScreen() {
        // The close button goes through the back dispatcher; with layoutPlaceOrder hidden, the
        // back handler removes itself and lets navigation proceed.
        binding.layoutHeader.setNavigationType(NavigationType.CLOSE)
        binding.layoutHeader.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        setupHeader()
        binding.layoutPlaceOrder.isVisible = false
        binding.layoutError.isVisible = true

        // Retry resubmits the stored confirmedPin, or asks for a PIN again if none was stored.
        binding.actionButton.setOnDebouncedClickListener {
            // The replayed error is cleared on retry, so it does not come back while the retry runs.
            viewModel.clearEvents()
            showPlaceOrderLayout()
            submitOrder()
        }
    }

    companion object
}
