/*
 * Shows the chosen contacts as chips, one per item, each labeled with the contact's name. A chip
 * is drawn in DELETE state when its contact's Selected state carries the removal mark, and
 * otherwise in NORMAL state. A debounced click passes only the contact's id to the listener held
 * by the adapter.
 */
package com.alsaria.zap.circles.ui.addmembers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContactChipBinding
import com.alsaria.zap.ui.view.ContactChipState
import app.ui.DebouncedClickListener

class CirclesSelectedContactAdapter(
    private val onChipClickListener: (contactId: String) -> Unit,
) : ListAdapter<PhoneContactViewState, CirclesSelectedContactAdapter.SelectedContactViewHolder>(
    DIFF_CALLBACK,
) {
    override fun onBindViewHolder(
        holder: SelectedContactViewHolder,
        position: Int,
    ) {
        val data = getItem(position)
        holder.bind(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SelectedContactViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ContactChipBinding.inflate(layoutInflater, parent, false)
        return SelectedContactViewHolder(binding)
    }

    /**
     * An inner class, so it reads onChipClickListener from the enclosing adapter instead of taking
     * it as a constructor parameter.
     */
    inner class SelectedContactViewHolder(private val binding: ContactChipBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PhoneContactViewState) {
            binding.chip.text = data.name

            // Unselected items always land on NORMAL, because isMarkedForRemovingFromSelected is
            // false for them.
            when (data.isMarkedForRemovingFromSelected) {
                true -> binding.chip.state = ContactChipState.DELETE
                false -> binding.chip.state = ContactChipState.NORMAL
            }

            // Set again on every bind so a recycled chip reports the id of the contact it
            // currently shows. Clicks within 800 ms of each other are dropped.
            binding.chip.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onChipClickListener(data.id)
                    }
                },
            )
        }
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<PhoneContactViewState>() {
                override fun areItemsTheSame(
                    oldItem: PhoneContactViewState,
                    newItem: PhoneContactViewState,
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: PhoneContactViewState,
                    newItem: PhoneContactViewState,
                ): Boolean {
                    // Uses full data class equality, so a change in any field, such as the
                    // displayed number index or the selection timestamp, rebinds the chip.
                    return oldItem == newItem
                }
            }
    }
}
