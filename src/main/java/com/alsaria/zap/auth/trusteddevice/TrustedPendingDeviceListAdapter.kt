/*
 * Shows trusted-device history in a RecyclerView using one of two layouts, fixed by the
 * constructor flag: compact pending-request rows that can be tapped, or detailed device rows. The
 * flag drives getItemViewType, whose layout id picks the binding and holder in onCreateViewHolder.
 * onBindViewHolder then dispatches on holder type, and ListAdapter diffs submitted lists with
 * COMPARATOR.
 */
package com.alsaria.zap.auth.trusteddevice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.alsaria.zap.R
import com.alsaria.zap.utils.formatDate

import databinding.ItemTenTextviewBinding
import databinding.ItemThreeTextviewBinding

import java.util.concurrent.TimeUnit

import app.ui.DebouncedClickListener

import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.StatusEnum

internal class TrustedPendingDeviceListAdapter(
    private val isPendingList: Boolean = false,
    private val onItemClicked: ((ItemTrustedDeviceHistory) -> Unit)? = null
) : ListAdapter<ItemTrustedDeviceHistory, RecyclerView.ViewHolder>(COMPARATOR) {

    /**
     * The layout id doubles as the view type, and every row in one adapter gets the same id.
     */
    override fun getItemViewType(position: Int): Int {
        return when (isPendingList) {
            true -> R.layout.item_three_textview
            false -> R.layout.item_ten_textview
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only pending rows receive the click callback; device rows are display-only.
        when (holder) {
            is PendingViewHolder -> {
                val item = getItem(position)
                holder.bind(item, onItemClicked)
            }

            is DeviceViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_three_textview -> {
                ItemThreeTextviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let(::PendingViewHolder)
            }

            R.layout.item_ten_textview -> {
                ItemTenTextviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let(::DeviceViewHolder)
            }

            else -> {
                // Throws IllegalStateException for any id other than the two returned by
                // getItemViewType.
                error("unknown viewType $viewType")
            }
        }
    }

    internal class PendingViewHolder(
        private val binding: ItemThreeTextviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemTrustedDeviceHistory, onItemClicked: ((ItemTrustedDeviceHistory) -> Unit)?) {
            // A null expiredIn counts as 0, so null or 0 means no remaining time and 5000 means
            // active.
            val hasExpiry = (item.expiredIn ?: 0) > 0
            // The listener is replaced on every bind, so a recycled holder never reports a
            // previous item; taps within 800 ms are debounced, and taps on rows without remaining
            // time are ignored.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    if (hasExpiry) {
                        onItemClicked?.invoke(item)
                    }
                }
            })
            // expiredIn is treated as milliseconds and truncated to seconds, so 90500 shows as
            // "90" in the third segment; null metadata fields print as "null".
            binding.firstText.text = item.let {
                if (hasExpiry) {
                    "%s • %s • %s".format(
                        it.deviceMetadata?.phoneModel,
                        it.deviceMetadata?.carrierCountryIso,
                        item.expiredIn?.let { expiredIn -> TimeUnit.MILLISECONDS.toSeconds(expiredIn).toString() }
                    )
                } else {
                    "%s • %s".format(
                        it.deviceMetadata?.phoneModel,
                        it.deviceMetadata?.carrierCountryIso
                    )
                }
            }
            // run makes the third TextView the receiver, so this is the view handed to the
            // top-level bind helper, not the holder.
            binding.thirdText.run {
                if (hasExpiry) {
                    bind(this, item)
                } else {
                    // A request without remaining time is shown as timed out
                    bind(this, item.copy(status = StatusEnum.TIMEOUT))
                }
            }
        }
    }

    internal class DeviceViewHolder(
        private val binding: ItemTenTextviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemTrustedDeviceHistory) {
            binding.label4.text = item.deviceMetadata?.deviceName
            binding.label7.text = item.deviceMetadata?.phoneModel
            binding.label2.text = item.deviceMetadata?.carrierCountryIso
            // With no createdAt the text is set to null and the label shows empty.
            binding.label9.text = item.createdAt?.formatDate()
            bind(binding.label10, item)
        }
    }

    internal companion object {
        /**
         * Rows with the same id are treated as one entry; because the item type is a data class,
         * the contents check compares every property, and any change rebinds the row.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<ItemTrustedDeviceHistory>() {
            override fun areItemsTheSame(
                oldItem: ItemTrustedDeviceHistory,
                newItem: ItemTrustedDeviceHistory
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ItemTrustedDeviceHistory,
                newItem: ItemTrustedDeviceHistory
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
