/*
 * Drives a one-time-code login confirmation screen. While attached, it listens for SMS retrieval
 * broadcasts and passes any received code to onOtpEntered, which subclasses override. It also
 * manages the pin field, the keyboard, a help tooltip and inset padding for the keypad. The
 * receiver lives from onAttach to onDetach, so onOtpEntered can run whenever the fragment is
 * attached, not only while its view exists.
 */
package com.alsaria.zap.ui.fragment

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.core.view.updatePadding
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.databinding.FragmentOtpLoginConfirmBinding
import dev.chrisbanes.insetter.applyInsetter
import ui.clearFocusAndHideKeyboard
import extensions.focusAndShowKeyboard
import kotlin.math.max
import my.setel.tooltip.Tooltip
import com.alsaria.zap.sms.SmsBroadcastReceiver
import tooltip.HorizontalAlignment
import tooltip.TooltipSide

abstract class BaseOtpLoginConfirmFragment : BaseScreenFragment(R.layout.pin_screen) {

    /**
     * The delegate is kept as a field, and subclasses reach the view only through the read-only
     * protected binding getter.
     */
    private val bindingDelegate = viewBinding(FragmentOtpLoginConfirmBinding::bind)
    private val _binding by bindingDelegate

    protected val binding
        get() = _binding

    // --------------------------
    // otp auto-confirm
    // --------------------------
    private val smsReceiver = SmsBroadcastReceiver({ code ->
        onOtpEntered(code)
    })

    /**
     * The same receiver instance is registered twice. Codes arriving through either filter reach
     * onOtpEntered.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Register broadcast receiver that listens for incoming SMS
        ContextCompat.registerReceiver(
            context,
            smsReceiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null,
            ContextCompat.RECEIVER_EXPORTED,
        )
        // This Huawei action is registered as not exported and has no sender permission. The
        // Google action above is exported, but only senders holding the permission can deliver it.
        ContextCompat.registerReceiver(context, smsReceiver, IntentFilter().apply {
            addAction("com.huawei.hms.auth.api.phone.SMS_RETRIEVED")
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * One unregisterReceiver call removes the receiver from every filter registered for it in
     * onAttach.
     */
    override fun onDetach() {
        // Unregister broadcast receiver
        requireActivity().unregisterReceiver(smsReceiver)
        super.onDetach()
    }

    /**
     * This is a no-op by default. It receives whatever code the SMS receiver hands over.
     */
    open fun onOtpEntered(otp: String) {
        // do nothing
    }

    // --------------------------
    // keyboard management
    // --------------------------
    protected fun showKeyboard() {
        binding.editPin.focusAndShowKeyboard()
    }

    protected fun hideKeyboard() {
        binding.editPin.clearFocusAndHideKeyboard()
    }

    protected fun clearPin() {
        binding.editPin.setText("")
    }

    protected fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    protected fun showHelpTooltip() {
        Tooltip.createTooltip(
            requireContext(),
            getString(R.string.tooltip_login_pin_field_3_attempts_remaining_text),
            HorizontalAlignment.END,
            TooltipSide.TOP,
            false,
            viewLifecycleOwner,
            Int.MIN_VALUE,
            0,
            12,
        ).show(binding.buttonHelp, 0, -dpToPx(16))
    }

    // --------------------------
    // view lifecycle management
    // --------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(top = true)
            }
        }

        // This is captured once, outside the listener, so each inset dispatch adds to the original
        // padding instead of stacking on the previous result.
        val initialPaddingBottom = binding.keypadLayout.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.keypadLayout) { v, insets ->
            val systemBarsInset =
                insets.getInsets(Type.navigationBars() or Type.systemGestures()).bottom
            val imeInset = insets.getInsets(Type.ime()).bottom
            // Whichever is larger wins. For example, a 48 px navigation bar with an 800 px
            // keyboard gives the initial padding plus 800. When the keyboard hides, the IME inset
            // is 0 and the padding drops to the initial value plus 48.
            val bottomInset = max(systemBarsInset, imeInset)
            v.updatePadding(bottom = initialPaddingBottom + bottomInset)
            if (imeInset > 0) {
                // re-scroll down when keyboard pops up
                binding.scrollContainer.post {
                    binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
                }
            }
            // The insets are returned unchanged rather than consumed, so the rest of the hierarchy
            // still receives them.
            insets
        }
        // This forces a first dispatch so the padding is correct before any inset change happens.
        ViewCompat.requestApplyInsets(binding.keypadLayout)

        binding.toolbar.setNavigationOnClickListener {
            // The keyboard is hidden before navigating back so it does not stay open over the
            // previous screen.
            hideKeyboard()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        showKeyboard()
    }
}
