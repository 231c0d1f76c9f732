/*
 * Binds StationSpotlight cards into rows, showing either a remote image or a bundled icon, and
 * either a coloured status message or an action button depending on the station status. Button
 * taps go through a debounced listener that passes the bound spotlight to the callback given to
 * the constructor. The ListAdapter diffs lists by spotlightId and by equality. Every bind installs
 * a fresh click listener holding the current item, so a recycled row reports the spotlight it now
 * displays.
 */
package com.alsaria.zap.dashboard.stationDetails

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.binding.InfoRowBinding
import my.setel.client.model.stations.StationStatusEnum
import app.ui.DebouncedClickListener

class StationSpotlightAdapter(private val onActionListener: (StationSpotlight) -> Unit) :
    ListAdapter<StationSpotlight, StationSpotlightAdapter.StationSpotlightViewHolder>(
        DIFF_CALLBACK,
    ) {

    class StationSpotlightViewHolder(private val binding: InfoRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StationSpotlight, onActionListener: (StationSpotlight) -> Unit) {
            with(binding) {
                val context = root.context

                // Clearing Glide first cancels any load still pending from an earlier item on this
                // recycled view, which could otherwise finish later and replace the icon.
                if (item.imageUrl == null) {
                    Glide.with(root.context).clear(iconImage)
                    iconImage.setImageResource(item.iconRes)
                } else {
                    // iconRes is shown while the image loads; AUTOMATIC lets Glide choose how the
                    // image is cached on disk.
                    Glide.with(root.context)
                        .load(item.imageUrl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(item.iconRes)
                        .into(iconImage)
                }

                // spotlightId resolves to the footer text as well as serving as the diff identity.
                footerText.text = context.getString(item.spotlightId)
                subtitleText.text = context.getString(item.titleRes)
                // The status label is shown only for stations that are not active
                valueText.apply {
                    // The two visibility tests are complements, so exactly one of valueText and
                    // titleText is shown. Example: MAINTENANCE shows the orange maintenance
                    // message and hides the button, while ACTIVE hides the message and shows the
                    // button. Both views get their text regardless of visibility.
                    visibility = if (item.status != StationStatusEnum.ACTIVE) View.VISIBLE else View.GONE
                    text = context.getString(item.statusMessageRes)
                    setTextColor(ContextCompat.getColor(this.context, item.statusColorRes))
                }
                // The action button is shown only for active stations
                titleText.apply {
                    visibility = if (item.status == StationStatusEnum.ACTIVE) View.VISIBLE else View.GONE
                    // The label follows callAction, so an active station outside the radius still
                    // shows learn-more.
                    text = context.getString(item.actionLabelRes)
                    setOnClickListener(
                        SpotlightClickListener(
                            // debounce interval in milliseconds
                            800L,
                            onActionListener,
                            item,
                        ),
                    )
                }
            }
        }

        /**
         * Taps go through DebouncedClickListener with the given delay; onDebouncedClick hands the
         * listener the spotlight captured when this listener was created.
         */
        class SpotlightClickListener(
            delay: Long,
            val onActionListener: (StationSpotlight) -> Unit,
            private val spotlight: StationSpotlight,
        ) : DebouncedClickListener(delay) {

            override fun onDebouncedClick(view: View) {
                onActionListener(spotlight)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: StationSpotlightViewHolder, position: Int) {
        viewHolder.bind(getItem(position), onActionListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationSpotlightViewHolder =
        StationSpotlightViewHolder(
            InfoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StationSpotlight>() {
            // Identity is the spotlightId string, so two spotlights of the same variant count as
            // the same row.
            override fun areItemsTheSame(oldItem: StationSpotlight, newItem: StationSpotlight): Boolean = oldItem.spotlightId == newItem.spotlightId

            // The variants are data classes, so equality covers every constructor property,
            // including the private status and isOperatingNow. A change in any of them rebinds the
            // row.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: StationSpotlight, newItem: StationSpotlight): Boolean = oldItem == newItem
        }
    }
}
