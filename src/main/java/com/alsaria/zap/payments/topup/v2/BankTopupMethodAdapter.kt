/*
 * Shows bank top-up methods in a RecyclerView list and reports a tapped method to the onClicked
 * callback. Items are submitted as whole lists. The diff callback matches rows by bankId and
 * redraws a row when its contents differ. Each view holder binds the logo, name, maintenance
 * banner and check state. It then attaches a debounced listener that sends the bound item back
 * through the holder's callback.
 */
package com.alsaria.zap.payments.topup.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.ui.view.CheckableFrameLayout
import app.ui.binding.BankTopupMethodItemBinding
import my.setel.client.model.payments.BankTopupMethod
import app.ui.DebouncedClickListener
import ui.loadImage

class BankTopupMethodAdapter(private val onClicked: (BankTopupMethod) -> Unit) :
    ListAdapter<BankTopupMethod, BankTopupMethodAdapter.BankTopupViewHolder>(BankTopupMethodDiffCallback) {

    override fun onBindViewHolder(holder: BankTopupViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankTopupViewHolder {
        val binding = BankTopupMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankTopupViewHolder(binding, onClicked)
    }

    class BankTopupViewHolder(
        private val binding: BankTopupMethodItemBinding,
        private val onClicked: (BankTopupMethod) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A method under maintenance fades the logo and checkbox to half opacity. It hides the
         * normal name and shows the name inside the maintenance layout instead. The checked state
         * comes from isSelected in both cases, and the method returns the root layout.
         */
        fun bind(item: BankTopupMethod): CheckableFrameLayout =
            with(binding) {
                logoImage.run {
                    loadImage(item.imageUrl)
                    alpha = if (item.isMaintenance) 0.5f else 1f
                }
                nameText.run {
                    text = item.name
                    visibility = if (item.isMaintenance) View.GONE else View.VISIBLE
                    alpha = if (item.isMaintenance) 0.5f else 1f
                }
                maintenanceText.text = item.name
                layoutMaintenance.visibility = if (item.isMaintenance) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                checkBox.run {
                    isChecked = item.isSelected
                    alpha = if (item.isMaintenance) 0.5f else 1f
                }

                root.isChecked = item.isSelected
                // A new listener is set on each bind, so a recycled row reports the item it was
                // most recently bound to.
                root.setOnClickListener(ItemClickListener(holder = this@BankTopupViewHolder, method = item))
                root
            }

        /**
         * Passes timeoutDuration, 800 by default, to DebouncedClickListener. onDebouncedClick
         * forwards the method captured at bind time to the holder's callback.
         */
        class ItemClickListener(
            private val holder: BankTopupViewHolder,
            private val method: BankTopupMethod,
            timeoutDuration: Long = 800L
        ) : DebouncedClickListener(timeoutDuration) {
            override fun onDebouncedClick(view: View) {
                holder.onClicked(method)
            }
        }
    }

    companion object {
        private val BankTopupMethodDiffCallback: DiffUtil.ItemCallback<BankTopupMethod> =
            object : DiffUtil.ItemCallback<BankTopupMethod>() {
                override fun areItemsTheSame(oldItem: BankTopupMethod, newItem: BankTopupMethod): Boolean {
                    // Rows are identified by bankId alone. A change in selection or maintenance on
                    // the same bank counts as an update to that row, not a new item.
                    return oldItem.bankId == newItem.bankId
                }

                override fun areContentsTheSame(oldItem: BankTopupMethod, newItem: BankTopupMethod): Boolean {
                    // Relies on BankTopupMethod's equals. Any difference it reports makes the row
                    // bind again.
                    return oldItem == newItem
                }
            }
    }
}
