/*
 * Shows parking durations as checkable cards, using one layout for the entry of exactly one day
 * and another layout for every other entry, and passes taps to a callback. getItemViewType returns
 * a layout id, onCreateViewHolder inflates the matching binding into one of two holders, and
 * onBindViewHolder hands the item and callback to that holder's bind. Each bind sets the texts,
 * colours, checked and enabled state, background and a debounced click listener. The adapter never
 * changes isSelected itself, so a new selection appears only after the caller submits a new list.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener
import com.alsaria.zap.R
import app.ui.binding.CheckableItemBinding6
import app.ui.binding.CheckableItemBinding7
import java.math.BigDecimal
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.UnitDuration
import theme.resolveColor

/**
 * onClickItem receives the tapped DurationData, and only when that item was not already selected
 * at bind time.
 */
class ParkingDurationAdapter(
    private val onClickItem: (item: DurationData) -> Unit,
) : ListAdapter<DurationData, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Layout ids serve as view types so onCreateViewHolder can switch on the same constants; e.g.
     * DAY with value 1.00 gives checkable_item_6, while DAY 2 or 24 HOUR gives checkable_item_7.
     */
    override fun getItemViewType(position: Int): Int {
        val isBestValue = this.getItem(position).displayedDuration.let {
            // compareTo ignores scale, so 1 and 1.0 days both count as best value.
            it.unit == UnitDuration.DAY && it.value.compareTo(BigDecimal.ONE) == 0
        }

        return if (isBestValue) {
            R.layout.checkable_item_6
        } else {
            R.layout.checkable_item_7
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Any other holder type would be left unbound, but onCreateViewHolder only creates these
        // two.
        when (holder) {
            is StandardViewHolder -> holder.bind(this.getItem(position), onClickItem)
            is BestValueViewHolder -> holder.bind(this.getItem(position), onClickItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            R.layout.checkable_item_6 ->
                BestValueViewHolder(
                    CheckableItemBinding6.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )

            R.layout.checkable_item_7 ->
                StandardViewHolder(
                    CheckableItemBinding7.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )

            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    /**
     * Binds all durations other than one day; its click listener is set on the root view.
     */
    class StandardViewHolder(private val binding: CheckableItemBinding7) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DurationData, onClickItem: (item: DurationData) -> Unit) {
            binding.subtitleText.text = item.formatDisplayedDuration(binding.subtitleText.resources)

            binding.titleText.text = item.estimatedAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

            // enabled, selected
            if (item.isAvailable == true) {
                // Selected available cards get fixed white text, while unselected ones take the
                // theme's primary and secondary text colours.
                if (item.isSelected) {
                    binding.subtitleText.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.white),
                    )
                    binding.titleText.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.white),
                    )
                } else {
                    binding.subtitleText.setTextColor(
                        binding.subtitleText.resolveColor(R.attr.colorTextPrimary),
                    )
                    binding.titleText.setTextColor(
                        binding.titleText.resolveColor(R.attr.colorTextSecondary),
                    )
                }
            } else { // disabled
                // Reached when isAvailable is false or null, because every check compares with ==
                // true.
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.orange_line),
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.orange_line),
                )
            }

            // Checked and enabled are set on every bind because holders are recycled and would
            // otherwise keep a previous item's state.
            binding.checkableRoot.isChecked = item.isSelected
            binding.checkableRoot.isEnabled = item.isAvailable == true

            // Unavailable items get a fixed disabled drawable instead of the selector.
            binding.checkableRoot.background =
                ContextCompat.getDrawable(
                    binding.checkableRoot.context,
                    if (item.isAvailable == true) {
                        R.drawable.selector_checkable
                    } else {
                        R.drawable.bg_checkable_disabled
                    },
                )
            // A new listener on each bind captures the current item, replacing the one left by a
            // previous item on this recycled view.
            binding.root.setOnClickListener(StandardClickListener(item, onClickItem))
        }

        /**
         * 800L is passed to DebouncedClickListener as its debounce value.
         */
        class StandardClickListener(
            private val item: DurationData,
            private val onClickItem: (item: DurationData) -> Unit,
        ) : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // isSelected is read from the item captured at bind time, so tapping the already
                // selected card does nothing.
                if (!item.isSelected) {
                    onClickItem(item)
                }
            }
        }
    }

    /**
     * Binds the one-day entry; unlike StandardViewHolder, it drives a separate checkedText and
     * attaches its listener to checkableFrame.
     */
    class BestValueViewHolder(private val binding: CheckableItemBinding6) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DurationData, onClickItem: (item: DurationData) -> Unit) {
            binding.subtitleText.text = item.formatDisplayedDuration(binding.root.resources)

            binding.titleText.text = item.estimatedAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

            // enabled, selected
            if (item.isAvailable == true && item.isSelected) {
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.white),
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.white),
                )
            }
            // enabled
            else if (item.isAvailable == true) {
                binding.subtitleText.setTextColor(
                    binding.subtitleText.resolveColor(R.attr.colorTextPrimary),
                )
                binding.titleText.setTextColor(
                    binding.titleText.resolveColor(R.attr.colorTextSecondary),
                )
            }
            // disabled
            else {
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.orange_line),
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.orange_line),
                )
            }

            // The frame is marked checked even when the item is unavailable; only checkedText
            // below also requires availability.
            binding.checkableFrame.isChecked = item.isSelected
            binding.checkableFrame.isEnabled = item.isAvailable == true
            // For an unavailable item the check text is hidden entirely, and it is checked only
            // when the item is both selected and available.
            binding.checkedText.visibility =
                if (item.isAvailable == true) View.VISIBLE else View.GONE
            binding.checkedText.isChecked = item.isSelected && item.isAvailable == true

            binding.checkableFrame.background =
                ContextCompat.getDrawable(
                    binding.checkableFrame.context,
                    if (item.isAvailable == true) {
                        R.drawable.selector_checkable
                    } else {
                        R.drawable.bg_checkable_disabled
                    },
                )
            // Only taps on checkableFrame reach the callback here, not taps on the whole root.
            binding.checkableFrame.setOnClickListener(BestValueClickListener(item, onClickItem))
        }

        class BestValueClickListener(
            private val item: DurationData,
            private val onClickItem: (item: DurationData) -> Unit,
        ) : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                if (!item.isSelected) {
                    onClickItem(item)
                }
            }
        }
    }

    companion object {
        /**
         * Both callbacks use whole-object equality, so any changed field, such as isSelected,
         * makes DiffUtil treat the old and new entries as different items instead of one updated
         * item.
         */
        private val diffCallback =
            object : DiffUtil.ItemCallback<DurationData>() {
                override fun areItemsTheSame(
                    oldItem: DurationData,
                    newItem: DurationData,
                ) = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: DurationData,
                    newItem: DurationData,
                ) = oldItem == newItem
            }
    }
}
