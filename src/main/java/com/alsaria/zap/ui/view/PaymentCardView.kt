/*
 * Renders either a payment card or an add-card tile inside a checkable frame. The constructor
 * reads styled attributes into the public properties, inflates the mini or full layout and caches
 * its child views, then calls refreshCardView to push the properties into those views. Properties
 * are plain fields, so a change made later only shows after refreshCardView runs. setSelected runs
 * it itself, while setEnabled only updates the disabled overlay and setChecked only the checkmark.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBinding
import binding.PaymentCardBinding
import binding.PaymentCardMiniBinding
import com.alsaria.zap.R

class PaymentCardView : CheckableFrameLayout {

    // Card background drawables, picked by cardBackground
    private val cardBackgroundIds = arrayOf(
        R.drawable.payment_card_view_drawable,
        R.drawable.payment_card_view_drawable_2,
        R.drawable.payment_card_view_drawable_3,
        R.drawable.payment_card_view_drawable_4,
        R.drawable.payment_card_view_drawable_5,
        R.drawable.payment_card_view_drawable_6
    )

    /**
     * Holds whichever of the two layout bindings was inflated. Child views are fetched by id
     * rather than through typed binding fields, so both layouts go through the same code below.
     */
    private lateinit var binding: ViewBinding
    private lateinit var cardTypeIcon: ImageView
    private lateinit var cardBackgroundImage: ImageView
    private lateinit var cardNumberText: TextView
    private lateinit var checkmarkView: ImageView
    private lateinit var primaryIcon: ImageView
    private lateinit var addCardIcon: ImageView
    private lateinit var addCardText: TextView
    /**
     * Nullable because it is looked up without an assertion, so a layout without add_card_label is
     * tolerated. Every other view above must exist in the inflated layout or the constructor
     * throws.
     */
    private var addCardLabel: TextView? = null
    private lateinit var newCardContainer: ViewGroup
    private lateinit var disabledOverlay: View

    /**
     * Only read in add-card mode. There it hides the add icon and text and swaps the label to the
     * max-cards message.
     */
    var maxCardAdded: Boolean = false
    /**
     * Masking keeps spaces and the last four characters, so the value is expected as
     * space-separated groups.
     */
    var cardNumber: String = "xxxx xxxx xxxx xxxx"
    var cardMask: Boolean = true
    var cardType: Int = 0
    var cardBackground: Int = 0
    var cardPrimary: Boolean = false
    var cardNew: Boolean = false
    var cardMini: Boolean = false
    var checkable: Boolean = false
    var checkmark: Drawable? = null
    var auto: Boolean = false
    var showCardType: Boolean = true

    private var checkedChangeListener: ((PaymentCardView, Boolean) -> Unit)? = null

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Attributes are read by position in the styleable array. Every value needed later,
        // including the tint resource id, is copied out before the typed array is recycled.
        context.obtainStyledAttributes(attrs, R.styleable.PaymentCardView).apply {
            cardBackground = getInt(0, 0)
            cardType = getInt(2, 0)
            cardNumber = getString(1) ?: "xxxx xxxx xxxx xxxx"
            cardMask = getBoolean(6, true)
            cardNew = getBoolean(8, false)
            cardMini = getBoolean(7, false)
            checkable = getBoolean(3, false)
            checkmark = getDrawable(4)
            showCardType = getBoolean(10, true)

            val checkmarkTint = getResourceId(5, 0)

            recycle()

            // The layout choice is fixed here, so changing cardMini after construction does not
            // change which views exist.
            binding = if (cardMini) {
                PaymentCardMiniBinding.inflate(LayoutInflater.from(context), this@PaymentCardView, true)
            } else {
                PaymentCardBinding.inflate(LayoutInflater.from(context), this@PaymentCardView, true)
            }

            cardTypeIcon = binding.root.findViewById<ImageView>(R.id.type)!!
            cardBackgroundImage = binding.root.findViewById<ImageView>(R.id.background)!!
            cardNumberText = binding.root.findViewById<TextView>(R.id.number)!!
            checkmarkView = binding.root.findViewById<ImageView>(R.id.checkmark)!!
            primaryIcon = binding.root.findViewById<ImageView>(R.id.primary)!!
            addCardIcon = binding.root.findViewById<ImageView>(R.id.add_card)!!
            addCardText = binding.root.findViewById<TextView>(R.id.add_new)!!
            addCardLabel = binding.root.findViewById<TextView>(R.id.add_card_label)
            newCardContainer = binding.root.findViewById<ViewGroup>(R.id.add_new_container)!!
            disabledOverlay = binding.root.findViewById<View>(R.id.disabled_overlay)!!

            // The checkmark image is only set when the view is checkable and a drawable was given.
            // Otherwise the checkmark view keeps what the layout defines.
            if (checkable && checkmark != null) {
                checkmarkView.setImageDrawable(checkmark)
                // Zero means no tint attribute was given, because getResourceId returns the
                // supplied default of 0 in that case.
                if (checkmarkTint > 0) {
                    ImageViewCompat.setImageTintList(
                        checkmarkView,
                        ColorStateList.valueOf(ContextCompat.getColor(context, checkmarkTint))
                    )
                }
            }

            isClickable = true
            isFocusable = true
            refreshCardView()
        }
    }

    private val isTypeOne: Boolean
        get() = cardType == 1

    /**
     * Covers the card while the view is disabled and is removed again once it is enabled.
     */
    private fun updateOverlayVisibility() {
        disabledOverlay.visibility = if (!isEnabled) View.VISIBLE else View.GONE
    }

    fun refreshCardView() {
        // Add-card mode hides the number and brand icon. primaryIcon is left as it was.
        if (cardNew) {
            newCardContainer.visibility = View.VISIBLE
            cardTypeIcon.visibility = View.GONE
            cardNumberText.visibility = View.GONE
            // "Add new card" background
            cardBackgroundImage.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.payment_card_view_drawable_7, null)
            )
            addCardIcon.visibility = if (maxCardAdded) View.GONE else View.VISIBLE
            addCardText.visibility = if (maxCardAdded) View.GONE else View.VISIBLE
            addCardLabel?.text = resources.getText(
                if (maxCardAdded) R.string.payment_card_max_cards_added
                else R.string.payment_card_add_card
            )
        } else {
            newCardContainer.visibility = View.GONE
            cardTypeIcon.visibility = View.VISIBLE
            cardNumberText.visibility = View.VISIBLE
            primaryIcon.visibility = if (cardPrimary) View.VISIBLE else View.GONE
            // The index wraps modulo the six drawables; for example, cardBackground 7 gives 7 % 6
            // = 1, the second drawable.
            cardBackgroundImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    cardBackgroundIds[cardBackground % cardBackgroundIds.size],
                    null
                )
            )
            // Card brand icon, chosen by cardType
            cardTypeIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    if (isTypeOne) R.drawable.payment_card_view_drawable_9 else R.drawable.payment_card_view_drawable_8,
                    null
                )
            )
            // Applied after the VISIBLE set above, so showCardType false still hides the brand
            // icon.
            cardTypeIcon.visibility = if (showCardType) View.VISIBLE else View.GONE
            // Every non-space character except the last four becomes a bullet, so 1234 5678 9012
            // 3456 shows as •••• •••• •••• 3456. A number of four characters or fewer gives an
            // empty slice and is shown whole.
            cardNumberText.text = if (cardMask) {
                "${cardNumber.slice(0..cardNumber.length - 5).replace("[^ ]".toRegex(), "\u2022")}${cardNumber.takeLast(4)}"
            } else {
                cardNumber
            }
        }
        updateOverlayVisibility()
        invalidate()
    }

    /**
     * The call is ignored entirely when the view is not checkable, so neither the state nor the
     * listener changes. When it is checkable, the listener fires on every call, even if the state
     * is unchanged.
     */
    override fun setChecked(checked: Boolean) {
        if (checkable) {
            checkmarkView.visibility = if (checked) View.VISIBLE else View.GONE
            super.setChecked(checked)
            checkedChangeListener?.invoke(this, checked)
        }
    }

    /**
     * Only the overlay is refreshed; the rest of the card is not re-rendered from its properties.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateOverlayVisibility()
        invalidate()
    }

    fun setOnCheckedChangeListener(listener: ((PaymentCardView, Boolean) -> Unit)?) {
        checkedChangeListener = listener
    }

    /**
     * Selection triggers a full refreshCardView, which also applies any property changed since the
     * last render.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshCardView()
    }
}
