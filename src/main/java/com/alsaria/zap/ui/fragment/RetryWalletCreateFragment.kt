/*
 * Tracks and handles the wallet-creation failure screen. On creation, the flow type passed to
 * newInstance selects which analytics view event is logged. The controls then send the user back
 * to auth, open a live chat tagged for the failure, or finish the activity with RESULT_OK.
 */
package com.alsaria.zap.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentRetryWalletCreateBinding

/**
 * Failure screen for creating wallet during login or registration
 */
class RetryWalletCreateFragment : BaseFragment(R.layout.trading_result) {

    private val bindingDelegate = viewBinding(FragmentRetryWalletCreateBinding::bind)
    private val binding by bindingDelegate

    /**
     * This is read from the arguments on every access. It throws if there are no arguments, or if
     * the stored value is missing or of another type.
     */
    private val flowType: CreateWalletFlowType
        get() = requireArguments().getSerializable(ARG_FLOW_TYPE) as CreateWalletFlowType

    companion object {
        private const val ARG_FLOW_TYPE = "arg_flow_type"

        /**
         * The enum travels in the Bundle as a Serializable.
         */
        fun newInstance(flowType: CreateWalletFlowType) = RetryWalletCreateFragment().also { f ->
            f.arguments = bundleOf(
                ARG_FLOW_TYPE to flowType,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The when is exhaustive over both flow types, so adding a type requires adding its event
        // here.
        val event = when (flowType) {
            CreateWalletFlowType.REGISTRATION -> EventName.REGISTRATION_PIN_ERROR_VIEW
            CreateWalletFlowType.LOGIN_NO_WALLET -> EventName.LOGIN_PIN_ERROR_VIEW
        }
        analyticManager.trackEvent(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back goes to the auth screen instead of popping the back stack, and the close icon does
        // the same.
        onBackPressed {
            navigationListener.showAuth()
        }
        binding.iconOne.setOnClickListener {
            navigationListener.showAuth()
        }
        binding.label.setOnClickListener {
            navigationListener.startLiveChat(ZendeskChatTag.REGISTRATION_FAILED_RETRY)
        }
        binding.actionButton.setOnClickListener {
            // The result is set before finish so it is delivered with the closing activity.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
