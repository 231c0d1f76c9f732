/*
 * Watches the amount field and rewrites each edit as a two-decimal amount. It then colours the
 * label and enables the button only when the amount lies within the min/max bounds. The shared
 * updating flag stops the watcher's own setText calls from re-entering it. onChanged receives the
 * final text after that flag is cleared.
 */
package com.alsaria.zap.ewallet

import com.alsaria.zap.R
import theme.resolveColor
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Ref

class AmountTextWatcher(
    private val updating: Ref.BooleanRef,
    private val isDecimal: Boolean,
    private val decimalDigits: Int,
    private val editText: EditText,
    private val fragment: PayWithQRAmountInputFragment,
    private val textView: TextView?,
    private val minAmount: BigDecimal,
    private val maxAmount: BigDecimal,
    private val button: Button?,
    private val onChanged: ((String) -> Unit)?,
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Re-entry guard: the setText calls below fire this watcher again while updating is still
        // true, and this return ignores those calls.
        if (s == null || updating.element) return
        updating.element = true
        val cleanString = if (isDecimal) {
            s.toString()
        } else {
            // Digits only; the last two are read as cents
            s.toString().replace("[$,.]".toRegex(), "")
                .trimStart('0').take(decimalDigits + 2).trim()
        }

        if (cleanString.isNotEmpty() && cleanString.toBigDecimalOrNull() != null) {
            // In cents mode, typing 5 after 12.34 gives 12345, which becomes 12345.00 at scale 2
            // and then 123.45 after dividing by 100, if the length cap allows. In decimal mode,
            // 1.239 rounds half-even to 1.24.
            val parsedAmount = cleanString.toBigDecimal().setScale(2, RoundingMode.HALF_EVEN)
                .divide(if (isDecimal) BigDecimal.ONE else BigDecimal(100), RoundingMode.HALF_EVEN)
            editText.setText(parsedAmount.toString())
        } else {
            // Input that is empty or not a number resets to 0.00. This covers input such as 0.00
            // in cents mode, where all the zeros are trimmed away.
            editText.setText("0.00")
        }

        val amount = editText.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO

        fragment.onAmountColorUpdate(editText)
        // The label is reset to grey first. The range check below may then override that colour.
        if (textView != null) {
            textView.setTextColor(textView.resolveColor(R.attr.textColorLightGrey))
        }

        // True when the amount is outside the inclusive min/max range. In that case the label
        // turns the warning colour and the button is disabled.
        val betweenRange =
            editText.text.isNotEmpty() &&
                (amount < minAmount || amount > maxAmount)
        if (editText.text.isEmpty() || betweenRange) {
            if (betweenRange) {
                textView?.setTextColor(ResourcesCompat.getColor(editText.resources, R.color.expiring_balance_adapter_color_2, null))
            }
            button?.isEnabled = false
        } else {
            button?.isEnabled = true
        }

        // setText moves the cursor, so it is put back at the end of the text.
        editText.setSelection(editText.text.length)
        updating.element = false

        onChanged?.invoke(editText.text.toString())
    }
}
