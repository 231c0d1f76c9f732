/*
 * Adapts the shared PIN entry screen to authorize an EV charging session. A PIN accepted by the
 * local EnterPinViewModel is passed to a session view model owned by the parent fragment. That
 * model's status stream then drives the progress indicator and, on Completed, pops the parent's
 * child back stack. Errors from the PIN view model mark the session Failed before the message is
 * shown. All three collectors start in onViewCreated and run only while the view lifecycle is at
 * least STARTED.
 */
package com.alsaria.zap.pininput.usecases.evcharging

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.evcharging.EvChargingStatus
import com.alsaria.zap.ev.session.EvChargingSessionViewModel
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.pininput.EnterPinViewModel
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.forgotpin.ForgotPinActivity
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.onBackPressed
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EvChargingSessionPinFragment : EnterPinFragment() {

    override val viewModel: EnterPinViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so this session state is shared with the parent and outlives
     * this PIN screen; requireParentFragment throws if this fragment is not nested.
     */
    private val sessionViewModel by viewModels<EvChargingSessionViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Set in newInstance and read on back press to return to charger selection for the same
     * station.
     */
    private var evStationId by argument<String>()

    override fun onFingerprintFailed(pin: String) {
        // NO-OP
    }

    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        // The literal "pin" goes along with the chosen security type; the outcome arrives later
        // through pinSubmitted or getViewErrors, not as a return value.
        viewModel.submitPin(pin, "pin", securityType)
    }

    override fun navigateToForgotPinEmail(email: String) {
        // Exactly one contact value is passed; the other argument is null.
        startActivity(ForgotPinActivity.newIntent(requireContext(), null, email))
    }

    override fun navigateToForgotPinPhone(phoneNumber: String) {
        startActivity(ForgotPinActivity.newIntent(requireContext(), phoneNumber, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBackPressed {
            homeNavigationListener.showEvChargerSelect(evStationId)
        }

        sessionViewModel.status
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { status ->
                setProgressVisible(false)
                // Progress is hidden first so every status except Loading leaves it off; Loading
                // followed by Failed shows the indicator and then hides it.
                when (status) {
                    is EvChargingStatus.Loading -> {
                        setProgressVisible(true)
                    }
                    is EvChargingStatus.Completed -> {
                        val parentFragmentManager = requireParentFragment().childFragmentManager
                        // The parent's child back stack is popped, not this fragment's own,
                        // once the session reports Completed.
                        parentFragmentManager.popBackStack()
                    }
                    else -> {
                        // no-op
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each PIN the local view model accepts is handed to the session view model, whose status
        // stream above reacts to the result.
        viewModel.pinSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                sessionViewModel.submitPin(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getViewErrors()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { error ->
                sessionViewModel.pushStatus(EvChargingStatus.Failed)
                // Failed is pushed before the message, so the status collector also hides the
                // progress indicator.
                val message = when (error) {
                    is ViewError.ResourceError -> getString(error.resId)
                    is ViewError.StringError -> error.error
                }
                showErrorMessage(message)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun resetPinEntry() {
        // Clears the typed digits and turns biometrics off, so the next attempt must be typed by
        // hand.
        binding.pinInput.setText("")
        biometricHelper.disableBiometric("passcode_screen")
        biometricHelper.setEnabled(false)
    }

    companion object {
        fun newInstance(
            title: String,
            description: String,
            errorMessage: String?,
            evStationId: String,
        ): EvChargingSessionPinFragment {
            // Fields are assigned on the fresh instance before it is attached, and
            // pinInputArgument is always ActiveCharger for this screen.
            val fragment = EvChargingSessionPinFragment()
            fragment.title = title
            fragment.description = description
            fragment.errorMessage = errorMessage
            fragment.evStationId = evStationId
            fragment.pinInputArgument = PinInputArgument.ActiveCharger
            return fragment
        }
    }
}
