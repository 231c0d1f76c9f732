/*
 * Shows a list of councils as icon rows in a RecyclerView, each with its name, a remote logo, and
 * an optional divider, chevron and new-council badge. The adapter diffs submitted lists through
 * COMPARATOR and creates one CouncilSearchViewHolder per row, passing in the constructor's display
 * flags. On bind it hands each holder the council and the current item count. The holder styles
 * the row from the council's status and loads the logo with Glide, whose listener sets the logo's
 * alpha once the load ends. It also installs a debounced click listener that passes the council to
 * onOpenCouncilScreen.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import theme.resolveColor
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R
import com.alsaria.zap.utils.capitalizeWords
import app.ui.binding.IconRowBinding
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.StreetParkingData.CouncilStatusEnum
import app.ui.DebouncedClickListener

/**
 * The three flags are nullable, and only an explicit true turns on the divider, new label or
 * chevron. Passing null hides them, the same as false.
 */
class SearchParkingOnStreetCouncilAdapter(
    private val onOpenCouncilScreen: (council: Council) -> Unit,
    private val showDivider: Boolean? = true,
    private val showNewCouncilLabel: Boolean? = false,
    private val showRightChevron: Boolean? = true,
) : ListAdapter<Council, SearchParkingOnStreetCouncilAdapter.CouncilSearchViewHolder>(COMPARATOR) {

    companion object {
        /**
         * Rows are matched by councilId, so a council whose other fields change is updated in
         * place. Contents are compared with Council's equals, and only a difference there rebinds
         * the row.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<Council>() {
            override fun areItemsTheSame(oldItem: Council, newItem: Council): Boolean {
                return oldItem.councilId == newItem.councilId
            }

            override fun areContentsTheSame(oldItem: Council, newItem: Council): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(
        holder: CouncilSearchViewHolder,
        position: Int,
    ) {
        val council = getItem(position)
        // itemCount is the size of the current list, which bind uses to find the final row.
        holder.bind(council, itemCount)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CouncilSearchViewHolder {
        val binding = IconRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the adapter's flags, so all rows of one adapter share the same
        // divider, badge and chevron settings.
        return CouncilSearchViewHolder(binding, onOpenCouncilScreen, showDivider, showNewCouncilLabel, showRightChevron)
    }

    class CouncilSearchViewHolder(
        private val binding: IconRowBinding,
        val onOpenCouncilScreen: (council: Council) -> Unit,
        private val showDivider: Boolean?,
        private val showNewCouncilLabel: Boolean?,
        private val showRightChevron: Boolean?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            council: Council,
            itemCount: Int,
        ) {
            // The divider is first set from the flag and may be hidden again at the end of bind if
            // this is the last row.
            binding.viewDivider.visibility = if (showDivider == true) View.VISIBLE else View.GONE
            binding.imageArrowRight.visibility = if (showRightChevron == true) View.VISIBLE else View.GONE
            // The badge needs both the council's displayNewLabel and showNewCouncilLabel == true.
            // If either is false, or the flag is null, the badge is hidden.
            binding.icNewCouncil.visibility = if (!council.displayNewLabel || showNewCouncilLabel != true) View.GONE else View.VISIBLE

            when (council.status) {
                // A null status is styled like READY, with the normal text color, no tag and a
                // clickable row.
                CouncilStatusEnum.READY, null -> {
                    binding.secondText.setTextColor(binding.secondText.resolveColor(R.attr.app_colorOnSurface))
                    binding.textComingSoon.visibility = View.GONE
                    // Disabled rows do not fire the click listener, so coming-soon and maintenance
                    // councils do not open the council screen.
                    binding.root.isEnabled = true
                }
                CouncilStatusEnum.COMING_SOON -> {
                    binding.secondText.setTextColor(binding.secondText.resolveColor(R.attr.app_colorOnSurfaceVariant))
                    binding.textComingSoon.apply {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.onstreet_byozapcar_select_not_ready_tag)
                        setTextColor(binding.secondText.resolveColor(R.attr.app_colorOnSurfaceVariant))
                    }
                    binding.root.isEnabled = false
                }
                CouncilStatusEnum.MAINTENANCE -> {
                    binding.secondText.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.onstreet_maintenance_text),
                    )
                    binding.textComingSoon.apply {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.area_onstreetzapcar_maintenance_status)
                        setTextColor(binding.secondText.resolveColor(R.attr.app_colorUnspecified))
                    }
                    binding.root.isEnabled = false
                }
                else -> {
                    // no-op
                }
            }

            // A new listener is built on each bind, so a recycled holder reports the council it
            // now shows rather than an earlier one. 800L is passed to DebouncedClickListener as
            // its duration.
            binding.root.setOnClickListener(CouncilClickListener(800L, this, council))
            // The safe call leaves the text null when councilName is null.
            binding.secondText.text = council.councilName?.capitalizeWords()

            binding.thirdIcon.apply {
                // The placeholder shows while the logo loads, and the listener adjusts alpha after
                // the result. Setting clipToOutline makes the image follow the view's outline
                // shape.
                Glide.with(this)
                    .load(council.logoUrl)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .listener(CouncilLogoRequestListener(binding.thirdIcon, binding, council))
                    .into(this)
                clipToOutline = true
            }

            // The last row never shows a divider
            if (absoluteAdapterPosition == itemCount - 1) {
                // Example: with 3 councils, the row at position 2 hides its divider even when
                // showDivider is true, while rows 0 and 1 keep theirs.
                binding.viewDivider.visibility = View.GONE
            }
        }

        private class CouncilLogoRequestListener(
            private val imageView: ImageView,
            private val binding: IconRowBinding,
            private val council: Council,
        ) : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                // On failure the background is cleared and alpha is reset to full, whatever the
                // status. Returning false lets Glide carry on with its usual failure handling on
                // the target.
                imageView.background = null
                binding.thirdIcon.alpha = 1f
                return false
            }

            @Suppress("NestedBlockDepth")
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // Councils that are not available get a dimmed logo
                when (council.status) {
                    CouncilStatusEnum.COMING_SOON,
                    CouncilStatusEnum.MAINTENANCE,
                    -> binding.thirdIcon.alpha = 0.6f
                    else -> binding.thirdIcon.alpha = 1f
                }

                // Returning false lets Glide still place the drawable into the ImageView, so this
                // listener only sets alpha. For example, a MAINTENANCE council gets 0.6 and a
                // READY or null one gets 1.
                return false
            }
        }

        private class CouncilClickListener(
            duration: Long,
            private val holder: CouncilSearchViewHolder,
            private val council: Council,
        ) : DebouncedClickListener(duration) {

            override fun onDebouncedClick(view: View) {
                // Runs only when DebouncedClickListener lets a click through, and calls the
                // callback with the council captured at bind time.
                holder.onOpenCouncilScreen(council)
            }
        }
    }
}
