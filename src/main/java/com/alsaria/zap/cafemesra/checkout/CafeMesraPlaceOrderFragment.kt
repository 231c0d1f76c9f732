/*
 * Places an order behind a PIN prompt and shows its progress or failure in a Compose screen. When
 * the view is first created, the fragment shows the loading state and opens a PIN entry activity,
 * then passes the confirmed PIN to the view model. Each order emitted by the view model is turned
 * into JSON and used to open the order details screen, and this fragment is removed from the back
 * stack. Checkout events either ask for the PIN again with a message or switch the screen to an
 * error state. Back presses show a toast while the order is being placed, and leave the screen
 * once an error is shown.
 */
package com.alsaria.zap.cafemesra.checkout

import android.app.Activity
import com.alsaria.zap.utils.navigateWithOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.onBackPressed
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.AppTheme

class CafeMesraPlaceOrderFragment : BaseFragment() {

    private val viewModel: CheckoutViewModel by viewModels()

    /**
     * This is Compose state that getUiState reads inside setContent, so every setUiState call
     * recomposes the screen. It is a fragment field, so it lasts as long as the fragment instance.
     */
    private val uiState = mutableStateOf<PlaceOrderState>(PlaceOrderState.PlacingOrder)

    private var pinCode: String? = null

    private val pinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the activity returns OK without the extra, pinCode becomes an empty string.
            // submitOrder treats that as blank and asks for the PIN again instead of placing the
            // order.
            pinCode = result.data?.getStringExtra("EXTRA_RESULT_CONFIRMED_PIN") ?: ""
            submitOrder()
        } else {
            // Pin input cancelled, navigate back to previous screen
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the view's lifecycle rather than the fragment's, so it
        // is torn down each time the view is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
            AppTheme {
                CafeMesraPlaceOrderScreen(
                    state = getUiState(),
                    onHelpClick = {
                        navigationListener.startLiveChat(ZendeskChatTag.APP_CAFE_MESRA_PURCHASE_FAIL)
                    },
                    onCloseClick = { handleErrorState() },
                    onGotItClick = { handleErrorState() },
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        registerBackHandler()
        showLoading()
        // Saved state means the fragment was recreated, and a PIN screen was already launched for
        // it. Skipping the launch avoids stacking a second PIN activity.
        if (savedInstanceState == null) {
            requestPinInput()
        }

        viewModel.orders
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { order ->
                val navController = findNavController()
                // The order is passed as a JSON string argument, so the details destination has to
                // parse it back into an order.
                val arg = Gson().toJson(order)
                // Popping up to placeOrderFragment inclusively removes this screen, so pressing
                // back from the order details never comes back to the loading or error state.
                navController.navigateWithOptions(
                    NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails(
                        orderDetails = arg,
                    ),
                    NavOptions.Builder()
                        .setEnterAnim(android.R.anim.fade_in)
                        .setExitAnim(android.R.anim.fade_out)
                        .setPopUpTo(R.id.placeOrderFragment, true)
                        .build(),
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    is CheckoutEvent.ErrorMessage -> requestPinInput(event.errorMessage)
                    // Both PIN errors send the user back to PIN entry with a message. The screen
                    // stays in the loading state, and no error state is shown.
                    CheckoutEvent.InvalidPin -> {
                        val message = getString(R.string.you_have_entered_invalid_pin)
                        requestPinInput(message)
                    }
                    // Only this event sets isOutletAvailable to false. That makes handleErrorState
                    // leave by popping the home graph instead of doing a normal back press.
                    CheckoutEvent.OutletNotAvailable -> showErrorMessage(
                        title = getString(R.string.outlet_closed_title),
                        description = getString(R.string.outlet_closed_description),
                        isOutletAvailable = false,
                    )
                    else -> showErrorMessage(
                        title = getString(R.string.something_went_wrong_title),
                        description = getString(R.string.something_went_wrong_desc),
                        isOutletAvailable = true,
                    )
                }
                // An error state is shown again on a recreated view; a PIN request is not replayed.
                if (event is CheckoutEvent.ErrorMessage || event == CheckoutEvent.InvalidPin) {
                    viewModel.clearEvents()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun registerBackHandler() {
        onBackPressed { handleBackPressed(this) }
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        when (val state = getUiState()) {
            PlaceOrderState.PlacingOrder ->
                Toast.makeText(requireContext(), R.string.please_wait, Toast.LENGTH_SHORT).show()
            is PlaceOrderState.Error -> {
                // The callback is removed before leaving. Otherwise the back press sent by
                // dispatchBackPress would reach this same handler again instead of the default
                // back behaviour.
                callback.remove()
                handleErrorState(state)
            }
        }
    }

    /**
     * The default argument reads the current state. If the state is PlacingOrder, the cast gives
     * null, the comparison with false fails, and the code falls to dispatchBackPress.
     */
    private fun handleErrorState(
        currentErrorState: PlaceOrderState.Error? = getUiState() as? PlaceOrderState.Error,
    ) {
        // An unavailable outlet pops the back stack; any other error falls back to the default back behaviour
        if (currentErrorState?.isOutletAvailable == false) {
            popToPreviousScreen()
        } else {
            dispatchBackPress()
        }
    }

    private fun dispatchBackPress() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun popToPreviousScreen() {
        // With inclusive set to true, everything down to and including homeNavGraph is popped.
        findNavController().popBackStack(R.id.homeNavGraph, true)
    }

    private fun showLoading() {
        setUiState(PlaceOrderState.PlacingOrder)
    }

    private fun showErrorMessage(
        title: String,
        description: String,
        isOutletAvailable: Boolean,
    ) {
        setUiState(
            PlaceOrderState.Error(
                title = title,
                description = description,
                isOutletAvailable = isOutletAvailable,
            ),
        )
    }

    private fun requestPinInput(errorMessage: String? = null) {
        val argument = PinInputArgument.CafeMesraPurchase(errorMessage)
        val intent = PinInputActivity.newIntent(requireActivity(), argument)
        pinLauncher.launch(intent)
        // Passing zero for both animations suppresses the transition, so the PIN activity appears
        // without a visible change of screen.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun submitOrder() {
        // A null or blank PIN opens PIN entry again with no error message, so an empty PIN is
        // never sent to placeOrder.
        if (pinCode.isNullOrBlank()) {
            requestPinInput()
        } else {
            // The check above rules out null here, which the !! operator relies on.
            viewModel.placeOrder(pinCode!!)
        }
    }

    private fun setUiState(state: PlaceOrderState) {
        uiState.value = state
    }

    private fun getUiState() = uiState.value
}
