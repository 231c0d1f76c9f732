/*
 * Provides the PIN entry screen for resending a circle invitation by extending EnterPinFragment.
 * It sets its own title, description and keypad fingerprint option before the base creation runs.
 * Each submitted PIN is sent to the view model together with the invitation token and member id
 * stored as fragment arguments. Error messages from the view model are shown while the view is
 * active.
 */
package com.alsaria.zap.pininput.usecases.invitation

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import com.alsaria.zap.utils.argument
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CirclesResendInvitationVerifyPinFragment : EnterPinFragment() {

    companion object {
        /**
         * Both values go through the argument delegates, so they are stored before the fragment is
         * attached.
         */
        fun newInstance(invitationToken: String, memberId: String) =
            CirclesResendInvitationVerifyPinFragment().apply {
                this.invitationToken = invitationToken
                this.memberId = memberId
            }
    }

    override val viewModel by viewModels<CirclesResendInvitationVerifyPinViewModel>()

    private var invitationToken by argument<String>()
    private var memberId by argument<String>()

    override val source: EventValue
        get() = EventValue.SOURCE_CIRCLES

    override fun onCreate(savedInstanceState: Bundle?) {

        // These are assigned before super.onCreate, so they are already set when the base class's
        // creation runs.
        this.title = getString(R.string.resend_invitation)
        // A quantity of 1 selects the singular form of the plural resource.
        this.description = resources.getQuantityString(R.plurals.resend_invitation_description,1)
        this.screenHasFingerprintButtonInKeypad = true
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        super.setupView()

        // Collection runs only while the view lifecycle is at least STARTED and stops when the
        // view is destroyed.
        viewModel.errorMessageFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { message ->
                showErrorMessage(message)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A failed fingerprint attempt does nothing here.
     */
    override fun onFingerprintFailed(pin: String) = Unit

    /**
     * The security type is ignored, so every submission is verified with the stored token, member
     * id and the entered PIN.
     */
    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        viewModel.verifyPin(invitationToken, memberId, pin)
    }
}
