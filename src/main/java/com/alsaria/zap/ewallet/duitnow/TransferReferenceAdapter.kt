/*
 * Shows transfer reference choices as checkable chips in a Flexbox grid, three per row, and
 * reports taps through the onSelected callback. ListAdapter diffs each submitted list with
 * ITEM_CALLBACK. getItemViewType maps each item subclass to a layout id, onCreateViewHolder
 * inflates the matching holder from that id, and onBindViewHolder casts the item back to the
 * subclass its holder expects. Both holders use the same 800 ms debounced click listener and the
 * same row-wrapping rule, and labels longer than 20 characters are shortened by abbreviate.
 */
package com.alsaria.zap.ewallet.duitnow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.alsaria.zap.R
import com.alsaria.zap.databinding.CheckedTextItem3Binding
import com.alsaria.zap.databinding.CustomItemBinding
import app.ui.DebouncedClickListener

class TransferReferenceAdapter(
  private val onSelected: (item: TransferReferenceItem) -> Unit
) : ListAdapter<TransferReferenceItem, RecyclerView.ViewHolder>(ITEM_CALLBACK) {

  /**
   * The layout resource id doubles as the view type, so onCreateViewHolder must switch on the same
   * two ids; a new subclass needs a branch in all three methods.
   */
  override fun getItemViewType(position: Int): Int {
    return when (val item = getItem(position)) {
      is TransferReferenceItem.Custom -> R.layout.custom_item
      is TransferReferenceItem.Preset -> R.layout.checked_text_item3
      else -> error("unknown type: $item")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The casts hold because each holder was created for this position's view type; a holder of
    // any other class is left unbound.
    when (holder) {
      is CustomViewHolder -> holder.bind(getItem(position) as TransferReferenceItem.Custom)
      is PresetViewHolder -> holder.bind(getItem(position) as TransferReferenceItem.Preset)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      R.layout.custom_item -> {
        CustomViewHolder(
          binding = CustomItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
          ),
          onSelected = onSelected
        )
      }
      R.layout.checked_text_item3 -> {
        PresetViewHolder(
          binding = CheckedTextItem3Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
          ),
          onSelected = onSelected
        )
      }
      else -> error("unknown viewType $viewType")
    }
  }

  class CustomViewHolder(
    private val binding: CustomItemBinding,
    private val onSelected: (item: TransferReferenceItem) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null or empty reference shows the placeholder label with an edit icon; otherwise the chip
     * shows the abbreviated reference with a close icon, so the same chip either invites entering
     * a custom value or clearing it.
     */
    fun bind(item: TransferReferenceItem.Custom) {
      with(binding.checkedItem) {
        isChecked = item.isSelected
        if (item.reference.isNullOrEmpty()) {
          text = resources.getString(R.string.custom_reference)
          setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_edit, 0, 0, 0)
        } else {
          text = item.reference.abbreviate()
          setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_close_no_stroke, 0, 0, 0)
        }
        // The listener is replaced on every bind, so the closure holds the item bound now rather
        // than one from an earlier bind of this recycled holder.
        setOnClickListener(object : DebouncedClickListener(800L) {
          override fun onDebouncedClick(view: View) {
            onSelected(item)
          }
        })
        // Positions 0, 3, 6 and so on start a new flex line, giving three chips per row; for
        // example, position 4 gives 4 % 3 = 1 and stays beside position 3. The RecyclerView must
        // use FlexboxLayoutManager, or the cast of the layout params fails.
        updateLayoutParams<FlexboxLayoutManager.LayoutParams> {
          isWrapBefore = ((layoutPosition % 3) == 0)
        }
      }
    }
  }

  class PresetViewHolder(
    private val binding: CheckedTextItem3Binding,
    private val onSelected: (item: TransferReferenceItem) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Works like the custom chip but shows no icon, and its reference is never null.
     */
    fun bind(item: TransferReferenceItem.Preset) {
      with(binding.checkedItem) {
        isChecked = item.isSelected
        text = item.reference.abbreviate()
        setOnClickListener(object : DebouncedClickListener(800L) {
          override fun onDebouncedClick(view: View) {
            onSelected(item)
          }
        })
        updateLayoutParams<FlexboxLayoutManager.LayoutParams> {
          isWrapBefore = ((layoutPosition % 3) == 0)
        }
      }
    }
  }

  companion object {

    private val ITEM_CALLBACK =
      object : DiffUtil.ItemCallback<TransferReferenceItem>() {
        // Identity is full equality, so an item whose selection or text changed counts as a
        // different item, which DiffUtil handles as a removal plus an insertion rather than an
        // update.
        override fun areItemsTheSame(
          oldItem: TransferReferenceItem,
          newItem: TransferReferenceItem
        ): Boolean {
          return oldItem == newItem
        }

        override fun areContentsTheSame(
          oldItem: TransferReferenceItem,
          newItem: TransferReferenceItem
        ): Boolean {
          // Runs only for pairs already judged the same item; a Preset paired with a Custom always
          // yields false.
          return when {
            oldItem is TransferReferenceItem.Preset && newItem is TransferReferenceItem.Preset -> oldItem == newItem
            oldItem is TransferReferenceItem.Custom && newItem is TransferReferenceItem.Custom -> oldItem == newItem
            else -> false
          }
        }
      }

    // shortens text longer than 20 characters and appends "..."
    private fun String?.abbreviate(): String? =
      if ((this?.length ?: 0) > 20) this?.take(20) + "..." else this
  }
}
