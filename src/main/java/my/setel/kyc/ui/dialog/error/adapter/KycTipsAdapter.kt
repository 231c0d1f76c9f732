/*
 * Shows a list of tip strings, one row per tip. Each row holds the tip text and its 1-based number
 * in the list. Rows are compared by plain string equality.
 */
package my.setel.kyc.ui.dialog.error.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextPairBinding

class KycTipsAdapter : ListAdapter<String, KycTipsAdapter.TipViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(
        holder: TipViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TipViewHolder {
        return TipViewHolder(
            binding = TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    class TipViewHolder(private val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(description: String) {
            binding.titleText.setText(description)
            // The number comes from the row's adapter position at bind time. For example, position
            // 2 shows "3".
            binding.valueText.setText(bindingAdapterPosition.plus(1).toString())
        }
    }

    companion object {
        /**
         * Identity and content both use string equality. So two equal tips count as the same item,
         * and editing a tip's text shows up as a removal plus an insertion, not an update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {

            override fun areItemsTheSame(
                oldItem: String,
                newItem: String,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
