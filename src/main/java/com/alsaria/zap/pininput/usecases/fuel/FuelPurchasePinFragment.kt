/*
 * PIN entry screen that places a fuel order. The entered PIN goes to the fuel purchase view model,
 * which is shared across the purchase graph, and this fragment reacts to that model's status flow.
 * Placing states show progress and placed states close the screen. Errors either show inline or
 * are handed back as a snackbar result while navigation returns to pump selection. Back presses
 * and the header's back button both lead to pump selection. If fingerprint is active, a biometric
 * prompt starts as soon as the view is created.
 */
package com.alsaria.zap.pininput.usecases.fuel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.fuel.purchase.FuelPurchaseViewModel
import com.alsaria.zap.fuel.purchase.FuelPurchaseState
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.forgotpin.ForgotPinActivity
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModel
import com.alsaria.zap.utils.findNavHostFragment
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.ui.SnackbarType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FuelPurchasePinFragment : EnterPinFragment() {

    /**
     * Scoped to this fragment alone, so its PIN input state ends with it.
     */
    private val enterPinViewModelLazy: EnterPinViewModel by viewModels()
    /**
     * Scoped to the purchase graph, so every destination in that graph shares this instance and
     * its order state outlives this screen.
     */
    private val fuelPurchaseViewModelLazy: FuelPurchaseViewModel by hiltNavGraphViewModels(R.id.fuel_purchase_graph)

    override fun onPinEntered(pin: String) {
        // no-op
    }

    override val viewModel: EnterPinViewModel
        get() {
            return enterPinViewModelLazy
        }

    /**
     * The security type is not used here; the outcome arrives later through the status flow
     * collected in onViewCreated.
     */
    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        getFuelPurchaseViewModel().loadOrder(pin)
    }

    override fun navigateToForgotPinEmail(email: String) {
        requireContext().also { context ->
            startActivity(ForgotPinActivity.newIntent(context, null, email))
        }
    }

    override fun navigateToForgotPinPhone(phoneNumber: String) {
        requireContext().also { context ->
            startActivity(ForgotPinActivity.newIntent(context, phoneNumber, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back goes straight to pump selection rather than to the previous entry in this flow's
        // own stack.
        onBackPressed {
            popToAmountInput()
        }

        // The shared model is re-initialized only when restoring from saved state, with no order
        // argument and the saved-state flag set.
        if (!viewDestroyed && savedInstanceState != null) {
            getFuelPurchaseViewModel().initialize(null, isSavedInstanceState = true)
        }

        binding.headerView.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        if (biometricHelper.isFingerprintActive()) {
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this,
                null,
                this,
            )
            analyticManager.trackEventModel(FuelEvent.PinLoadFingerprint("start"))
        }

        // Collection pauses when the view drops below started and resumes when it is started
        // again.
        getFuelPurchaseViewModel().getStatusFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Progress is cleared first for every state, so it stays visible only while one of
                // the placing states is the latest.
                setProgressVisible(visible = false)
                when (it) {
                    is FuelPurchaseState.PlacingD2MOrder,
                    is FuelPurchaseState.PlacingOrder,
                    is FuelPurchaseState.PlacingOrderWithSubsidy,
                    -> setProgressVisible(visible = true)

                    is FuelPurchaseState.OrderPlaced,
                    is FuelPurchaseState.OrderPlacedWithSubsidy,
                    -> {
                        // Pops one entry from the parent fragment's child fragment manager.
                        requireParentFragment().childFragmentManager.popBackStack()
                    }

                    is FuelPurchaseState.InvalidPin -> {
                        handleDomainError(DomainError.StringError(ViewError.StringError(getString(R.string.error_invalid_pin))))
                    }

                    is FuelPurchaseState.PlaceOrderError -> handleDomainError(it.domainError)
                    is FuelPurchaseState.PumpNotAvailable -> deliverSnackbar(getString(R.string.error_pump_not_available), SnackbarType.ERROR)
                    is FuelPurchaseState.BadRequest -> {
                        // override error message if there is errorMessage set in the view model
                        val errorMessage = getFuelPurchaseViewModel().getErrorMessage()
                        // A bad request with no stored message leaves the screen as it is, with
                        // progress hidden.
                        if (errorMessage != null) {
                            handleDomainError(DomainError.StringError(ViewError.StringError(errorMessage)))
                        }
                    }
                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun sendSnackbarResult(snackbarText: String, snackbarType: SnackbarType) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "fuel_purchase_request_key_show_snackbar",
            bundleOf(
                "fuel_purchase_bundle_key_snackbar_message" to snackbarText,
                "fuel_purchase_bundle_key_snackbar_type" to snackbarType,
            ),
        )
        // The inclusive pop removes this PIN screen as well as anything above it in the flow's own
        // controller.
        getNavController().popBackStack(R.id.fuelPurchasePinFragment, true)
    }

    /**
     * Unlike sendSnackbarResult, this first tries to leave the whole flow for pump selection. The
     * result is posted on the activity's fragment manager so that a listener outside this flow can
     * show it.
     */
    private fun deliverSnackbar(snackbarText: String, snackbarType: SnackbarType) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "fuel_purchase_request_key_show_snackbar",
            bundleOf(
                "fuel_purchase_bundle_key_snackbar_message" to snackbarText,
                "fuel_purchase_bundle_key_snackbar_type" to snackbarType,
            ),
        )
        // popBackStack returns true if the back call is successful; otherwise this fragment is popped instead.
        if (!popToAmountInput()) {
            sendSnackbarResult(snackbarText, snackbarType)
        }
    }

    private fun getFuelPurchaseViewModel(): FuelPurchaseViewModel {
        return fuelPurchaseViewModelLazy
    }

    /**
     * The amount input (the pump screen) stands in the graph that holds the purchase flow, outside
     * the flow's own host, whose controller [getNavController] gives.
     */
    private fun popToAmountInput(): Boolean =
        findNavHostFragment().requireParentFragment().findNavController().popBackStack(R.id.pumpSelectFragment, false)

    /**
     * Controller of the nearest navigation host, which is the flow's own graph, as opposed to the
     * parent controller used by popToAmountInput.
     */
    private fun getNavController(): NavController {
        return findNavHostFragment().findNavController()
    }
}
