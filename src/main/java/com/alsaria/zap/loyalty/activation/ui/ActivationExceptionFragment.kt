/*
 * Shows the card-activation error screen, where tapping the title opens live chat tagged as an
 * activation failure.
 */
package com.alsaria.zap.loyalty.activation.ui

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentMesraActivationExceptionBinding

/**
 * Shown when activating mesra card encountered an error
 */
internal class ActivationExceptionFragment :
    BaseActivationFragment(R.layout.fragment_mesra_activation_exception) {

    private val binding by viewBinding(FragmentMesraActivationExceptionBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The method reference passes the tapped view to onChatClick, which ignores it. The title
        // view itself acts as the chat trigger.
        binding.title.setOnClickListener(::onChatClick)
    }

    private fun onChatClick(@Suppress("unused_parameter") view: View) {
        navigator.startLiveChat(ZendeskChatTag.LOYALTY_CARD_ACTIVATION_FAIL)
    }

    companion object {

        /**
         * Takes no parameters, so the fragment carries no argument state.
         */
        fun newInstance(): ActivationExceptionFragment {
            return ActivationExceptionFragment()
        }
    }
}
