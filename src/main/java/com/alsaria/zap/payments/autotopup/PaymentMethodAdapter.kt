/*
 * Shows saved payment cards as a selectable list and adds a trailing "link a new card" entry while
 * there are fewer than six cards. updateItems diffs the old list against the new one before
 * replacing it, and setSelectedItem redraws only the rows whose checked state changes. Each view
 * holder reads the adapter's selectedItem and disabled fields at bind time, so a change to either
 * shows only after that row is rebound. A tap always reaches the listener, but only a saved,
 * unexpired card becomes the selection.
 */
package com.alsaria.zap.payments.autotopup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.ui.view.CheckableFrameLayout

class PaymentMethodAdapter(
    private val listener: (PaymentMethod) -> Unit,
) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    private val newCardMethod = PaymentMethod.NEW
    /**
     * The list starts with only the new-card entry, so an empty adapter still offers to add a
     * card.
     */
    private val items = mutableListOf(newCardMethod)
    private var selectedItem: PaymentMethod? = null
    private var disabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentMethodViewHolder(parent)

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val item = items[position]

        holder.bind(item, listener)
    }

    override fun getItemCount() = items.size

    fun updateItems(newItems: List<PaymentMethod>) {
        // With five saved cards the list holds six rows, with the new-card entry last; with six or
        // more cards that entry is left out.
        val newList = if (newItems.size < 6) {
            newItems.toMutableList().apply {
                add(newCardMethod)
            }.toList()
        } else {
            newItems
        }
        // The diff must run against the old contents before items is cleared, or it would compare
        // the new list with itself.
        val result = DiffUtil.calculateDiff(PaymentMethodDiffCallback(items, newList))
        items.clear()
        items.addAll(newList)
        // Updates are dispatched only after items holds the new list, so the rows that are rebound
        // read the new data.
        result.dispatchUpdatesTo(this)
    }

    fun setSelectedItem(item: PaymentMethod?) {
        if (item != selectedItem) {
            // The previous row is looked up before selectedItem changes, and then both rows are
            // refreshed so each one rebinds against the new selection; passing null redraws only
            // the old row.
            val prevSelectedIndex = selectedItem?.let { items.indexOf(it) }
            selectedItem = item
            prevSelectedIndex?.let { notifyItemChanged(it) }
            item?.let { notifyItemChanged(items.indexOf(it)) }
        }
    }

    fun indexOfItem(item: PaymentMethod) = items.indexOf(item)

    inner class PaymentMethodViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_payment_select, parent, false)
    ) {

        // The click listener reads this field to select the item that is currently bound, because
        // holders are reused for other positions.
        private var item: PaymentMethod? = null
        private val icon = itemView.findViewById<ImageView>(R.id.icon)!!
        private val textMask = itemView.findViewById<TextView>(R.id.code)!!
        private val titleText = itemView.findViewById<TextView>(R.id.title)!!
        private val cardContainer = itemView.findViewById<ViewGroup>(R.id.bgContainer)!!
        private val checkBox = itemView.findViewById<CheckableFrameLayout>(R.id.check)!!
        private val textCardExpired = itemView.findViewById<TextView>(R.id.expired)!!
        private val viewForAutomationTest = itemView.findViewById<View>(R.id.testTag)!!

        fun bind(item: PaymentMethod, listener: (PaymentMethod) -> Unit) {
            this.item = item
            icon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    itemView.resources,
                    when {
                        item.isNew() -> R.drawable.ic_add_new_card
                        item.isVisa() -> if (item.isExpired()) R.drawable.ic_visa_expired else R.drawable.ic_visa
                        else -> if (item.isExpired()) R.drawable.ic_mastercard_expired else R.drawable.ic_mastercard
                    },
                    null
                )
            )
            textMask.isVisible = !item.isNew()
            titleText.text = if (item.isNew()) itemView.context.getString(R.string.auto_top_up_link_a_new_card) else item.cardLastFour

            // A selected card shows as checked only while the adapter is enabled and the card is
            // not expired, so an expired selection appears unchecked.
            val checked = item == selectedItem && !disabled && !item.isExpired()
            checkBox.isChecked = checked
            viewForAutomationTest.isVisible = item == selectedItem && !disabled && !item.isExpired()

            checkBox.setOnClickListener {
                // The new-card entry and expired cards never change the selection, but the
                // listener still receives them.
                if (!item.isNew() && !item.isExpired()) {
                    setSelectedItem(this.item)
                }
                listener(item)
            }
            // The disabled state only applies to saved cards, so the new-card entry stays tappable
            // and fully opaque.
            val newDisabled = !item.isNew() && disabled

            checkBox.isEnabled = !newDisabled
            cardContainer.background = ContextCompat.getDrawable(
                checkBox.context,
                when {
                    // An expired card keeps the inactive background whether or not the adapter is
                    // disabled.
                    item.isExpired() -> R.drawable.bg_saved_card_inactive
                    newDisabled -> R.drawable.bg_saved_card_inactive_no_details
                    else -> R.drawable.bg_saved_card_active
                }
            )

            icon.alpha = if (newDisabled) 0.5f else 1f

            textCardExpired.isVisible = item.isExpired()
            textMask.alpha = if (item.isExpired()) 0.5f else 1f
            titleText.alpha = if (item.isExpired()) 0.5f else 1f
        }
    }

    /**
     * Rows count as the same item when their ids match, and as unchanged only when the whole
     * PaymentMethod values are equal.
     */
    class PaymentMethodDiffCallback(
        private val oldItems: List<PaymentMethod>,
        private val newItems: List<PaymentMethod>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
