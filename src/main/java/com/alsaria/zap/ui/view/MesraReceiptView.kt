/*
 * Shows a receipt's Mesra details: card number suffix, points earned and total points. Each setter
 * hides its own row when given null, so callers can pass values straight through. Earned points
 * control the visibility of the whole view, not just one row. setOnClick shows the arrow and
 * installs a debounced listener on the points row.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alsaria.zap.R
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatDigitsAsNumber
import app.ui.binding.FrameContentBinding
import java.math.BigDecimal

class MesraReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = FrameContentBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCardNumber(cardNumber: String?) {
        // Non-null shows the row with only the last four characters, so "12345678" becomes "5678".
        // A shorter string is shown whole. Null hides the row.
        binding.constraintLayoutMesraCard.visibility = cardNumber?.let {
            binding.subtitleText.text = it.takeLast(4)
            VISIBLE
        } ?: GONE
    }

    fun setEarnedPoints(points: BigDecimal?) {
        // compareTo ignores scale, so 0.00 counts as zero just like 0. Zero is treated like null.
        val value = points.takeIf { it?.compareTo(BigDecimal.ZERO) != 0 }

        // This sets the whole view's visibility, so zero or null earned points hide the entire
        // receipt view, including the card and total rows.
        visibility = value?.let {
            binding.valueText.text = context.getString(
                R.string.mesra_at_level,
                it.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
            )
            VISIBLE
        } ?: GONE
    }

    fun setEarnedPoints(points: Long?) {
        // Converting to BigDecimal gives a Long the same zero check and decimal formatting as the
        // other overload.
        setEarnedPoints(points?.toBigDecimal())
    }

    fun setTotalPoints(points: BigDecimal?) {
        binding.textTotalMesraPoints.visibility = points?.let {
            binding.textTotalMesraPoints.text = context.getString(R.string.mesra_points, it.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals))
            VISIBLE
        } ?: GONE
    }

    fun setTotalPoints(points: Long?) {
        binding.textTotalMesraPoints.visibility = points?.let {
            // Unlike the BigDecimal overload, this formats the digit string directly and has no
            // zero check, so 0 still shows a total.
            binding.textTotalMesraPoints.text = context.getString(R.string.mesra_points, it.toString().formatDigitsAsNumber())
            VISIBLE
        } ?: GONE
    }

    fun setOnClick(onClick: () -> Unit) {
        // The arrow becomes visible once a handler is set and is never hidden again. Repeated
        // clicks within 800 ms are ignored.
        binding.imageArrowRight.visibility = VISIBLE
        binding.constraintLayoutMesraPoints.setOnClickListener(
            MesraPointsClickListener(
                onClick = onClick
            )
        )
    }
}
