/*
 * Renders the redeemed voucher rules as two-text rows, one per RedeemInfoItem: the title shows the
 * formatted amount and the value says whether it went to the balance or was a bonus. ListAdapter
 * compares each submitted list against the previous one using DiffCallback, and onBindViewHolder
 * passes each item to its ViewHolder.
 */
package com.alsaria.zap.topup.voucher.success

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.ItemTwoTextBinding
import my.setel.client.model.payments.RuleDto

class RedeemInfoAdapter : ListAdapter<RedeemInfoItem, RedeemInfoAdapter.ViewHolder>(DIFF_CALLBACK) {

    private class DiffCallback : DiffUtil.ItemCallback<RedeemInfoItem>() {
        /**
         * Items carry no id, so identity falls back to full data-class equality, and two rows with
         * the same type and amount count as the same item.
         */
        override fun areItemsTheSame(oldItem: RedeemInfoItem, newItem: RedeemInfoItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: RedeemInfoItem, newItem: RedeemInfoItem): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(private val binding: ItemTwoTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RedeemInfoItem) {
            binding.titleText.text = binding.titleText.context.getString(R.string.zap_amount, item.amount)
            // The when is used as an expression with no else, so it must cover every TypeEnum
            // constant and does so with these two.
            binding.valueText.text = when (item.topupType) {
                RuleDto.TypeEnum.TOPUP_REGULAR -> binding.valueText.context.getString(R.string.balance)
                RuleDto.TypeEnum.TOPUP_BONUS -> binding.valueText.context.getString(R.string.voucher_success_bonus_value)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = ItemTwoTextBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        private val DIFF_CALLBACK = DiffCallback()
    }
}
