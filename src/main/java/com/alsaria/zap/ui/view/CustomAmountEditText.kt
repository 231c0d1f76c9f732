/*
 * Amount entry row that takes a decimal amount, shows a ringgit or litre symbol beside it and
 * checks it against a minimum and maximum. The init block reads hints, a dark-mode flag and a
 * label from attributes. configure must then run to store the range, pick the symbol, install the
 * input filter and both text watchers, and assign textSymbol, which the focus styling reads. While
 * the user types, the amount watcher reports each amount through onAmountUpdate and the validation
 * callback; validateAmount runs the same range check on demand and can also shake the error views.
 */
package com.alsaria.zap.ui.view

import com.alsaria.zap.R
import theme.resolveColor
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import app.ui.binding.EditableRowBinding
import app.di2.StyleableAttrs
import app.ui.DebouncedClickListener
import ui.DecimalDigitsInputFilter
import ui.clearFocusAndHideKeyboard
import ui.focusWithDelay
import ui.shakeHorizontally
import java.math.BigDecimal
import kotlin.math.log10

class CustomAmountEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    private val binding: EditableRowBinding =
        EditableRowBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read once in init; updateFocusAppearance switches the input's hint between these two.
     */
    private var focusedHint = ""
    private var unfocusedHint = ""
    /**
     * When set, typing does not recolour the symbol, and the hint colour and alpha stay fixed
     * whatever the focus.
     */
    private var isDarkMode = false
    /**
     * Assigned in configure to whichever symbol view matches the amount type; reading it before
     * configure runs throws.
     */
    private lateinit var textSymbol: TextView

    /**
     * Toggles only the input's enabled state; lockInput, used by configure, instead removes
     * clickability and focusability.
     */
    var enableEdit: Boolean = true
        set(value) {
            field = value
            binding.textAmount.isEnabled = value
        }

    // Amount range validation properties
    private var minimumAmount: BigDecimal? = null
    private var maximumAmount: BigDecimal? = null
    /**
     * Used by validateAmount; the typing watcher calls the callback passed to configure, which is
     * the same object.
     */
    private var validationCallback: AmountValidationCallback? = null
    private var focusLookWatcher: TextWatcher? = null
    private var amountWatcher: TextWatcher? = null

    init {
        // Attribute indices in attrSet09: 0 focused hint, 1 dark mode, 2 label, 3 unfocused hint;
        // a missing hint falls back to a single space.
        context.obtainStyledAttributes(attrs, StyleableAttrs.attrSet09).let { typedArray ->
            focusedHint = typedArray.getString(0) ?: " "
            unfocusedHint = typedArray.getString(3) ?: " "
            isDarkMode = typedArray.getBoolean(1, false)
            // An absent label leaves the label view's layout visibility untouched, while an empty
            // one hides it.
            typedArray.getString(2)?.let { textString ->
                binding.textLabel.run {
                    visibility = if (textString.isNotEmpty()) VISIBLE else GONE
                    text = textString
                }
            }
            typedArray.recycle()
        }

        // Tapping anywhere in the row moves focus to the amount input.
        binding.root.setOnClickListener {
            focusAmountInput()
        }
    }

    /**
     * Empty or unparsable text, such as a lone '.', counts as zero.
     */
    fun getAmount(): BigDecimal = binding.textAmount.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
    /**
     * The getter returns the last value assigned here, not what the user has typed since; read
     * typed input with getAmount.
     */
    var text: String = ""
        set(value) {
            field = value
            binding.textAmount.run {
                setText(value)
                // The cursor goes to the end; direction is left-to-right for any text and
                // right-to-left when empty.
                setSelection(length())
                textDirection = if (value.isNotEmpty()) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_RTL
            }
        }

    interface AmountValidationCallback {
        fun onBelowMinimum()

        fun onAboveMaximum()

        fun onAmountCleared()
    }

    /**
     * True only after configure has stored both bounds.
     */
    fun hasAmountRange(): Boolean = minimumAmount != null && maximumAmount != null

    /**
     * Checks run in order (empty text, then below minimum, then above maximum), so at most one
     * callback fires per call. With a range of 10 to 300: '' calls onAmountCleared, '5'
     * onBelowMinimum, '450' onAboveMaximum, and '120' returns true. Without a range it returns
     * false and calls nothing.
     */
    fun validateAmount(shouldShakeErrorViews: Boolean = true): Boolean {
        if (!hasAmountRange()) return false

        val amount = getAmount()
        return when {
            binding.textAmount.length() == 0 -> {
                validationCallback?.onAmountCleared()
                if (shouldShakeErrorViews) shakeError()
                false
            }

            // Both bounds are non-null here because hasAmountRange passed at the top.
            amount < minimumAmount!! -> {
                validationCallback?.onBelowMinimum()
                if (shouldShakeErrorViews) shakeError()
                false
            }

            amount > maximumAmount!! -> {
                validationCallback?.onAboveMaximum()
                if (shouldShakeErrorViews) shakeError()
                false
            }

            else -> true
        }
    }

    /**
     * An empty string hides the error view; any other text shows it.
     */
    fun setErrorText(error: String) {
        binding.textError.run {
            this.text = error
            visibility = if (error.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun hideKeyboard() {
        binding.textAmount.clearFocusAndHideKeyboard()
    }

    fun focusAmountInput() {
        binding.textAmount.focusWithDelay()
    }

    fun configure(
        minimumAmount: BigDecimal,
        maximumAmount: BigDecimal,
        fuelAmountType: FuelAmountType,
        isAutoFocus: Boolean = false,
        currentFullTankLimit: BigDecimal = BigDecimal.ZERO,
        onAmountUpdate: (BigDecimal) -> Unit,
        callback: AmountValidationCallback? = null,
        disableInputAmount: Boolean = false,
        isLoseFocus: Boolean = false,
    ) {
        this.minimumAmount = minimumAmount
        this.maximumAmount = maximumAmount
        this.validationCallback = callback

        // The other symbol is hidden so only one unit shows; the chosen one is made visible and
        // kept for the focus styling.
        textSymbol = when (fuelAmountType) {
            FuelAmountType.RINGGIT -> {
                binding.textSymbolLitre.visibility = View.GONE
                binding.textSymbolRinggit
            }
            FuelAmountType.LITRES -> {
                binding.textSymbolRinggit.visibility = View.GONE
                binding.textSymbolLitre
            }
        }.also {
            it.visibility = View.VISIBLE
        }

        // Calculate digits count and limit the maximum length of amount input
        val digitsLimit = if (currentFullTankLimit.signum() > 0) minOf(currentFullTankLimit, maximumAmount) else maximumAmount
        // Counts the integer digits of the limit: 250 gives log10 of 2.39, so 3 digits; a
        // full-tank limit of 60 under a maximum of 500 gives 2. A limit of zero makes log10
        // negative infinity, which truncates to Int.MIN_VALUE and is raised to 0 by coerceAtLeast.
        val digitsCount = (log10(digitsLimit.toDouble()).toInt() + 1).coerceAtLeast(0)
        binding.textAmount.run {
            // Replaces any earlier filters, handing the integer digit count and 2 to
            // DecimalDigitsInputFilter.
            filters = arrayOf(DecimalDigitsInputFilter(digitsCount, 2) as InputFilter)

            setOnKeyListener { _, keyCode, _ ->
                // keep the cursor after the last remaining character before it is deleted
                if (keyCode == KeyEvent.KEYCODE_DEL && length() == 1) {
                    setSelection(1)
                }
                // Returning false lets the delete key still be handled normally after the cursor
                // move.
                return@setOnKeyListener false
            }
        }

        // Captured by the amount watcher below, which overwrites it on each change; it starts from
        // whatever text the field already holds, and this first colouring applies even in dark
        // mode.
        var validValue = binding.textAmount.text.toString().toBigDecimalOrNull() != null
        textSymbol.run {
            setTextColor(this.resolveColor(if (validValue) R.attr.textColorCountdownNormal else R.attr.focusedHintTextColor))
        }

        // Each call to configure replaces both watchers added by an earlier call.
        focusLookWatcher?.let { binding.textAmount.removeTextChangedListener(it) }
        // Any edit, including a programmatic setText, applies the focused look before the text
        // changes: the large font, the focused hint and a visible symbol.
        binding.textAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                updateFocusAppearance(true)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        }.also { focusLookWatcher = it })

        amountWatcher?.let { binding.textAmount.removeTextChangedListener(it) }
        binding.textAmount.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        binding.textAmount.run {
                            textDirection = if (s.isNotEmpty()) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_RTL
                        }
                        validValue = binding.textAmount.text.toString().toBigDecimalOrNull() != null
                        if (!isDarkMode) {
                            textSymbol.setTextColor(
                                textSymbol.resolveColor(if (validValue) R.attr.textColorCountdownNormal else R.attr.focusedHintTextColor),
                            )
                        }

                        val currentAmount = s.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
                        // a zero amount is cleared from the input
                        if ((s.isNotEmpty() && currentAmount == BigDecimal.ZERO) ||
                            (s.length == 1 && s.toString() == "0")
                        ) {
                            // setText re-enters this watcher with empty text, which clears the
                            // error and reports zero; returning here keeps this pass from
                            // reporting the zero a second time.
                            binding.textAmount.setText("")
                            return
                        }

                        if (s.isEmpty()) {
                            setErrorText("")
                        } else {
                            // Unlike validateAmount, out-of-range typing only calls the callback,
                            // without shaking, and any shown error stays until the amount is back
                            // in range.
                            when {
                                currentAmount < minimumAmount -> callback?.onBelowMinimum()
                                currentAmount > maximumAmount -> callback?.onAboveMaximum()
                                else -> setErrorText("") // Clear the error only when amount is within range
                            }
                        }

                        // Reports zero for empty or unparsable text.
                        onAmountUpdate.invoke(currentAmount)
                    }
                }
            }.also { amountWatcher = it },
        )

        // Replaces any focus listener set earlier, so every focus change restyles the hint, font
        // and symbol.
        binding.textAmount.setOnFocusChangeListener { _, hasFocus ->
            updateFocusAppearance(hasFocus)
        }

        // Taps on the amount area refocus the input through a DebouncedClickListener built with
        // 800 ms.
        binding.layoutAmount.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    focusAmountInput()
                }
            },
        )
        if (isAutoFocus) {
            focusAmountInput()
        }

        if (disableInputAmount) {
            lockInput()
        }

        // The style follows isLoseFocus alone, not the input's actual focus state after the calls
        // above.
        updateFocusAppearance(!isLoseFocus)
    }

    /**
     * Leaves the field enabled and its text visible but unreachable by touch or focus; nothing in
     * this view reverses it.
     */
    private fun lockInput() {
        binding.textAmount.apply {
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    /**
     * The shake is posted 50 ms later, while the haptic tap fires at once.
     */
    private fun shakeError() {
        postDelayed({ applyLayoutUpdates() }, 50)
        rootView?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }

    private fun updateFocusAppearance(hasFocus: Boolean) {
        // Blank and unfocused gives 20 sp; any text or focus gives 36 sp.
        val fontSize = if (!hasFocus && binding.textAmount.length() == 0) 20f else 36f
        binding.textAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)

        if (isDarkMode) {
            binding.textAmount.setHintTextColor(binding.textAmount.resolveColor(R.attr.textColorCountdownNormal))
            binding.textAmount.alpha = 1f
        } else if (hasFocus) {
            binding.textAmount.setHintTextColor(binding.textAmount.resolveColor(R.attr.focusedHintTextColor))
            binding.textAmount.alpha = 1f
        } else {
            binding.textAmount.setHintTextColor(binding.textAmount.resolveColor(R.attr.textColorPrimary))
            // In light mode an unfocused field with text keeps its previous alpha; only an empty
            // one is dimmed to half.
            if (binding.textAmount.text.isEmpty()) {
                binding.textAmount.alpha = 0.5f
            }
        }

        // unfocused hint only when not focused and no amount set yet
        binding.textAmount.hint = if (!hasFocus && binding.textAmount.length() == 0) {
            unfocusedHint
        } else {
            focusedHint
        }

        // either have focus, or has amount value
        val visible = hasFocus || binding.textAmount.text.isNotEmpty()
        textSymbol.visibility = if (visible) VISIBLE else GONE

        // Hide error label when the input is empty and unfocused
        if (binding.textAmount.length() == 0 && !hasFocus) {
            setErrorText("")
        }
    }

    // Shakes the amount, error and symbol views
    private fun applyLayoutUpdates() {
        // Both symbol views shake even though configure hides one of them.
        val viewsToTrack = listOf(binding.textAmount, binding.textError, binding.textSymbolLitre, binding.textSymbolRinggit)

        viewsToTrack.forEach { view ->
            view.shakeHorizontally()
        }
    }
}
