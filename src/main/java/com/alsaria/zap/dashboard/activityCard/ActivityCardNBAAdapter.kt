/*
 * Renders a list of activity cards in a RecyclerView using three row kinds: a pulsing placeholder
 * for loading items, a Lottie animation row for the AI cat card, and an icon-and-message row for
 * every other card. getItemViewType maps each item to a layout resource id, onCreateViewHolder
 * maps that id back to the matching holder, and onBindViewHolder dispatches on the holder's class.
 * DIFF_CALLBACK picks an identity key for each card subtype so list updates can be animated as
 * moves and changes. The adapter-level enabled flag is read by the AI cat row at the moment its
 * animation finishes loading, so it must be set before then to auto-open the tooltip.
 */
package com.alsaria.zap.dashboard.activityCard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.SetelAINBA
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import app.ui.binding.ItemLayoutBinding
import app.ui.binding.LottieDividerBinding
import app.ui.binding.LottieStateBinding
import my.setel.client.model.autoassistance.AutoAssistanceStatus.StatusEnum
import app.ui.DebouncedClickListener
import ui.loadImage
import ui.startPulseAnimation
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * onActivityCardClick receives the tapped card and its 1-based row position; onSetelAICatClick
 * receives the AI cat row's root view and the tooltip content to show for it.
 */
class ActivityCardNBAAdapter(
    private val onActivityCardClick: (ActivityCard, Int) -> Unit,
    private val onSetelAICatClick: (View, SetelAINBA.TooltipContent) -> Unit
) : ListAdapter<ActivityCard, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Shared by every AI cat row bound by this adapter; false means the tooltip opens only when
     * the row is tapped.
     */
    private var enabled = false

    /**
     * Layout resource ids double as view type ids, so onCreateViewHolder must switch on the same
     * values. Loading gets the placeholder layout, the AI cat card gets the Lottie divider layout,
     * and every other subtype gets the general layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ActivityCard.Loading -> R.layout.item_layout
            is ActivityCard.NextBestActionCard.SetelAICat -> R.layout.lottie_divider
            else -> R.layout.lottie_state
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having picked the holder from this same item's type; a
        // holder of any other class is left unbound.
        when (holder) {
            is ActivityCardViewHolder -> holder.bind(getItem(position) as ActivityCard, onActivityCardClick)
            is SetelAICatViewHolder -> holder.bind(
                getItem(position) as ActivityCard.NextBestActionCard.SetelAICat,
                onSetelAICatClick
            )

            is PlaceholderViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the two named layouts falls through to the general card holder.
        return when (viewType) {
            R.layout.item_layout -> {
                val binding = ItemLayoutBinding.inflate(inflater, parent, false)
                PlaceholderViewHolder(binding)
            }

            R.layout.lottie_divider -> {
                val binding = LottieDividerBinding.inflate(inflater, parent, false)
                SetelAICatViewHolder(binding)
            }

            else -> {
                val binding = LottieStateBinding.inflate(inflater, parent, false)
                ActivityCardViewHolder(binding)
            }
        }
    }

    /**
     * Shows no data; bind only restarts the pulse animation on the reused row.
     */
    class PlaceholderViewHolder(private val binding: ItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.startPulseAnimation()
        }
    }

    /**
     * Declared inner so the composition listener can read the adapter's enabled flag through
     * isSetelAIEnabled.
     */
    inner class SetelAICatViewHolder(private val binding: LottieDividerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns null when the item has no tooltip content; otherwise it returns the Boolean from
         * adding the composition listener. onBindViewHolder ignores the result.
         */
        fun bind(
            item: ActivityCard.NextBestActionCard.SetelAICat,
            onSetelAICatClick: (View, SetelAINBA.TooltipContent) -> Unit
        ): Boolean? {
            // If the animation at the URL fails to load, the bundled sparkle animation is played
            // instead.
            binding.animation.setFailureListener { _ ->
                binding.animation.setAnimation(R.raw.setel_ai_sparkle)
            }
            // Clears state left by the previous item on this recycled row: the divider is hidden,
            // the old click listener is dropped and earlier composition listeners are removed.
            // Without this, a stale listener could open a tooltip for an item that is no longer
            // shown.
            binding.divider.isVisible = false
            binding.root.setOnClickListener(null)
            binding.animation.removeAllLottieOnCompositionLoadedListener()
            binding.animation.setAnimationFromUrl(item.lottieAnimationUrl)

            // With no tooltip content, the row stays unclickable and its divider stays hidden.
            return item.tooltipContent?.let { content ->
                binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onSetelAICatClick(binding.root, content)
                    }
                })

                // Once the animation has loaded, optionally show the tooltip and reveal the divider
                binding.animation.addLottieOnCompositionLoadedListener {
                    // The tooltip opens by itself only if the flag is on when the composition
                    // loads. The divider is revealed in either case.
                    if (isSetelAIEnabled()) {
                        onSetelAICatClick(binding.root, content)
                    }

                    binding.divider.isVisible = true
                }
            }
        }
    }

    /**
     * General row: one icon, a success highlight animation, a loading animation and a message,
     * with visibility set per card type.
     */
    class ActivityCardViewHolder(private val binding: LottieStateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Resolved once per holder on first use, so a later language change is not seen by an
         * existing holder.
         */
        private val language: AppLanguage by lazy {
            binding.root.context.appLanguage
        }

        fun bind(
            item: ActivityCard,
            onActivityCardClick: (ActivityCard, Int) -> Unit
        ) {
            val icon = binding.icon
            val highlightIcon = binding.successAnimation
            val loadingIcon = binding.loadingAnimation
            val message = binding.messageText
            val context = binding.root.context

            // Rebound on every bind so the listener captures the current item. The position is
            // read at tap time, so the first row reports 1, and a row that has left the adapter
            // (NO_POSITION, -1) reports 0.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Positions reported to the click handler are 1-based
                    onActivityCardClick(item, bindingAdapterPosition + 1)
                }
            })

            // Because rows are recycled, each branch that shows a card sets all three icon views
            // and the message. The Loading and else branches leave whatever the previous item set.
            when (item) {
                is ActivityCard.EVCharging -> {
                    icon.isVisible = true
                    icon.setImageResource(R.drawable.ic_energy)
                    loadingIcon.isVisible = false
                    highlightIcon.isVisible = false
                    // A null hour, minute or second part becomes an empty string, and the station
                    // name is cut to 21 characters.
                    message.text = context.getString(
                        R.string.activity_card_session_in_message,
                        item.elapsedHours ?: "",
                        item.elapsedMinutes ?: "",
                        item.elapsedSeconds ?: "",
                        truncateLocation(item.stationName)
                    )
                }

                is ActivityCard.OnStreetParking -> {
                    icon.isVisible = true
                    icon.setImageResource(R.drawable.ic_car)
                    loadingIcon.isVisible = false
                    highlightIcon.isVisible = false
                    // The branches are checked in order: processing, then multiple sessions, then
                    // PBT code, then location name. A processing item with several sessions
                    // therefore still shows the processing text, and an empty pbtCode falls
                    // through to the location name.
                    message.text = if (item.isProcessing) {
                        context.getString(R.string.activity_card_processing_parking)
                    } else if (item.hasMultipleSessions) {
                        context.getString(
                            R.string.activity_card_active_parkings_message,
                            item.sessionsCount.toString()
                        )
                    } else if (!item.pbtCode.isNullOrEmpty()) {
                        context.getString(
                            R.string.activity_card_session_in_message,
                            item.elapsedHours ?: "",
                            item.elapsedMinutes ?: "",
                            item.elapsedSeconds ?: "",
                            truncateLocation(item.pbtCode)
                        )
                    } else {
                        context.getString(
                            R.string.activity_card_session_in_message,
                            item.elapsedHours ?: "",
                            item.elapsedMinutes ?: "",
                            item.elapsedSeconds ?: "",
                            truncateLocation(item.locationName)
                        )
                    }
                }

                is ActivityCard.OffStreetParking -> {
                    icon.isVisible = true
                    icon.setImageResource(R.drawable.ic_car)
                    loadingIcon.isVisible = false
                    highlightIcon.isVisible = false
                    message.text = context.getString(
                        R.string.activity_card_session_in_message,
                        item.elapsedHours ?: "",
                        item.elapsedMinutes ?: "",
                        item.elapsedSeconds ?: "",
                        truncateLocation(item.locationName)
                    )
                }

                is ActivityCard.AutoAssistance -> {
                    icon.isVisible = true
                    icon.setImageResource(R.drawable.ic_car_autoassistance)
                    loadingIcon.isVisible = false
                    highlightIcon.isVisible = false
                    // Several statuses share one message. Any status not listed sets the text to
                    // null, which leaves the message empty.
                    message.text = when (item.status) {
                        StatusEnum.CREATED -> context.getString(R.string.activity_card_auto_assistance_request_created_message)
                        StatusEnum.INREVIEWED,
                        StatusEnum.CHARGE_FAILED,
                        StatusEnum.CHARGE_CANCELLED -> context.getString(R.string.activity_card_auto_assistance_request_review_message)
                        StatusEnum.STARTED_ONSITE -> context.getString(R.string.activity_card_auto_assistance_request_onsite_message)
                        StatusEnum.DISPATCHED -> context.getString(R.string.activity_card_auto_assistance_request_dispatched_message)
                        StatusEnum.CHARGE_SUCCESS,
                        StatusEnum.ACCEPTED,
                        StatusEnum.WAITING_CONFIRMATION,
                        StatusEnum.UNASSIGNED -> context.getString(R.string.activity_card_auto_assistance_request_requested_message)
                        StatusEnum.COMPLETED -> context.getString(R.string.activity_card_auto_assistance_request_completed_message)
                        else -> null
                    }
                }

                is ActivityCard.PendingPaymentTransaction -> {
                    icon.isVisible = true
                    icon.setImageResource(R.drawable.ic_failed_highlight)
                    loadingIcon.isVisible = false
                    highlightIcon.isVisible = false
                    message.text = context.getString(R.string.activity_card_pending_payment_message)
                }

                is ActivityCard.TopupProcessing -> {
                    // isGone hides the icon without keeping its space, and the loading animation
                    // takes its place.
                    icon.isGone = true
                    loadingIcon.isVisible = true
                    highlightIcon.isVisible = false
                    message.text =
                        context.getString(R.string.activity_card_topup_processing_message)
                }

                is ActivityCard.DuitNowProcessing -> {
                    icon.isGone = true
                    loadingIcon.isVisible = true
                    highlightIcon.isVisible = false
                    // item.size picks the plural form of the message; the count is not passed as a
                    // format argument.
                    message.text = context.resources.getQuantityString(
                        R.plurals.activity_card_duit_now_processing_message,
                        item.size
                    )
                }

                is ActivityCard.AutoCareUpcomingBookings -> {
                    icon.isVisible = true
                    icon.setImageResource(R.drawable.ic_autocare)
                    loadingIcon.isVisible = false
                    highlightIcon.isVisible = false
                    // preferredBookingDate must be an ISO yyyy-MM-dd string. A null or differently
                    // formatted value makes LocalDate.parse throw.
                    val bookingDate = LocalDate.parse(item.earliestBooking?.preferredBookingDate)
                    // Compared with today in the system default time zone. Any other date is shown
                    // as dd MMM yyyy, with the month abbreviation taken from the default locale.
                    message.text = when (bookingDate == LocalDate.now()) {
                        true -> {
                            context.resources.getString(R.string.autocare_activity_card_booking_today_redesign)
                        }
                        false -> {
                            context.resources.getString(
                                R.string.autocare_activity_card_booking_date_redesign,
                                bookingDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
                            )
                        }
                    }
                }

                is ActivityCard.NextBestActionCard.Content -> {
                    icon.isVisible = true
                    // DiskCacheStrategy.DATA tells Glide to cache the downloaded source data
                    // rather than the decoded result; the placeholder shows until the image is
                    // ready.
                    icon.loadImage(item.imageUrl, placeholder = R.drawable.ic_placeholder, diskCacheStrategy = DiskCacheStrategy.DATA)
                    loadingIcon.isVisible = false
                    // isHighlight is nullable, and null counts as not highlighted.
                    highlightIcon.isVisible = item.isHighlight == true
                    // A missing description leaves the message blank rather than showing stale
                    // text.
                    message.text = item.description?.getLocalizedText(language) ?: ""
                }

                is ActivityCard.Loading -> {
                    binding.root.startPulseAnimation()
                }

                else -> {}
            }
        }

        // Shortens long locations to 21 characters followed by an ellipsis
        private fun truncateLocation(location: String?): String =
            if (location.isNullOrEmpty()) {
                ""
            } else {
                // Example: a 25-character name becomes its first 21 characters plus an ellipsis,
                // 22 characters in all. A name of exactly 21 characters is kept whole, and a null
                // or empty name gives an empty string.
                val trimmedLocation = if (location.length > 21) {
                    location.take(21) + "\u2026"
                } else {
                    location
                }
                trimmedLocation
            }
    }

    companion object {
        /**
         * Two cards count as the same item only if they share a subtype and that subtype's key
         * matches. Parking rows are keyed by location name, DuitNow rows by size and booking rows
         * by total bookings, so a change in one of those values is treated as removing one item
         * and inserting another. Any two Loading items match.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ActivityCard>() {
            override fun areItemsTheSame(
                oldItem: ActivityCard,
                newItem: ActivityCard
            ): Boolean {
                // Two pending transactions with null ids compare as the same item.
                return if (oldItem is ActivityCard.PendingPaymentTransaction && newItem is ActivityCard.PendingPaymentTransaction) {
                    oldItem.pendingPaymentTransaction?.id ==
                        newItem.pendingPaymentTransaction?.id
                } else if (oldItem is ActivityCard.EVCharging && newItem is ActivityCard.EVCharging) {
                    oldItem.id == newItem.id
                } else if (oldItem is ActivityCard.OnStreetParking && newItem is ActivityCard.OnStreetParking) {
                    oldItem.locationName == newItem.locationName
                } else if (oldItem is ActivityCard.OffStreetParking && newItem is ActivityCard.OffStreetParking) {
                    oldItem.locationName == newItem.locationName
                } else if (oldItem is ActivityCard.AutoAssistance && newItem is ActivityCard.AutoAssistance) {
                    oldItem.id == newItem.id
                } else if (oldItem is ActivityCard.TopupProcessing && newItem is ActivityCard.TopupProcessing) {
                    oldItem.id == newItem.id
                } else if (oldItem is ActivityCard.DuitNowProcessing && newItem is ActivityCard.DuitNowProcessing) {
                    oldItem.size == newItem.size
                } else if (oldItem is ActivityCard.AutoCareUpcomingBookings && newItem is ActivityCard.AutoCareUpcomingBookings) {
                    oldItem.totalBookings == newItem.totalBookings
                } else if (oldItem is ActivityCard.NextBestActionCard.Content && newItem is ActivityCard.NextBestActionCard.Content) {
                    oldItem.cardId == newItem.cardId
                } else if (oldItem is ActivityCard.NextBestActionCard.SetelAICat && newItem is ActivityCard.NextBestActionCard.SetelAICat) {
                    // The AI cat card uses full equality as its identity, so any change to it
                    // replaces the row instead of rebinding it.
                    oldItem == newItem
                } else {
                    oldItem is ActivityCard.Loading && newItem is ActivityCard.Loading
                }
            }

            // Uses ActivityCard's equals; when it reports a difference, the row is rebound in
            // place, for example as elapsed time values change.
            override fun areContentsTheSame(
                oldItem: ActivityCard,
                newItem: ActivityCard
            ): Boolean = oldItem == newItem
        }

        /**
         * Exposed to callers; nothing in this adapter trims the submitted list to this count.
         */
        const val MAX_VISIBLE_CARDS: Int = 8
    }

    /**
     * Read by AI cat rows when their animation composition loads.
     */
    fun isSetelAIEnabled(): Boolean = enabled

    /**
     * Does not rebind any rows; it affects only compositions that finish loading after the call.
     */
    fun setSetelAIEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
