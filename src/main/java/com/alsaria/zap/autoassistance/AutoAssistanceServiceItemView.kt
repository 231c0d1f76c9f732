/*
 * Custom card that shows one auto-assistance service: each property setter writes straight into
 * the inflated binding, so assigning a value both stores it and updates the screen. The
 * constructor reads the same properties from XML attributes, which runs those setters once, and
 * the list adapter later overwrites them for each item. The icon comes either from the XML
 * drawable or from a URL loaded with Glide.
 */
package com.alsaria.zap.autoassistance

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.dpToPxFloat
import app.ui.binding.GuidelineBinding
import java.math.BigDecimal

class AutoAssistanceServiceItemView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(ctx, attributeSet, defStyleAttr) {

    private val binding = GuidelineBinding.inflate(LayoutInflater.from(context), this)

    var label: String = ""
        set(value) {
            field = value
            binding.textSecond.text = value
        }

    var description: String = ""
        set(value) {
            field = value
            binding.textFirst.text = value
        }

    var price: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            binding.textThird.text = value.formatCurrencyDecimal(
                format = PrefixFormat.WithoutSpace,
                precision = CurrencyPrecision.IntegerOrTwoDecimals,
            )
            // A zero price hides the whole card, not just the price text; any other price makes
            // the card visible again.
            visibility = if (value != BigDecimal.ZERO) View.VISIBLE else View.GONE
        }

    var showPrice: Boolean = true
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the price's space in the layout while it is hidden.
            binding.textThird.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    var available: Boolean = true
        set(value) {
            field = value
            // Unavailable services are dimmed to 60% opacity and stop taking clicks and focus.
            when (field) {
                true -> {
                    binding.constraintLayout.alpha = 1f
                    isClickable = true
                    isFocusable = true
                }

                false -> {
                    binding.constraintLayout.alpha = 0.6f
                    isClickable = false
                    isFocusable = false
                }
            }
        }

    init {
        elevation = 2f.dpToPxFloat
        radius = 8f.dpToPxFloat
        useCompatPadding = true

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AutoAssistanceService)
        label = typedArray.getString(R.styleable.AutoAssistanceService_label).orEmpty()
        description = typedArray.getString(R.styleable.AutoAssistanceService_description).orEmpty()
        // Going through the float's string form keeps its decimal digits, so 12.5f becomes 12.5
        // rather than a long binary expansion.
        price = typedArray.getFloat(R.styleable.AutoAssistanceService_price, 0f)
            .toString()
            .toBigDecimal()
        available = typedArray.getBoolean(R.styleable.AutoAssistanceService_android_enabled, true)
        showPrice = typedArray.getBoolean(R.styleable.AutoAssistanceService_showPrice, true)
        binding.imageView.setImageDrawable(typedArray.getDrawable(R.styleable.AutoAssistanceService_iconSource))
        typedArray.recycle()
    }

    /**
     * Replaces whatever drawable the iconSource attribute set in the constructor.
     */
    fun setIconImageUrl(imageUrl: String) {
        Glide.with(context)
            .load(imageUrl)
            .into(binding.imageView)
    }
}
