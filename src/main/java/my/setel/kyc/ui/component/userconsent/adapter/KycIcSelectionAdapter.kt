/*
 * Shows a list of IC selection items as radio rows and reports taps back to the caller. Each row's
 * label comes from the item's icType title resource, and its radio state comes from isSelected. A
 * tap passes the bound item to onKycIcSelected after an 800 ms debounce. The adapter never changes
 * selection itself, so the caller must submit a new list with updated isSelected values for the
 * checked row to move. Rows are matched by icType, and their contents are compared by item
 * equality.
 */
package my.setel.kyc.ui.component.userconsent.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding
import kyc.model.KycIcSelectionItem
import app.ui.DebouncedClickListener

class KycIcSelectionAdapter(
    private val onKycIcSelected: (KycIcSelectionItem) -> Unit,
) : ListAdapter<KycIcSelectionItem, KycIcSelectionAdapter.IcViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IcViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return IcViewHolder(RadioItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: IcViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class IcViewHolder(private val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: KycIcSelectionItem) {
            // The title is resolved from the row's own context on every bind, so the text follows
            // the current item.
            binding.textView.text = ContextCompat.getString(binding.root.context, item.icType.titleRes)
            binding.radioButton.isChecked = item.isSelected

            // The listener is replaced on each bind, so a recycled holder reports the item it
            // currently shows, not an earlier one.
            binding.root.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onKycIcSelected.invoke(item)
                    }
                }
            )
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<KycIcSelectionItem>() {
            override fun areItemsTheSame(
                oldItem: KycIcSelectionItem,
                newItem: KycIcSelectionItem
            ): Boolean {
                // Rows are identified by icType, so flipping only isSelected keeps the same row
                // and leads to a rebind, not a remove and insert.
                return oldItem.icType == newItem.icType
            }


            override fun areContentsTheSame(
                oldItem: KycIcSelectionItem,
                newItem: KycIcSelectionItem
            ): Boolean {
                // This relies on KycIcSelectionItem's equals, so a changed isSelected makes the
                // contents differ and the row rebinds.
                return oldItem == newItem
            }
        }
    }
}
