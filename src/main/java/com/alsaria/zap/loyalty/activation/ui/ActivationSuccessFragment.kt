/*
 * Shows the activation-success screen, with a back action on titleOne that goes through
 * navigateBack. When the fragment is created with linkExistingCard true, titleThree and titleTwo
 * get link-existing-card wording; otherwise the layout's own text stays.
 */
package com.alsaria.zap.loyalty.activation.ui

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentMesraActivationSuccessBinding

internal class ActivationSuccessFragment :
    BaseActivationFragment(R.layout.fragment_mesra_activation_success) {

    private val binding by viewBinding(FragmentMesraActivationSuccessBinding::bind)

    private var linkExistingCard by argument<Boolean>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleOne.setOnClickListener(::onBackClick)

        // Only the true case changes the text. When the flag is false, the layout's default
        // success wording stays, so no else branch is needed.
        if (linkExistingCard) {
            binding.titleThree.text = getString(R.string.loyalty_link_existing_card_success_message)
            binding.titleTwo.text = getString(R.string.loyalty_link_existing_card_success_details)
        }
    }

    private fun onBackClick(@Suppress("unused_parameter") view: View) {
        navigateBack()
    }

    companion object {

        /**
         * The flag is stored through the argument delegate here and read back in onViewCreated to
         * choose the wording.
         */
        fun newInstance(linkExistingCard: Boolean): ActivationSuccessFragment {
            return ActivationSuccessFragment().apply {
                this.linkExistingCard = linkExistingCard
            }
        }
    }
}
