/*
 * Shows a bottom sheet where the user types a vehicle number before paying, and hands the entered
 * number to the parent fragment. The parent must implement VehicleNumberListener, which onAttach
 * checks, and the amount arrives through newInstance as a fragment argument. Typed text is
 * uppercased and limited to letters, digits and spaces. Each edit re-checks the text against
 * vehicleNumberPattern to enable or disable the pay button. A click on that button dismisses the
 * sheet and passes the text, after collapseWhitespace, to the listener.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.ui.DebouncedClickListener
import ui.clearFocusAndHideKeyboard
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetShopInCarVehicleNumberInputBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.collapseWhitespace
import extensions.focusAndShowKeyboard
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.observeOnce
import com.alsaria.zap.utils.viewBinding
import java.math.BigDecimal
import java.util.regex.Pattern

class VehicleNumberInputBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set in onAttach from the parent fragment and read only when the pay button fires.
     */
    private lateinit var vehicleNumberInputListener: VehicleNumberListener

    private var payAmount: BigDecimal by argument()

    override val contentLayoutId: Int = R.layout.button_input
    override val headerType: HeaderType = HeaderType.BACK_BUTTON

    private val binding by viewBinding(BottomSheetShopInCarVehicleNumberInputBinding::bind) { contentView }

    private val vm: VehicleNumberInputBottomSheetViewModel by viewModels()

    /**
     * The whole text must hold at least one digit and one uppercase A to Z letter, and be at least
     * two characters long, spaces included. For example, "AB 12" matches, while "ABCD" and "1234"
     * do not.
     */
    private val vehicleNumberPattern by lazyNone { Pattern.compile("(?=.*[0-9])(?=.*[A-Z]).{2,}") }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is VehicleNumberListener) {
            vehicleNumberInputListener = parentFragment as VehicleNumberListener
        } else {
            // error throws IllegalStateException, so showing this sheet under any other parent
            // fails at attach time.
            error("need to implement VehicleNumberListener!")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setOnBackClickListener { dismiss() }
        setupInput()

        // 800 is the interval handed to DebouncedClickListener for this button.
        binding.buttonPay.setOnClickListener(PayButtonClickListener(800, this))
        // At zero or below, the button keeps the label from the layout.
        if (payAmount > BigDecimal.ZERO) {
            binding.buttonPay.text =
                getString(
                    R.string.mobile_common_button_pay_x,
                    payAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                )
        }
    }

    private fun setupInput() {
        binding.editVehicleNumber.apply {
            binding.editVehicleNumber.focusAndShowKeyboard()

            filters += InputFilter.AllCaps()
            // Rejects any input that contains characters other than letters, digits or spaces
            filters += InputFilter { source, start, end, _, _, _ ->
                for (i in start until end) {
                    val c = source[i]
                    if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c)) {
                        // Returning an empty string drops the whole inserted chunk, so a paste
                        // such as "AB-12" is refused outright rather than stripped of the dash.
                        // Returning null keeps the source as the earlier AllCaps filter already
                        // produced it.
                        return@InputFilter ""
                    }
                }
                null
            }
            doAfterTextChanged {
                val text = it.toString()
                // The pay button state is the single gate for both tapping pay and the Done key
                // below.
                binding.buttonPay.isEnabled = vehicleNumberPattern.matcher(text).matches()
            }

            // Done only closes the keyboard while the current text is valid. Returning false
            // otherwise leaves the key to its default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && binding.buttonPay.isEnabled) {
                    clearFocusAndHideKeyboard()
                    true
                } else {
                    false
                }
            }
        }

        vm.vehicleNumber.observeOnce(viewLifecycleOwner) {
            // setText fires doAfterTextChanged, so the pay button state follows the prefilled
            // value. setSelection then moves the cursor to the end of it.
            binding.editVehicleNumber.setText(it)
            binding.editVehicleNumber.setSelection(binding.editVehicleNumber.text.length)
        }

        binding.editVehicleNumber.bindTitleFade()
    }

    companion object {
        fun newInstance(payAmount: BigDecimal): VehicleNumberInputBottomSheetFragment =
            VehicleNumberInputBottomSheetFragment().apply {
                this.payAmount = payAmount
            }
    }

    private class PayButtonClickListener(
        interval: Long,
        private val fragment: VehicleNumberInputBottomSheetFragment,
    ) :
        DebouncedClickListener(interval) {
        override fun onDebouncedClick(view: View) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            fragment.apply {
                dismiss()
                // The text goes through collapseWhitespace before it reaches the listener.
                val vehicleNumber = binding.editVehicleNumber.text.toString().collapseWhitespace()
                vehicleNumberInputListener.onVehicleNumber(vehicleNumber)
            }
        }
    }
}
