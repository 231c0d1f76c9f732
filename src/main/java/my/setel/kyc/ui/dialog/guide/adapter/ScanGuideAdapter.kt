/*
 * Shows a list of description strings as numbered rows in a RecyclerView. Lists given to the
 * ListAdapter are diffed with ITEM_CALLBACK. onCreateViewHolder inflates a two-text row, and
 * onBindViewHolder hands each string to its holder, which also writes the row's number.
 */
package my.setel.kyc.ui.dialog.guide.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextItemBinding

class ScanGuideAdapter :
    ListAdapter<String, ScanGuideAdapter.ItemViewHolder>(ITEM_CALLBACK) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val description = getItem(position)

        holder.bindDescription(description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = TwoTextItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(private val binding: TwoTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindDescription(description: String) {
            binding.text1.text = description
            // Numbering is one-based from the holder's current adapter position, so position 0
            // shows "1" and position 2 shows "3".
            binding.text2.text = "${bindingAdapterPosition + 1}"
        }
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String,
            ): Boolean {
                // Items are plain strings with no separate id, so identity and content use the
                // same equality check, and two equal descriptions count as one item.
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
