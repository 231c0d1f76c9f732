/*
 * Shows country search results in a RecyclerView as either a tappable country row or an error
 * message row. getItemViewType maps the item subtype to a layout id, onCreateViewHolder turns the
 * id into a holder, and onBindViewHolder casts the item back, so the three must agree. Only
 * Country items reach onSelected: its parameter type is Country, and error rows set no listener.
 */
package com.alsaria.zap.ewallet.duitnow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.DividerTextItemBinding
import app.ui.binding.IconRowBinding2
import app.ui.DebouncedClickListener

internal class CountriesSearchResultAdapter(
    private val onSelected: (CountrySearchItemState.Country) -> Unit,
) : ListAdapter<CountrySearchItemState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * The layout id is the view type. Any subtype other than Country or Error makes error() throw.
     */
    override fun getItemViewType(position: Int): Int {
        val countriesItem = getItem(position)
        return when (countriesItem) {
            is CountrySearchItemState.Country -> R.layout.icon_row_2
            is CountrySearchItemState.Error -> R.layout.divider_text_item
            else -> error("unknown type: $countriesItem")
        }
    }

    /**
     * The casts depend on the holder having been created for this position's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CountryViewHolder -> holder.bind(getItem(position) as CountrySearchItemState.Country)
            is CountriesErrorViewHolder -> holder.bindError(getItem(position) as CountrySearchItemState.Error)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.icon_row_2 -> CountryViewHolder(
                binding = IconRowBinding2.inflate(LayoutInflater.from(parent.context), parent, false),
                onSelected = onSelected,
            )

            R.layout.divider_text_item -> CountriesErrorViewHolder(
                binding = DividerTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            else -> error("unknown viewType $viewType")
        }
    }

    class CountryViewHolder(
        private val binding: IconRowBinding2,
        private val onSelected: (CountrySearchItemState.Country) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set again on each bind so that a recycled row reports the country it now
         * shows.
         */
        fun bind(item: CountrySearchItemState.Country) {
            binding.label.text = item.name

            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onSelected(item)
                }
            })
        }
    }

    class CountriesErrorViewHolder(
        private val binding: DividerTextItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Writes the error message into the row's label. The row takes no clicks.
         */
        fun bindError(error: CountrySearchItemState.Error) {
            binding.label.text = error.message
        }
    }

    companion object {
        /**
         * Full equality decides identity here, so a changed country shows up as a removal plus an
         * insertion rather than an update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CountrySearchItemState>() {
            override fun areItemsTheSame(oldItem: CountrySearchItemState, newItem: CountrySearchItemState): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: CountrySearchItemState, newItem: CountrySearchItemState): Boolean {
                // Mixed subtypes compare as different. Items of the same subtype compare by
                // equality.
                return when {
                    oldItem is CountrySearchItemState.Country && newItem is CountrySearchItemState.Country ->
                        oldItem == newItem

                    oldItem is CountrySearchItemState.Error && newItem is CountrySearchItemState.Error ->
                        oldItem == newItem

                    else -> false
                }
            }
        }
    }
}
