/*
 * Selectable card showing a top-up amount with its denomination, or a custom-entry placeholder
 * when marked custom without a positive amount. The initial amount, custom flag and denomination
 * come from styled XML attributes, and then the layout is inflated and its views looked up.
 * updateViews must run after changing amount, denom or custom, because their setters do not
 * refresh the display.
 */
package com.alsaria.zap.ui.view

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.alsaria.zap.R
import com.alsaria.zap.utils.CurrencyPrecision
import app.di2.StyleableAttrs
import java.math.BigDecimal

class TopupAmountView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var extraView: View? = null

    private lateinit var denomView: TextView
    private lateinit var amountView: TextView
    private lateinit var amountGroup: View
    private lateinit var customGroup: View
    private lateinit var disabledOverlay: View

    var amount: BigDecimal? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }
    var denom: String? = null
    private var custom: Boolean = false

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.TopupAmountView).apply {
            // Attribute indices are positional: 0 is the amount, 1 the custom flag and 2 the
            // denomination, which falls back to a string resource.
            denom = getString(2) ?: context.getString(R.string.topup_amount_denom)
            // Without an amount attribute, the default -1f becomes BigDecimal -1.0, which
            // hasAmount treats as no amount.
            amount = getFloat(0, -1f).toString().toBigDecimal()
            custom = getBoolean(1, false)
        }.recycle()

        inflate(context, R.layout.topup_amount_view, this)

        // These ids must exist in the inflated layout or construction throws, while the extra view
        // may stay null.
        denomView = findViewById<TextView>(R.id.denom)!!
        amountView = findViewById<TextView>(R.id.amount)!!
        amountGroup = findViewById<View>(R.id.amountGroup)!!
        customGroup = findViewById<View>(R.id.customGroup)!!
        disabledOverlay = findViewById<View>(R.id.disabledOverlay)!!
        extraView = findViewById<View>(R.id.extra)

        isClickable = true
        isFocusable = true
        updateViews()
    }

    /**
     * Only a non-null amount strictly above zero counts, so 0 and the -1.0 default both return
     * false.
     */
    fun hasAmount(): Boolean = amount.let { it != null && it > BigDecimal.ZERO }

    fun isCustom() = custom

    fun setCustom(custom: Boolean) {
        this.custom = custom
    }

    fun updateViews() {
        // A custom card with a positive amount shows it like a fixed card, and without one it
        // shows the custom group instead.
        if (custom) {
            if (hasAmount()) {
                amountGroup.isVisible = true
                customGroup.isVisible = false
                amountView.text = amount?.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
            } else {
                amountGroup.isVisible = false
                customGroup.isVisible = true
            }
        } else {
            amountGroup.isVisible = true
            customGroup.isVisible = false
            amountView.text = amount?.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
        }
        denomView.text = denom
        amountView.text = amount?.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The overlay is shown exactly when the view is disabled.
        disabledOverlay.isVisible = !enabled
    }
}
