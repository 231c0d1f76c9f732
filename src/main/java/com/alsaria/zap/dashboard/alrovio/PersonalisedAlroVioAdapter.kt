/*
 * Shows a RecyclerView list that mixes image cards for AlroVio items with pulsing placeholder
 * cards for Loading items. getItemViewType maps each item to a layout id, and onCreateViewHolder
 * inflates the matching binding from that same id. onBindViewHolder then fills the holder, and
 * only image cards get the constructor's click callback. ListAdapter works out row changes through
 * diffCallback, which matches image rows by key.
 */
package com.alsaria.zap.dashboard.alrovio

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.alrovio.AlroVioState.Loading
import com.alsaria.zap.dashboard.alrovio.AlroVioState.AlroVio
import databinding.CardBinding
import app.ui.binding.CardImagesBinding
import app.ui.DebouncedClickListener
import ui.startPulseAnimation

/**
 * onPersonalisedAlroVioClick receives the AlroVio of the tapped card; the adapter holds no other
 * state of its own.
 */
class PersonalisedAlroVioAdapter(
    private val onPersonalisedAlroVioClick: (AlroVio) -> Unit,
) : ListAdapter<AlroVioState, RecyclerView.ViewHolder>(
    diffCallback
) {

    /**
     * Layout resource ids double as view type ids because they are distinct ints, and
     * onCreateViewHolder switches on the same constants.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is AlroVio -> R.layout.card_images
            is Loading -> R.layout.card
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            // The cast holds because a VideoViewHolder is only created for the card_images type,
            // which getItemViewType returns only for AlroVio items.
            val item = getItem(position) as AlroVio
            holder.bind(item, onPersonalisedAlroVioClick)
        } else if (holder is PromoViewHolder) {
            holder.bind()
        }
    }

    /**
     * Any view type other than the two layout ids throws, so a new AlroVioState subtype needs a
     * branch both here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.card_images -> {
                val binding = CardImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoViewHolder(binding)
            }

            R.layout.card -> {
                val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PromoViewHolder(binding)
            }

            else -> {
                throw IllegalStateException("unknown viewType $viewType")
            }
        }
    }

    /**
     * Holder for card_images rows; it is reused for other items when recycled, so bind must reset
     * every view it touches.
     */
    class VideoViewHolder(
        val binding: CardImagesBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captures the item at bind time, so each rebind needs a fresh listener to keep clicks
         * tied to the row's current item.
         */
        class VideoClickListener(
            debounceInterval: Long,
            private val onClick: (AlroVio) -> Unit,
            private val item: AlroVio,
        ) : DebouncedClickListener(debounceInterval) {
            override fun onDebouncedClick(view: View) {
                onClick(item)
            }
        }

        fun bind(
            item: AlroVio,
            onPersonalisedAlroVioClick: (AlroVio) -> Unit
        ) {
            // The play icon is shown once loading ends, whether it succeeded or failed
            binding.imagePlayIcon.visibility = View.INVISIBLE
            // Hiding the icon first keeps a recycled row from showing the previous item's play
            // icon while this image loads. INVISIBLE rather than GONE keeps its layout space. The
            // placeholder shows during the load and placeholder_error shows on failure.
            Glide.with(binding.root.context)
                .load(item.imageUrl)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder_error)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imagePlayIcon.visibility = View.VISIBLE
                        // Returning false lets Glide go on to set the drawable on imageSecond;
                        // true would mark the event as handled and the image would not be set.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.imagePlayIcon.visibility = View.VISIBLE
                        // Returning false here likewise lets Glide put the error drawable into
                        // imageSecond.
                        return false
                    }
                })
                .into(binding.imageSecond)

            // The row's listener is replaced on every bind, with 800L passed as the
            // DebouncedClickListener interval.
            binding.root.setOnClickListener(
                VideoClickListener(
                    800L,
                    onPersonalisedAlroVioClick,
                    item
                )
            )
        }
    }

    /**
     * Loading rows carry no data, so bind only starts the pulse on cardRoot, and it runs again
     * each time the holder is rebound.
     */
    class PromoViewHolder(
        private val binding: CardBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind() {
            binding.cardRoot.startPulseAnimation()
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AlroVioState>() {
            override fun areItemsTheSame(
                oldItem: AlroVioState,
                newItem: AlroVioState
            ): Boolean {
                // Two AlroVio items match on key alone; a AlroVio never matches a
                // Loading item, and any two Loading items count as the same row.
                return if (oldItem is AlroVio && newItem is AlroVio) {
                    // For example, an old and a new AlroVio with the same key but a different
                    // imageUrl count as the same row, and areContentsTheSame then decides whether
                    // to rebind it.
                    oldItem.key == newItem.key
                } else {
                    oldItem is Loading && newItem is Loading
                }
            }

            override fun areContentsTheSame(
                oldItem: AlroVioState,
                newItem: AlroVioState
            ): Boolean {
                // DiffUtil calls this only for pairs that areItemsTheSame matched; when equals
                // returns false, the row is rebound with the new item.
                return oldItem == newItem
            }
        }
    }
}
