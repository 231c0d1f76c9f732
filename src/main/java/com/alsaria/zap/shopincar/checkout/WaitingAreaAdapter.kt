/*
 * Pages waiting areas into a list and tracks one selected entry, which each view holder reads
 * through the adapter when it binds. The selection is stored as both the chosen item and its
 * adapter position. selectWaitingArea records it through applySelection, reports it to
 * onSelectWaitingArea and rebinds the old and new rows, so only the new one shows as selected.
 * Rows whose item is still a null paging placeholder are left unbound.
 */
package com.alsaria.zap.shopincar.checkout

import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import my.setel.client.model.stores.WaitingArea

class WaitingAreaAdapter(
    internal var selectedWaitingArea: WaitingArea?,
    private val onSelectWaitingArea: (Int, WaitingArea) -> Unit,
    internal val onPreviewWaitingArea: (WaitingArea, ImageView) -> Unit,
) : PagingDataAdapter<WaitingArea, WaitingAreaViewHolder>(DIFF_CALLBACK) {
    /**
     * -1 means no row has been selected through this adapter yet, even if selectedWaitingArea was
     * given at construction.
     */
    private var selectedPosition: Int = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): WaitingAreaViewHolder = WaitingAreaViewHolder.create(parent)

    override fun onBindViewHolder(
        holder: WaitingAreaViewHolder,
        position: Int,
    ) {
        val item = getItem(position) ?: return
        holder.bind(this, item)
    }

    fun getSelectedWaitingArea(): WaitingArea? = selectedWaitingArea

    fun getOnPreviewWaitingArea(): (WaitingArea, ImageView) -> Unit = onPreviewWaitingArea

    /**
     * Updates the state and fires the callback but redraws no row; callers that need the change
     * visible use selectWaitingArea.
     */
    fun applySelection(
        newSelectedPosition: Int,
        selectedWaitingArea: WaitingArea,
    ) {
        selectedPosition = newSelectedPosition
        this.selectedWaitingArea = selectedWaitingArea
        onSelectWaitingArea.invoke(newSelectedPosition, selectedWaitingArea)
    }

    fun selectWaitingArea(
        newSelectedPosition: Int,
        selectedWaitingArea: WaitingArea,
    ) {
        // The old position must be read before applySelection overwrites it. Otherwise the
        // previously selected row would never be rebound and would keep its selected look.
        val previousPos = selectedPosition
        applySelection(newSelectedPosition, selectedWaitingArea)
        notifyItemChanged(previousPos)
        notifyItemChanged(selectedPosition)
    }

    private class WaitingAreaDiffCallback : DiffUtil.ItemCallback<WaitingArea>() {
        /**
         * Identity is the id, so a refreshed item with the same id but changed fields counts as
         * the same row. areContentsTheSame then detects the change through equals.
         */
        override fun areItemsTheSame(
            oldItem: WaitingArea,
            newItem: WaitingArea,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: WaitingArea,
            newItem: WaitingArea,
        ): Boolean = oldItem == newItem
    }

    companion object {
        private val DIFF_CALLBACK = WaitingAreaDiffCallback()
    }
}
