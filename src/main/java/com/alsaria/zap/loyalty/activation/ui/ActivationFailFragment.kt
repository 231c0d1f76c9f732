/*
 * Shows the activation-failed screen with the card number, ID type and ID number given to
 * newInstance. It offers three actions: live chat tagged as unable to activate, going back, or
 * retrying activation. The three values are stored through argument delegates in newInstance and
 * read back into the labels in onViewCreated.
 */
package com.alsaria.zap.loyalty.activation.ui

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentMesraActivationFailBinding

internal class ActivationFailFragment :
    BaseActivationFragment(R.layout.fragment_mesra_activation_fail) {

    private val binding by viewBinding(FragmentMesraActivationFailBinding::bind)

    private var mesraNumber by argument<String>()
    private var idType by argument<String>()
    private var idNumber by argument<String>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The label names don't follow field order: labelSix holds the card number, labelFive the
        // ID type and labelFour the ID number.
        binding.labelSix.text = mesraNumber
        binding.labelFive.text = idType
        binding.labelFour.text = idNumber

        binding.labelTwo.setOnClickListener(::onChatClick)

        binding.labelThree.setOnClickListener(::onBackClick)
        binding.labelOne.setOnClickListener(::onActivateClick)
    }

    private fun onChatClick(@Suppress("unused_parameter") view: View) {
        navigator.startLiveChat(ZendeskChatTag.LOYALTY_CARD_UNABLE_TO_ACTIVATE)
    }

    private fun onBackClick(@Suppress("unused_parameter") view: View) {
        navigateBack()
    }

    private fun onActivateClick(@Suppress("unused_parameter") view: View) {
        // With flags 0, this pops every entry above the back-stack entry named activate_mesra and
        // keeps that entry on top, so retrying returns to that screen. It uses the activity's
        // fragment manager rather than a parent's.
        requireActivity().supportFragmentManager.popBackStack("activate_mesra", 0)
    }

    companion object {

        /**
         * The card number comes first, then the ID type, then the ID number. Each is assigned to
         * its delegate before the fragment is attached.
         */
        fun newInstance(
            mesraNumber: String,
            idType: String,
            idNumber: String,
        ): ActivationFailFragment {
            return ActivationFailFragment().apply {
                this.mesraNumber = mesraNumber
                this.idType = idType
                this.idNumber = idNumber
            }
        }
    }
}
