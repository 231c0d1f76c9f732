/*
 * Shows a static in-progress layout for card activation, with no bindings, listeners or arguments.
 */
package com.alsaria.zap.loyalty.activation.ui

import com.alsaria.zap.R

/**
 * Shown when still activating mesra card.
 */
internal class ActivationProcessingFragment :
    BaseActivationFragment(R.layout.fragment_mesra_activation_processing) {

    companion object {

        fun newInstance(): ActivationProcessingFragment {
            return ActivationProcessingFragment()
        }
    }
}
