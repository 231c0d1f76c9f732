/*
 * Base bottom sheet for choosing how many of a store item to take. The quantity lives only as the
 * text of binding.title and is read back by parsing it. Because of that, bindStoreItem must set
 * the text before updateQuantityState or either click listener reads it. Subclasses supply the
 * item, the edit flag, the variation check and list, and a hook that runs after every change.
 */
package com.alsaria.zap.cafemesra.catalogue

import com.alsaria.zap.R
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.alsaria.zap.databinding.BottomSheetCafeMesraStoreItemBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.viewBinding
import my.setel.client.model.stores.StoreItem

abstract class StoreItemQuantityBottomSheet : BaseBottomSheetDialogFragment() {
    protected val binding by viewBinding(BottomSheetCafeMesraStoreItemBinding::bind) { contentView }

    override val contentLayoutId = R.layout.bottom_sheet_cafe_mesra_store_item

    override val headerType = HeaderType.CLOSE_BUTTON

    override val isScrollable = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindStoreItem()
        setupVariationList()
        bindListeners()
        updateQuantityState()
    }

    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        // Increases by one with no upper bound in this class, then refreshes the decrease control
        // and notifies the subclass.
        binding.image.setOnClickListener {
            binding.title.text = currentQuantity.plus(1).toString()

            updateQuantityState()
            onQuantityChanged()
        }

        binding.topImage.setOnClickListener {
            // Lowering stays at or above minQuantity only because updateQuantityState disables
            // topImage at that point.
            binding.title.text = currentQuantity.minus(1).toString()

            updateQuantityState()
            onQuantityChanged()
        }
    }

    /**
     * Parsing throws NumberFormatException if the title text is not a whole number, which is why
     * the title is set first in onViewCreated.
     */
    protected val currentQuantity: Int
        get() = binding.title.text.toString().toInt()

    abstract val storeItem: StoreItem

    // true when an item already in the cart is being edited
    abstract val isEdit: Boolean

    abstract fun hasVariations(): Boolean

    /**
     * A new item without variations never drops below 1; with variations, or when editing, 0 is allowed.
     */
    protected val minQuantity: Int
        get() = if (hasVariations().not() && !isEdit) 1 else 0

    abstract fun setupVariationList()

    abstract fun onQuantityChanged()

    private fun bindStoreItem() {
        binding.bottomImage.apply {
            Glide
                .with(this.context)
                .load(storeItem.image)
                .into(this)

            clipToOutline = true
        }

        binding.subtitle.text = storeItem.name

        val baseVariationPrice = storeItem.getBaseVariationPrice()

        // The base variation price is formatted with PrefixFormat.WithoutSpace.
        binding.footer.text = baseVariationPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

        // A selected quantity of 0 or less is treated as none, so the sheet opens at the minimum,
        // for example 1 for a new item without variations.
        val currentQuantity: Int? = storeItem.selectedQuantity.takeIf { it > 0 }

        binding.title.text = currentQuantity?.toString() ?: minQuantity.toString()
    }

    private fun updateQuantityState() {
        // Example: a new item without variations has minimum 1, so at 1 the decrease control is
        // disabled and tinted with the second colour; one increase to 2 enables it again.
        val isMinQuantity = currentQuantity <= minQuantity

        binding.topImage.isEnabled = !isMinQuantity

        val imageColor = if (isMinQuantity) {
            R.color.store_item_quantity_bottom_sheet_color_2
        } else {
            R.color.store_item_quantity_bottom_sheet_color
        }.let {
            ContextCompat.getColor(requireContext(), it)
        }

        ImageViewCompat.setImageTintList(binding.topImage, ColorStateList.valueOf(imageColor))
    }
}
