/*
 * Lists payment options as checkable rows, each labelled by its item subtype and checked from its
 * isSelected flag. A tap reports that row's position to the caller's callback. The caller owns
 * selection: a tap changes nothing here until a new list is submitted and diffed.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.CheckedItemBinding
import app.ui.DebouncedClickListener

class PayTabHowItWorksAdapter(
    private val onItemClicked: (Int) -> Unit
) : ListAdapter<PayTabHowItWorksItem, PayTabHowItWorksAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = CheckedItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The position passed here is fixed into the row's click listener until the row is bound
        // again.
        holder.bind(getItem(position), position, onItemClicked)
    }

    class ItemViewHolder(private val binding: CheckedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PayTabHowItWorksItem, position: Int, onItemClicked: (Int) -> Unit) =
            with(binding.checkedTextView) {
                // With no else branch, this expression compiles only while these three subtypes
                // cover every item type.
                text = when (item) {
                    is PayTabHowItWorksItem.BarcodeQRCode -> resources.getString(R.string.pay_barcode_qr_code)
                    is PayTabHowItWorksItem.QRParking -> resources.getString(R.string.pay_qr_parking)
                    is PayTabHowItWorksItem.QRScanner -> resources.getString(R.string.pay_qr_scanner)
                }
                isChecked = item.isSelected
                // Each bind sets a new debounced listener that replaces the old one, so taps
                // within 800 ms of each other count once.
                setOnClickListener(ItemClickListener(onItemClicked = onItemClicked, position = position))
            }

        private class ItemClickListener(
            private val position: Int,
            private val onItemClicked: (Int) -> Unit
        ) :
            DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                onItemClicked(this.position)
            }
        }
    }

    companion object {
        /**
         * Both checks use equals, so any item that no longer equals its old version counts as a
         * different item and is removed and inserted rather than rebound in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PayTabHowItWorksItem>() {
            override fun areItemsTheSame(
                oldItem: PayTabHowItWorksItem,
                newItem: PayTabHowItWorksItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PayTabHowItWorksItem,
                newItem: PayTabHowItWorksItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
