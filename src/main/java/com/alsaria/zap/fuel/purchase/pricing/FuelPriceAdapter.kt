/*
 * Shows a list of fuel prices in a RecyclerView, with header rows for a date range and optional
 * announcement and one row per fuel type. Items come in through ListAdapter's submitList, and
 * DIFF_CALLBACK decides which rows change. getItemViewType maps each item to a layout id, and
 * onCreateViewHolder uses that id to pick a holder. onBindViewHolder then casts the item to the
 * subtype that holder expects. Each holder's bind resets every view it touches, so a recycled row
 * shows nothing left over from its last item.
 */
package com.alsaria.zap.fuel.purchase.pricing

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NotificationBinding
import app.ui.binding.ThreeTextBinding2
import com.alsaria.zap.R

/**
 * Any FuelPriceItem that is neither Header nor FuelPrice makes getItemViewType throw, so submitted
 * lists may hold only these two kinds.
 */
class FuelPriceAdapter : ListAdapter<FuelPriceItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        // View types are the item layout resource ids.
        private const val TYPE_FUEL_PRICE = R.layout.type_fuel_price
        private const val TYPE_FUEL_PRICE_HEADER = R.layout.type_fuel_price_header

        /**
         * A row is redrawn in place when areItemsTheSame is true but areContentsTheSame is false,
         * and is removed and inserted otherwise.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FuelPriceItem>() {
            override fun areItemsTheSame(
                oldItem: FuelPriceItem,
                newItem: FuelPriceItem
            ): Boolean = when {
                // Headers have no id, so date range plus announcement is their identity; a changed
                // notification counts as a different item, not an update.
                oldItem is FuelPriceItem.Header && newItem is FuelPriceItem.Header ->
                    oldItem.dateRange == newItem.dateRange && oldItem.specificFuelPriceAnnouncement == newItem.specificFuelPriceAnnouncement
                // A fuel row keeps its identity through price changes. If the row for one fuelType
                // goes from one currentPrice to another, it is the same item with new contents, so
                // only that row is rebound.
                oldItem is FuelPriceItem.FuelPrice && newItem is FuelPriceItem.FuelPrice -> oldItem.fuelType == newItem.fuelType
                else -> false
            }

            // This relies on FuelPriceItem's own equals, so which fields count as a content change
            // depends on how those types define equality.
            override fun areContentsTheSame(
                oldItem: FuelPriceItem,
                newItem: FuelPriceItem
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Returning the layout ids means onCreateViewHolder can switch on the same constants with no
     * separate mapping.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).let {
        when (it) {
            is FuelPriceItem.Header -> TYPE_FUEL_PRICE_HEADER
            is FuelPriceItem.FuelPrice -> TYPE_FUEL_PRICE
            else -> throw IllegalStateException("unknown type: $it")
        }
    }

    /**
     * Both holders are inflated with attachToParent false, because RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_FUEL_PRICE_HEADER -> {
                HeaderViewHolder(NotificationBinding.inflate(inflater, parent, false))
            }
            TYPE_FUEL_PRICE -> {
                FuelPriceViewHolder(
                    ThreeTextBinding2.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    /**
     * The casts hold because the holder kind was chosen from the same item's view type in
     * getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(getItem(position) as FuelPriceItem.Header)
        } else if (holder is FuelPriceViewHolder) {
            holder.bind(getItem(position) as FuelPriceItem.FuelPrice)
        }
    }

    class FuelPriceViewHolder(
        private val binding: ThreeTextBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every call sets text, colours, drawables and visibility on the shared binding, which
         * covers whatever a recycled holder showed before.
         */
        fun bind(item: FuelPriceItem.FuelPrice) = binding.apply {
            val ctx = root.context
            val color = ContextCompat.getColor(ctx, item.colorRes)

            val drawable = ContextCompat.getDrawable(ctx, R.drawable.ic_circle)!!
            // SRC_ATOP keeps the circle's shape and paints it in the fuel's colour from
            // item.colorRes.
            drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)

            thirdText.text = ctx.getString(item.titleRes)
            thirdText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            thirdText.text = ctx.getString(item.titleRes)
            firstText.text = item.currentPrice
            secondText.text = item.diff

            // The state picks the colour and arrow for the diff text. An increase shows in red
            // with an up arrow, and a decrease in green with a down arrow.
            when (item.state) {
                FuelPriceItem.FuelPriceState.INCREASED -> {
                    secondText.setTextColor(
                        ContextCompat.getColor(ctx, R.color.red_light)
                    )
                    val endDrawable = R.drawable.ic_arrow_up
                    secondText.setCompoundDrawablesWithIntrinsicBounds(endDrawable, 0, 0, 0)
                    secondText.visibility = View.VISIBLE
                }
                FuelPriceItem.FuelPriceState.DECREASED -> {
                    secondText.setTextColor(
                        ContextCompat.getColor(ctx, R.color.green_light)
                    )
                    val endDrawable = R.drawable.ic_arrow_down
                    secondText.setCompoundDrawablesWithIntrinsicBounds(endDrawable, 0, 0, 0)
                    secondText.visibility = View.VISIBLE
                }
                else -> {
                    // Any other state hides the diff entirely, and GONE means it takes up no space
                    // in the layout.
                    secondText.visibility = View.GONE
                }
            }
        }
    }

    class HeaderViewHolder(
        private val binding: NotificationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FuelPriceItem.Header) = binding.apply {
            messageText.text = item.dateRange
            // The notification line is set visible only when an announcement is present, with its
            // station name formatted into the payment message.
            notificationView.visibility = View.GONE
            // Without an announcement the block is skipped, so the line stays GONE from the reset
            // above.
            item.specificFuelPriceAnnouncement?.let {
                notificationView.setText(
                    root.context.getString(
                        R.string.complete_payment_notification,
                        it.stationName
                    )
                )
                notificationView.visibility = View.VISIBLE
            }
        }
    }

}
