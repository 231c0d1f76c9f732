/*
 * Shows a bottom sheet where the user fills a bundle discount for one store item. The item arrives
 * as JSON in the fragment arguments, and the sheet uses the first bundle discount by priority.
 * That discount's configurations go to an adapter, which reports each new selection to
 * onItemsSelected. onItemsSelected recomputes progress, status text, prices and buttons. Callers
 * attach callbacks through the chaining setters after newInstance; confirming passes the selection
 * out and suppresses the dismiss callback.
 */
package com.alsaria.zap.shopincar.catalogue.discount

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.content.DialogInterface
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetDiscountBundleBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.viewBinding
import java.math.BigDecimal
import kotlin.math.min
import my.setel.client.model.stores.StoreItem

/**
 * This view allows user to select bundle quantity to bundle up items
 */
class DiscountBundleBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * The binding is built from the base class's contentView, not from the fragment's root view.
     */
    private val binding by viewBinding(BottomSheetDiscountBundleBinding::bind) { contentView }

    /**
     * Both callbacks are plain fields, not arguments, so they exist only if the setters were
     * called on this instance.
     */
    private var itemsSelectedCallback: ((items: List<StoreItem>) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    override val isScrollable: Boolean = false

    @LayoutRes
    override val contentLayoutId: Int = R.layout.bottom_sheet_discount_bundle

    override val headerType = HeaderType.CLOSE_BUTTON

    /**
     * newInstance writes the item here as a JSON string; storeItem parses it back.
     */
    private var storeItemJson: String? by nullableArgument()

    /**
     * Parsed once, on first access from the adapter, bundleDiscount or onViewCreated.
     */
    private val storeItem: StoreItem by lazyNone {
        Gson().fromJson(storeItemJson, StoreItem::class.java)
    }

    /**
     * When true, the sheet shows a disabled add-to-cart button; when false, it shows a skip button
     * and an add-to-bundle button that appears once the bundle is complete.
     */
    private var isAddCombo: Boolean by argument()

    /**
     * The adapter calls onItemsSelected with the full current selection each time it changes.
     */
    private val configAdapter by lazyNone {
        DiscountBundleConfigurationAdapter(storeItem) { items ->
            onItemsSelected(items)
        }
    }

    /**
     * A null minBundleQuantity counts as 1, which is not a bundle. Example: priority 1 with
     * minimum 1 and priority 2 with minimum 3 gives the priority-2 discount. The result is null
     * with no qualifying discount, and then the header, configs and bundle price stay null.
     */
    private val bundleDiscount by lazyNone {
        storeItem.discounts?.sortedBy { it.priority }?.firstOrNull { (it.minBundleQuantity ?: 1) > 1 }
    }

    /**
     * This is cleared only by the primary button, so a confirmed selection does not also fire
     * dismissCallback.
     */
    private var notifyOnDismiss = true

    fun setItemsSelectedListener(callback: (items: List<StoreItem>) -> Unit): DiscountBundleBottomSheetFragment {
        this.itemsSelectedCallback = callback
        return this
    }

    fun setDismissListener(callback: () -> Unit): DiscountBundleBottomSheetFragment {
        this.dismissCallback = callback
        return this
    }

    /**
     * Progress is the sum of selectedQuantity, and remaining is the max minus progress, clamped at
     * 0. Example: max 3 with 2 selected gives remaining 1, not completed. With 4 selected,
     * remaining is 0 and the bundle is completed.
     */
    private fun onItemsSelected(storeItems: List<StoreItem>) {
        /*** Update progress indicator */
        binding.progressIndicator.progress = storeItems.sumBy { it.selectedQuantity }

        /** Update status text */
        val total = binding.progressIndicator.max
        val current = binding.progressIndicator.progress
        val remaining = (total - current).coerceAtLeast(0)
        val completed = remaining == 0
        // The fold starts from zero, so an empty selection prices at 0.
        val price = storeItems.fold(BigDecimal.valueOf(0)) { acc, storeItem ->
            acc.add(storeItem.getPriceOfQuantity())
        }

        val strikeThroughPrice = price.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

        binding.firstText.apply {
            // The message depends on two things: completion (check icon or exclamation icon) and
            // mode (combo wording or no-combo wording).
            when {
                completed && isAddCombo -> {
                    text = resources.getString(R.string.add_items_to_bundle_completed)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkcircle, 0, 0, 0)
                }
                completed -> {
                    text = resources.getString(R.string.add_items_to_bundle_no_combo_completed)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkcircle, 0, 0, 0)
                }
                isAddCombo -> {
                    text = resources.getQuantityString(R.plurals.add_items_to_bundle, remaining, remaining)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_exclamation_circle, 0, 0, 0)
                }
                else -> {
                    text = resources.getQuantityString(R.plurals.add_items_to_bundle_no_combo, remaining, remaining)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_exclamation_circle, 0, 0, 0)
                }
            }
        }

        // When completed, the undiscounted total is shown crossed out beside the bundle price.
        binding.secondText.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = strikeThroughPrice
            visibility = if (completed) View.VISIBLE else View.GONE
        }

        // This shows the bundle price once completed, otherwise the running total. A discount
        // without bundlePrice leaves the text null.
        binding.thirdText.text = if (completed) bundleDiscount?.bundlePrice?.formatCurrencyDecimal(PrefixFormat.WithoutSpace) else strikeThroughPrice

        binding.buttonSkipBundle.isVisible = !completed && !isAddCombo
        binding.primaryButton.apply {
            isVisible = completed || isAddCombo
            isEnabled = completed
            // The listener is replaced on every update, so a click hands over the latest selection
            // list.
            setOnDebouncedClickListener {
                itemsSelectedCallback?.invoke(storeItems)
                // This must be set before dismiss(), because dismiss() leads into onDismiss.
                notifyOnDismiss = false
                dismiss()
            }
        }
    }

    /**
     * Closing, skipping or any other dismissal fires dismissCallback; only a confirmed selection
     * skips it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (notifyOnDismiss) {
            dismissCallback?.invoke()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutScroll.attachScrollListener()

        binding.recyclerView.apply {
            adapter = configAdapter
            itemAnimator = null
        }

        binding.headerText.text = bundleDiscount?.displayTitle

        // Configs offering this item's variationId come first. The arguments are reversed, and
        // compareValues ranks null lowest, so the order is true, then false, then null (configs
        // with no availableItems).
        val configList = bundleDiscount?.bundleConfigs?.sortedWith { o1, o2 ->
            val o1Contain = o1.availableItems?.any { it.variationId == storeItem.variationId }
            val o2Contain = o2.availableItems?.any { it.variationId == storeItem.variationId }

            // list that does not contain this item will be placed last
            compareValues(o2Contain, o1Contain)
        }

        configAdapter.submitList(configList)

        // default max quantity
        binding.progressIndicator.max = bundleDiscount?.minBundleQuantity ?: 1
        // The opened item counts as one unit already selected; for example, max 3 shows 2
        // remaining.
        binding.progressIndicator.progress = 1
        // display original price
        binding.thirdText.text = storeItem.price?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        // status of bundle to be added
        val remaining = binding.progressIndicator.max - 1

        if (isAddCombo) {
            binding.firstText.text = resources.getQuantityString(R.plurals.add_items_to_bundle, remaining, remaining)
        } else {
            binding.firstText.text = resources.getQuantityString(R.plurals.add_items_to_bundle_no_combo, remaining, remaining)
        }

        binding.buttonSkipBundle.setOnDebouncedClickListener {
            dismiss()
        }

        /**
         * Once the root is measured, limits the scroll area to the height left beside the content layout
         * and adds top padding to the list when it does not fit.
         */
        val root = binding.root
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener waits for a non-zero measurement, then removes itself, so the
                // sizing runs once.
                if (root.measuredWidth > 0 && root.measuredHeight > 0) {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val maxHeight = maxHeight
                    val contentLayoutHeight = binding.contentLayout.height
                    val listRealHeight = binding.layoutContent.height
                    // This is the space left for the scroll area. Example: maxHeight 1000 and
                    // contentLayout 400 give 600. A list of 800 is then capped at 600 and gets top
                    // padding, while a list of 500 keeps its 500.
                    val actualHeight = maxHeight - contentLayoutHeight
                    val minimumAvailableHeight = min(listRealHeight, actualHeight)

                    if (binding.layoutContent.height > actualHeight) {
                        binding.layoutContent.setPadding(
                            binding.layoutContent.paddingLeft,
                            root.resources.getDimensionPixelSize(R.dimen.medium_margin),
                            binding.layoutContent.paddingRight,
                            binding.layoutContent.paddingBottom
                        )
                    }

                    binding.layoutScroll.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = minimumAvailableHeight
                    }
                }
            }
        })

        // These initial button states match the not-completed branch of onItemsSelected.
        binding.buttonSkipBundle.apply {
            isVisible = !isAddCombo
        }

        binding.primaryButton.apply {
            isVisible = isAddCombo
            isEnabled = false
            text = resources.getString(if (isAddCombo) R.string.add_to_cart else R.string.add_to_bundle)
        }
    }

    companion object {
        fun newInstance(
            storeItem: StoreItem,
            isAddCombo: Boolean = false,
        ): DiscountBundleBottomSheetFragment {
            // The item and mode go into arguments; the callbacks must still be set on the returned
            // instance.
            return DiscountBundleBottomSheetFragment().apply {
                storeItemJson = Gson().toJson(storeItem)
                this.isAddCombo = isAddCombo
            }
        }
    }
}
