/*
 * Shows an existing-member screen for a card already tied to the given ID, filled from three
 * arguments set in newInstance. It must sit inside a parent fragment that implements
 * IdentityVerificationListener. onAttach captures that parent or throws, and the switch action
 * later reports onIdentityRejected to it. One feature flag decides which controls appear: when it
 * is on, the switch action and chat button show and the notification view is hidden; when it is
 * off, only the notification view shows. Each click listener is a DebouncedClickListener built
 * with 800L.
 */
package com.alsaria.zap.loyalty.activation.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentExistingMesraMemberBinding
import app.identity.IdentityVerificationListener
import app.featureflags.FeatureFlag
import app.ui.DebouncedClickListener

internal class ExistingMesraMemberFragment :
    BaseActivationFragment(R.layout.fragment_existing_mesra_member) {

    /**
     * Assigned only in onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mesraActivationFlowView: IdentityVerificationListener

    private var idNumber by argument<String>()
    private var idType by argument<String>()
    private var mesraNumber by argument<String>()

    private val binding by viewBinding(FragmentExistingMesraMemberBinding::bind)

    /**
     * Fails fast at attach time when the parent fragment does not implement
     * IdentityVerificationListener, so later clicks never hit an uninitialised lateinit property.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // parentFragment is nullable. A null parent fails the is check and throws too, so hosting
        // directly in an activity is rejected.
        parentFragment.let {
            if (it is IdentityVerificationListener) {
                this.mesraActivationFlowView = it
            } else {
                throw IllegalStateException("need to implement MesraActivationView!")
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The label names don't follow field order: labelTwo holds the ID number, labelThree the
        // ID type and labelFour the card number.
        binding.labelTwo.text = idNumber
        binding.labelThree.text = idType
        binding.labelFour.text = mesraNumber

        binding.labelOne.apply {
            setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Hands the decision back to the parent captured in onAttach instead of
                    // navigating from here.
                    mesraActivationFlowView.onIdentityRejected()
                }
            })
            // When the flag is on, this switch action shows. When it is off, GONE removes it from
            // the layout entirely.
            visibility = if (featureManager.getBoolean(FeatureFlag.APP_LOYALTY_MEMBER_SWITCH_TO_PHYSICAL)) View.VISIBLE else View.GONE
        }

        binding.actionButton.apply {
            setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Uses the same activation-fail chat tag as the error screen.
                    navigator.startLiveChat(ZendeskChatTag.LOYALTY_CARD_ACTIVATION_FAIL)
                }
            })
            visibility = if (featureManager.getBoolean(FeatureFlag.APP_LOYALTY_MEMBER_SWITCH_TO_PHYSICAL)) View.VISIBLE else View.GONE
        }

        binding.notificationView.apply {
            setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigator.startLiveChat(ZendeskChatTag.LOYALTY_CARD_ACTIVATION_FAIL)
                }
            })
            // This is inverted relative to the two controls above. For a given flag reading, chat
            // is offered through either actionButton or notificationView, never both.
            visibility = if (featureManager.getBoolean(FeatureFlag.APP_LOYALTY_MEMBER_SWITCH_TO_PHYSICAL)) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /**
         * The order here is ID number, ID type, card number, unlike
         * ActivationFailFragment.newInstance, which takes the card number first. All three are
         * plain strings, so swapped arguments still compile.
         */
        fun newInstance(
            idNumber: String,
            idType: String,
            mesraNumber: String,
        ): ExistingMesraMemberFragment =
            ExistingMesraMemberFragment().apply {
                this.idNumber = idNumber
                this.idType = idType
                this.mesraNumber = mesraNumber
            }
    }
}
