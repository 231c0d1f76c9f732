package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Watches an amount field bounded by [minimum]..[maximum]. An empty or unparsable entry disables
 * [submitButtonView]; an entry below or above the bounds disables it too and calls
 * [showMinimumMessage] or [showMaximumMessage]; an entry inside them enables it and passes the
 * amount, at [decimalPlaces], to [onAmountChanged]. The label views stay as the caller set them
 * (the messages write [firstLabelView]); [secondLabelView] is the unit label beside the field.
 */
fun EditText.addAmountTextWatcher(
    minimum: BigDecimal,
    maximum: BigDecimal,
    secondLabelView: TextView?,
    firstLabelView: TextView?,
    submitButtonView: View?,
    decimalPlaces: Int,
    showMinimumMessage: () -> Unit,
    showMaximumMessage: () -> Unit,
    onAmountChanged: (BigDecimal) -> Unit,
): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val amount = s?.toString()?.trim()?.toBigDecimalOrNull()
                ?.setScale(decimalPlaces, RoundingMode.DOWN)
            when {
                amount == null -> submitButtonView?.isEnabled = false
                amount < minimum -> {
                    submitButtonView?.isEnabled = false
                    showMinimumMessage()
                }
                amount > maximum -> {
                    submitButtonView?.isEnabled = false
                    showMaximumMessage()
                }
                else -> {
                    submitButtonView?.isEnabled = true
                    onAmountChanged(amount)
                }
            }
        }
    }
    addTextChangedListener(watcher)
    return watcher
}
