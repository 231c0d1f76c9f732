/*
 * Shows paged outlet rows, with the address in the title view and the name in the subtitle view.
 * In view mode rows hide the icon and get no click listener. Otherwise a tap reports the outlet to
 * the callback and activates that row's icon. Diffing matches rows by id and compares their
 * contents by full equality.
 */
package com.alsaria.zap.deals.outlet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding7

class OutletsPagedAdapter(
    private val isViewMode: Boolean,
    private val onOutletClick: (OutletListPresentationModel) -> Unit
) : PagingDataAdapter<OutletListPresentationModel, OutletsPagedAdapter.OutletViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: OutletViewHolder, position: Int) {
        val outlet = getItem(position)
        // getItem returns null for a placeholder position, and nothing is bound in that case.
        if (outlet != null) {
            holder.bind(outlet, isViewMode, onOutletClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImageTextBinding7.inflate(inflater, parent, false)
        return OutletViewHolder(binding)
    }

    class OutletViewHolder(private val binding: ImageTextBinding7) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            model: OutletListPresentationModel,
            isViewMode: Boolean,
            onOutletClick: (OutletListPresentationModel) -> Unit
        ) = with(binding) {
            subtitle.text = model.title
            title.text = model.address
            // The activation is reset on every bind because view holders are reused. Without it a
            // recycled row could still show an activated icon.
            icon.isActivated = false
            icon.isVisible = isViewMode.not()

            if (isViewMode.not()) {
                itemView.setOnClickListener {
                    onOutletClick(model)
                    // Only this row's icon is activated here. Icons on other visible rows are not
                    // cleared by this call.
                    activate()
                }
            }
        }

        fun activate() = with(binding) {
            icon.isActivated = true
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<OutletListPresentationModel>() {

            override fun areItemsTheSame(
                oldItem: OutletListPresentationModel,
                newItem: OutletListPresentationModel
            ): Boolean {
                // The same id means the same outlet row, even when its title or address changed.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: OutletListPresentationModel,
                newItem: OutletListPresentationModel
            ): Boolean {
                // Data class equality compares id, title and address, so any change in them
                // rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
