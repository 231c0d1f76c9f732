/*
 * Provides a Paging footer that reuses MyVouchersAdapter's NeedHelpViewHolder. It inflates a
 * LabelBinding2 row and passes on the click callback given at construction. The base
 * LoadStateAdapter decides from the load state whether the footer shows, while this adapter
 * ignores the state.
 */
package com.alsaria.zap.deals.vouchers.list.tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.ui.binding.LabelBinding2

class NeedHelpLoadStateAdapter(
    private val onNeedHelpClick: () -> Unit,
) : LoadStateAdapter<MyVouchersAdapter.NeedHelpViewHolder>() {

    // The footer shows the same content for every load state.
    override fun onBindViewHolder(holder: MyVouchersAdapter.NeedHelpViewHolder, loadState: LoadState) = holder.bind()

    /**
     * attachToRoot is false because RecyclerView attaches the inflated row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        MyVouchersAdapter.NeedHelpViewHolder(
            binding = LabelBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            onNeedHelpClick = onNeedHelpClick,
        )
}
