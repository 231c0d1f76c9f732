package com.alsaria.zap.loyalty.redemption

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.ui.view.ImeEventEditText.ImeEvent
import com.alsaria.zap.utils.formatDigitsAsNumber
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.argument
import extensions.focusAndShowKeyboard
import app.ui.binding.ImeInputBinding
import theme.resolveColor
import ui.DecimalDigitsInputFilter

class ManualInputRedemptionBottomSheetFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(ImeInputBinding::bind)

    /** Default points to pre-fill when the dialog opens. */
    private var defaultPoints by argument<Int>()

    /** Maximum points that can be redeemed. User input exceeding this is not allowed. */
    private var maxPoints by argument<Int>()

    /** Listener for points selection events. */
    private var pointsListener: OnPointsSelectedListener? = null

    override fun setupBottomSheet(behavior: BottomSheetBehavior<FrameLayout>, bottomSheet: FrameLayout) {
        super.setupBottomSheet(behavior, bottomSheet)
        behavior.isDraggable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ImeInputBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Set dynamic title with max points
            titleText.text = getString(R.string.loyalty_redemption_enter_points_title, maxPoints.toString().formatDigitsAsNumber())

            buttonClose.setOnClickListener(DismissClickListener(fragment = this@ManualInputRedemptionBottomSheetFragment))
            buttonContinue.setOnClickListener(SubmitClickListener(fragment = this@ManualInputRedemptionBottomSheetFragment))

            input.run {
                // Input length is capped at the digit count of maxPoints. For example, maxPoints
                // 5000 allows at most 4 characters.
                filters = arrayOf(DecimalDigitsInputFilter(maxPoints.toString().length, 20))

                setOnImeEvent(::handleImeEvent)

                // Initial alpha state based on the current text
                alpha = if (text.toString().toDoubleOrNull() != null) {
                    1f
                } else {
                    0.5f
                }

                // Dynamic alpha based on input validity
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun afterTextChanged(editable: Editable) {
                        alpha = if (isInputValid(getInputText())) 1f else 0.5f
                    }
                })

                focusAndShowKeyboard()

                // Automatically focus on EditText and append default points
                requestFocus()
                // Appending rather than setting the text leaves the cursor after the value, and it
                // triggers the watcher above.
                append(defaultPoints.toString())
            }
        }
    }

    /** Returns the current text in the input field. */
    internal fun getInputText() = binding.input.text.toString()

    /**
     * Submits the input if valid.
     * Called from the continue button, which the keyboard done action also triggers.
     */
    internal fun submitInput(input: String) {
        // Invalid input is dropped without any feedback here. The UI state was already updated by
        // the validation call. With no listener set, nothing happens.
        input.takeIf(::isInputValid)?.let { validInput ->
            pointsListener?.onPointsSelected(
                dialog = this@ManualInputRedemptionBottomSheetFragment,
                points = validInput.substringBefore('.').filter { it.isDigit() }.toInt(),
            )
        }
    }

    private fun handleImeEvent(event: ImeEvent) {
        when (event) {
            is ImeEvent.Action -> {
                binding.run {
                    // The keyboard done action goes through the continue button, so it gets the
                    // same debounce and is ignored while the button is disabled.
                    if (event.actionCode == EditorInfo.IME_ACTION_DONE && buttonContinue.isEnabled) {
                        buttonContinue.callOnClick()
                    }
                }
            }
            is ImeEvent.Key -> {
                when (event.keyCode) {
                    4 -> {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Validates the input points.
     * Returns true if valid, false otherwise, and updates UI accordingly.
     */
    private fun isInputValid(input: String): Boolean {
        return when {
            // This is checked before the empty case. Clearing the text fires afterTextChanged
            // again with "", which disables the continue button.
            input.length == 1 && input == "0" -> {
                binding.input.setText("")
                false
            }

            input.substringBefore('.').none { it.isDigit() } -> {
                binding.buttonContinue.isEnabled = false
                false
            }

            // Only the digits before any decimal point are compared against the limit. For
            // example, "5,001" becomes 5001, and with maxPoints 5000 the title turns to the warning
            // color.
            input.substringBefore('.').filter { it.isDigit() }.toDouble() > maxPoints -> {
                binding.run {
                    titleText.setTextColor(ContextCompat.getColor(titleText.context, R.color.spicy_mix))
                    buttonContinue.isEnabled = false
                }
                false
            }

            else -> {
                binding.run {
                    titleText.setTextColor(titleText.resolveColor(R.attr.colorOnSurface))
                    buttonContinue.isEnabled = true
                }
                true
            }
        }
    }

    /** Interface for callback when user submits points. */
    interface OnPointsSelectedListener {
        fun onPointsSelected(dialog: BottomSheetDialogFragment, points: Int)
    }

    /** Sets a listener to handle selected points from the dialog. */
    fun setOnPointsSelectedListener(action: (BottomSheetDialogFragment, Int) -> Unit): ManualInputRedemptionBottomSheetFragment {
        pointsListener = PointsSelectedListenerAdapter(action)
        return this
    }

    companion object {
        /**
         * Creates a new instance of the dialog.
         *
         * @param defaultPoints Initial value to pre-fill in the input
         * @param maxPoints Maximum allowed points that can be redeemed
         */
        fun newInstance(defaultPoints: Int, maxPoints: Int) =
            ManualInputRedemptionBottomSheetFragment().apply {
                this.defaultPoints = defaultPoints
                this.maxPoints = maxPoints
            }
    }
}
