/*
 * Turns a list of KycInformation into radio rows. ListAdapter diffs each submitted list against
 * the last one with diffCallback. onBindViewHolder hands the item at a position to its holder, and
 * the holder sets the title and check state and sends row taps to the callback given to the
 * constructor.
 */
package my.setel.kyc.ui.component.otherinfo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding
import app.ui.DebouncedClickListener

/**
 * Shows one radio row per occupation or industry choice, checked when the item is the selected
 * one, and reports taps through onInformationClicked.
 */
class KycInformationAdapter(
    private val onInformationClicked: (KycInformation) -> Unit,
) : ListAdapter<KycInformation, KycInformationAdapter.InformationViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return InformationViewHolder(RadioItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: InformationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class InformationViewHolder(private val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: KycInformation) {
            binding.textView.text = item.title
            binding.radioButton.isChecked = item.selected
            // A new listener is set on each bind, so a recycled row reports the item it shows now
            // and never one it showed before. The whole row takes the tap, not only the radio
            // button.
            binding.root.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onInformationClicked.invoke(item)
                    }
                }
            )
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<KycInformation>() {
            // Rows are matched by key. A row whose selected flag flips is kept as the same row
            // with changed content and is rebound. Two items with null keys also count as the same
            // row.
            override fun areItemsTheSame(oldItem: KycInformation, newItem: KycInformation): Boolean =
                oldItem.key == newItem.key

            // Data class equality compares key, title, type and selected, so any change to one of
            // them rebinds the row.
            override fun areContentsTheSame(oldItem: KycInformation, newItem: KycInformation): Boolean =
                oldItem == newItem
        }
    }
}
