package extensions

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.alsaria.zap.R
import java.math.BigDecimal

/**
 * Checks the typed amount against [lower]..[upper] on every change: [button] is enabled only for
 * an amount within the range, and [lowerTextView] and [name] (the range hint) turn to the error
 * colour while a typed amount is outside it. An [upper] of zero sets no maximum (the litre input's
 * minimum-only hint).
 */
fun TextView.bindAmountInput(
    lower: BigDecimal,
    upper: BigDecimal,
    lowerTextView: TextView,
    name: TextView,
    button: TextView,
) {
    val labelColors: ColorStateList = lowerTextView.textColors
    val hintColors: ColorStateList = name.textColors
    val errorColor = ContextCompat.getColor(context, R.color.text_error)
    fun update(text: CharSequence?) {
        val amount = text?.toString()?.toBigDecimalOrNull()
        val inRange = amount != null && amount >= lower &&
            (upper.signum() == 0 || amount <= upper)
        button.isEnabled = inRange
        val outOfRange = amount != null && !inRange
        if (outOfRange) {
            lowerTextView.setTextColor(errorColor)
            name.setTextColor(errorColor)
        } else {
            lowerTextView.setTextColor(labelColors)
            name.setTextColor(hintColors)
        }
    }
    update(text)
    doAfterTextChanged { update(it) }
}
