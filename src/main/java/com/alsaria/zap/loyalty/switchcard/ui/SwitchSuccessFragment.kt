/*
 * Success screen of the card switch flow. newInstance packs a balance and a reminder flag into the
 * arguments, and onViewCreated reads them back. A usable balance replaces the subtitle with a
 * two-font message. The reminder flag reveals an activation section whose button leaves the flow
 * and then opens activation.
 */
package com.alsaria.zap.loyalty.switchcard.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentMesraSwitchSuccessBinding
import com.alsaria.zap.ui.view.CustomTypefaceSpan
import com.alsaria.zap.utils.viewBinding
import base.BaseViewModel

class SwitchSuccessFragment : SwitchBaseFragment(R.layout.fragment_mesra_switch_success) {
    private val binding by viewBinding(FragmentMesraSwitchSuccessBinding::bind)

    override val viewModel: BaseViewModel by viewModels()

    /**
     * Stays empty when the fragment has no arguments, which hides the balance message.
     */
    private var balance = ""

    private var showActivationReminder = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            balance = bundle.getString(ARG_BALANCE)!!
            showActivationReminder = bundle.getBoolean(ARG_SHOW_ACTIVATION_REMINDER)
        }

        // The balance message is only shown for a non-zero balance
        balance.takeIf { it.isNotEmpty() && it != "0" }?.let { balance ->
            val robotoRegularFont = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
            val robotoMediumFont = ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)

            // The trailing space separates the two sentences and belongs to the medium-font range
            // below.
            val firstMessage = getString(R.string.mesra_switch_message_balance_f, balance) + " "
            val secondMessage = getString(R.string.mesra_switch_message_balance_s)
            val message = firstMessage + secondMessage

            val spannableBalanceMessage = SpannableString(message)
            // Medium font covers the first sentence and its space, from index 0 up to
            // firstMessage.length. For example, with a 20-character first part, that is characters
            // 0 to 19.
            spannableBalanceMessage.setSpan(
                CustomTypefaceSpan("", robotoMediumFont),
                0,
                firstMessage.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )
            // Regular font covers the rest. Starting at the same index leaves no gap or overlap
            // between the two spans.
            spannableBalanceMessage.setSpan(
                CustomTypefaceSpan("", robotoRegularFont),
                firstMessage.length,
                spannableBalanceMessage.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )

            // Replaces whatever subtitle text the layout supplies; without a usable balance that
            // text is left as it is.
            binding.subtitleView.text = spannableBalanceMessage
        }

        if (showActivationReminder) {
            showActivationReminderUi()
        }
    }

    private fun showActivationReminderUi() {
        binding.llActivation.isVisible = true
        binding.button.setOnClickListener {
            // The flow is popped before the navigator is asked for activation, so the back stack
            // is cleared of the switch screens first.
            navigateBack()
            navigationListener.navigator.navigateToActivation()
        }
        // Tapping the title only leaves the flow, without opening activation.
        binding.titleView.setOnClickListener {
            navigateBack()
        }
    }

    companion object {
        private const val ARG_BALANCE = "arg_balance"
        private const val ARG_SHOW_ACTIVATION_REMINDER = "arg_show_activation_reminder"

        /**
         * The defaults give an empty balance and no reminder, so a bare call shows neither extra.
         */
        fun newInstance(balance: String = "", showActivationReminder: Boolean = false): SwitchSuccessFragment = SwitchSuccessFragment().apply {
            arguments = bundleOf(ARG_BALANCE to balance, ARG_SHOW_ACTIVATION_REMINDER to showActivationReminder)
        }
    }
}
