/*
 * Shows a header row followed by bank rows in a RecyclerView and passes the tapped bank to
 * onItemClick. getItemViewType maps each item to type 0 for the header or 1 for a bank,
 * onCreateViewHolder inflates the binding for that type, and onBindViewHolder fills only bank
 * rows. Lists submitted through ListAdapter are diffed with ITEM_CALLBACK, which pairs bank rows
 * by id.
 */
package com.alsaria.zap.profile.deleteaccount.selectbank.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding5
import app.ui.binding.TitleOverlayBinding
import app.ui.DebouncedClickListener
import ui.loadImage

class BankAdapter(
    private var onItemClick: (BankItem) -> Unit,
) : ListAdapter<BankItem, RecyclerView.ViewHolder>(ITEM_CALLBACK) {

    /**
     * The when is exhaustive over the sealed BankItem, so a new subclass will not compile until it
     * gets a type here and a holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BankItem.BankData -> 1
            BankItem.BankHeader -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder(
                TitleOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            1 -> BankViewHolder(
                ImageTextBinding5.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            else -> error("unknown type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BankViewHolder -> {
                // The cast below holds because only type 1, which is BankData, produces a
                // BankViewHolder.
                val item = getItem(position)
                holder.bind(
                    bankItemData = item as BankItem.BankData,
                    itemClick = onItemClick,
                )
            }
            else -> {}
        }
    }

    class HeaderViewHolder(
        private val binding: TitleOverlayBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class BankViewHolder(
        private val binding: ImageTextBinding5,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            bankItemData: BankItem.BankData,
            itemClick: (BankItem) -> Unit,
        ) {
            binding.run {
                caption.text = bankItemData.name
                imageOne.loadImage(bankItemData.iconUrl)

                // Setting GONE explicitly matters because recycled views keep the previous row's
                // visibility.
                imageTwo.visibility = if (bankItemData.isSelected) View.VISIBLE else View.GONE

                // Clicks within 800 ms of the previous one are ignored
                root.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        // Each bind replaces the previous listener, so a recycled view reports the
                        // bank it currently shows.
                        itemClick(bankItemData)
                    }
                })
            }
        }
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<BankItem>() {
            override fun areContentsTheSame(oldItem: BankItem, newItem: BankItem): Boolean {
                return oldItem == newItem
            }

            // Matching by id makes a bank whose isSelected flips count as the same row with
            // changed contents, so it is rebound in place rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: BankItem, newItem: BankItem): Boolean {
                return when {
                    oldItem is BankItem.BankHeader && newItem is BankItem.BankHeader -> true
                    oldItem is BankItem.BankData && newItem is BankItem.BankData -> oldItem.id == newItem.id
                    else -> false
                }
            }
        }
    }
}
