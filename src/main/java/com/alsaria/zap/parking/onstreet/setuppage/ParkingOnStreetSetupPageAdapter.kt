/*
 * Shows the on-street parking setup screen as one RecyclerView list built from ParkingSetupState
 * items. getItemViewType turns each item into a layout id, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the item back to its subtype and fills the holder.
 * The council, monthly-pass council and state-tab lists are not built per item: holders attach the
 * three adapters passed to the constructor, and those adapters supply their own rows. User actions
 * are passed up through the constructor's callbacks. COMPARATOR decides which items DiffUtil
 * treats as the same row when a new list is submitted.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.paymentsuccess.formatShortDuration
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.Header
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.ParkingActiveSessionLoading
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.ParkingEmptyStateLoading
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.ParkingOnStreetActiveSession
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.ParkingOnStreetBanner
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.ParkingOnStreetCouncils
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.ParkingOnStreetCouncilsWithTab
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.ParkingOnStreetMonthlyPassActiveSession
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.ParkingOnStreetMonthlyPassCouncil
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.ParkingOnStreetNotification
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.ParkingOnStreetPaymentProcessing
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.ParkingOnStreetViewExpiredPass
import com.alsaria.zap.parking.onstreet.setuppage.ParkingSetupState.VehicleEmptyState
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.startOfDay
import databinding.ItemButtonBinding
import databinding.ItemButtonItemBinding
import databinding.ItemButtonRowBinding
import databinding.ItemDualListBinding
import databinding.ItemFrameCardBinding
import databinding.ItemFrameContentBinding
import databinding.ItemFrameLabelBinding
import databinding.ItemImageLinearBinding
import databinding.ItemLabelCardBinding
import databinding.ItemListItemBinding
import databinding.ItemProgressItemBinding
import databinding.ItemRecyclerListBinding
import databinding.ItemRecyclerListBinding4
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import my.setel.client.model.parking.streetparking.ParkingUserSession
import app.ui.DebouncedClickListener
import ui.startPulseAnimation

/**
 * Callbacks and child adapters are held for the adapter's whole life; inner holders read them
 * directly, so every holder of a given type uses the same instances.
 */
internal class ParkingOnStreetSetupPageAdapter(
    private val onStartParking: () -> Unit,
    private val onOpenDeviceNotificationSettings: () -> Unit,
    private val onOpenParkingSuccessScreen: (ParkingUserSession) -> Unit,
    private val onHowItWorksClick: (isMonthlyPass: Boolean) -> Unit,
    private val onMonthlyPassActiveSessionClick: (ParkingUserSession) -> Unit,
    private val onViewExpiredPassClick: () -> Unit,

    private val parkingOnStreetCouncilAdapter: ParkingOnStreetCouncilAdapter,
    private val parkingOnStreetMonthlyPassCouncilAdapter: ParkingOnStreetMonthlyPassCouncilAdapter,
    private val parkingOnStreetStateTabAdapter: ParkingOnStreetStateTabAdapter,
) : ListAdapter<ParkingSetupState, RecyclerView.ViewHolder>(COMPARATOR) {

    /**
     * viewType is the layout id returned by getItemViewType, so each branch here must pair with a
     * branch there. Some item types use layouts and holders whose names differ from the item's own
     * name, for example ParkingOnStreetPaymentProcessing uses item_label_card and
     * ViewExpiredPassViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // VehicleEmptyState items come here and get the start-parking button.
            R.layout.item_button_row -> {
                StartParkingButtonViewHolder(
                    ItemButtonRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            R.layout.item_frame_card -> {
                NotificationViewHolder(
                    ItemFrameCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            R.layout.item_frame_content -> {
                ActiveSessionViewHolder(
                    ItemFrameContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onOpenParkingSuccessScreen
                )
            }
            R.layout.item_label_card -> {
                ViewExpiredPassViewHolder(
                    ItemLabelCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // ParkingOnStreetMonthlyPassActiveSession items use this layout id but inflate
            // ItemProgressItemBinding.
            R.layout.item_active_session_device -> {
                MonthlyPassActiveSessionViewHolder(
                    ItemProgressItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            R.layout.item_recycler_list -> {
                CouncilListViewHolder(
                    ItemRecyclerListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            R.layout.item_dual_list -> {
                CouncilAndStateTabViewHolder(
                    ItemDualListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            R.layout.item_frame_label -> {
                HeaderViewHolder(
                    ItemFrameLabelBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            R.layout.item_list_item -> {
                LoadingViewHolder(
                    ItemListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // ParkingOnStreetMonthlyPassCouncil items come here; the row only hosts the
            // monthly-pass council adapter.
            R.layout.item_recycler_list_4 -> {
                MonthlyPassCouncilViewHolder(
                    ItemRecyclerListBinding4.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // ParkingEmptyStateLoading items come here; the holder shows a pulsing placeholder.
            R.layout.item_image_linear -> {
                SpacerViewHolder(
                    ItemImageLinearBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            R.layout.item_button_item -> {
                BannerViewHolder(
                    ItemButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            // ParkingOnStreetViewExpiredPass items come here and get a single button.
            R.layout.item_button -> {
                ExpiredPassButtonViewHolder(
                    ItemButtonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> error("unknown viewType $viewType")
        }
    }

    /**
     * Each cast depends on the holder having been created for that item's view type, so a change
     * to one mapping in getItemViewType needs the matching change in onCreateViewHolder. Holders
     * that take no item, such as the button, list and loading holders, only attach listeners,
     * adapters or animations.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActiveSessionViewHolder -> holder.bind(getItem(position) as ParkingOnStreetActiveSession)
            is NotificationViewHolder -> holder.bind(getItem(position) as ParkingOnStreetNotification)
            is StartParkingButtonViewHolder -> holder.bindClick()
            is HeaderViewHolder -> holder.bind(getItem(position) as Header)
            is CouncilListViewHolder -> holder.bindCouncilList()
            is CouncilAndStateTabViewHolder -> holder.bindCouncilAndStateTabs()
            is LoadingViewHolder -> holder.bindEmpty()
            is SpacerViewHolder -> holder.bindEmpty()
            is MonthlyPassCouncilViewHolder -> holder.bindMonthlyPassCouncilList()
            is MonthlyPassActiveSessionViewHolder -> holder.bind(getItem(position) as ParkingOnStreetMonthlyPassActiveSession)
            is ViewExpiredPassViewHolder -> holder.bind(getItem(position) as ParkingOnStreetPaymentProcessing)
            is BannerViewHolder -> holder.bind(getItem(position) as ParkingOnStreetBanner)
            is ExpiredPassButtonViewHolder -> holder.bindClick()
        }
    }

    /**
     * Every ParkingSetupState subtype is listed with no else branch, so a new subtype will
     * not compile until it gets a layout here and a holder above.
     */
    override fun getItemViewType(position: Int): Int {
        // The layout resource id returned here doubles as the view type key that
        // onCreateViewHolder switches on.
        return when (val item = getItem(position)) {
            is Header -> R.layout.item_frame_label
            is ParkingOnStreetCouncils -> R.layout.item_recycler_list
            is ParkingOnStreetCouncilsWithTab -> R.layout.item_dual_list
            is ParkingOnStreetBanner -> R.layout.item_button_item
            is ParkingOnStreetViewExpiredPass -> R.layout.item_button
            is ParkingOnStreetActiveSession -> R.layout.item_frame_content
            is ParkingEmptyStateLoading -> R.layout.item_image_linear
            is ParkingActiveSessionLoading -> R.layout.item_list_item
            is ParkingOnStreetMonthlyPassCouncil -> R.layout.item_recycler_list_4
            is ParkingOnStreetMonthlyPassActiveSession -> R.layout.item_active_session_device
            is ParkingOnStreetPaymentProcessing -> R.layout.item_label_card
            is ParkingOnStreetNotification -> R.layout.item_frame_card
            is VehicleEmptyState -> R.layout.item_button_row
        }
    }

    /**
     * Shows a section title taken from a string resource id held in the Header item.
     */
    inner class HeaderViewHolder(private val binding: ItemFrameLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: Header) = with(binding) {
            labelText.text = root.context.getString(header.title)

            // Only the bottom padding changes: 8dp for an active-session header, 12dp otherwise.
            // Both values are set on every bind, so a recycled view never keeps the other header's
            // spacing.
            labelText.updatePadding(
                bottom = (if (header.isActivitySession) 8 else 12).dpToPx(),
            )
        }
    }

    /**
     * The rows come from the shared council adapter, not from the bound item. Removing the item
     * animator stops change animations when that adapter updates.
     */
    inner class CouncilListViewHolder(private val binding: ItemRecyclerListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The adapter is set again on every bind, which also covers a recycled holder.
         */
        fun bindCouncilList() = with(binding.recyclerView) {
            itemAnimator = null
            adapter = parkingOnStreetCouncilAdapter
        }
    }

    /**
     * Shows two lists: the state tabs on top and, below them, the same council adapter instance
     * that CouncilListViewHolder uses.
     */
    inner class CouncilAndStateTabViewHolder(private val binding: ItemDualListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindCouncilAndStateTabs() = with(binding) {
            firstList.adapter = parkingOnStreetStateTabAdapter
            firstList.itemAnimator = null

            secondList.itemAnimator = null
            secondList.adapter = parkingOnStreetCouncilAdapter
        }
    }

    /**
     * Shows a prompt to enable notifications, and only while the item reports them as disabled.
     */
    inner class NotificationViewHolder(private val binding: ItemFrameCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(parkingNotification: ParkingOnStreetNotification) = with(binding) {
            layoutNotification.isVisible = !parkingNotification.isNotificationEnable

            // The listener is replaced on every bind. Clicks within 800 ms of the last one are
            // dropped, so a double tap opens the device settings only once.
            tvAllowNow.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onOpenDeviceNotificationSettings.invoke()
                }
            })
        }
    }

    /**
     * The constructor parameter has the same name as the outer callback and hides it inside this
     * class; onCreateViewHolder passes in that outer callback.
     */
    inner class ActiveSessionViewHolder(
        private val binding: ItemFrameContentBinding,
        val onOpenParkingSuccessScreen: (ParkingUserSession) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Because of the with block, bind returns textOne; onBindViewHolder does not use that
         * value.
         */
        fun bind(activeSession: ParkingOnStreetActiveSession): TextView = with(binding) {
            // Tapping anywhere on the card passes the session object captured at this bind to the
            // success-screen callback.
            root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onOpenParkingSuccessScreen.invoke(activeSession.parkingUserSession)
                }
            })

            // A session counts as pending only when startAt is later than now. A null startAt
            // gives false. For example, startAt 10:00 with the clock at 09:30 gives true, which
            // shows the early-parking badge and the yellow background.
            val isPendingSession = activeSession.parkingUserSession.startAt?.after(Calendar.getInstance().time) == true

            badgeEarlyParking.isVisible = isPendingSession
            contentLayout.setBackgroundResource(
                if (isPendingSession) R.drawable.bg_yellow_20 else R.drawable.bg_white_8
            )

            // The council logo is cropped to a circle, and the placeholder shows while it loads.
            iconImage.apply {
                Glide.with(this)
                    .load(activeSession.parkingUserSession.councilLogoUrl)
                    .circleCrop()
                    .placeholder(R.drawable.ic_logo_placeholder)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide still put the loaded drawable into the view;
                        // this only adds the circular white background behind it.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {

                            setBackground(ResourcesCompat.getDrawable(resources, R.drawable.bg_white30_circle, null))
                            return false
                        }

                        // Clearing the background here matters because holders are recycled:
                        // otherwise a failed load could keep the circle from an earlier successful
                        // bind.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            background = null
                            return false
                        }
                    })
                    .into(this)
            }

            // When the street name is present and not empty, the text is the location name and the
            // street combined through the string resource. Otherwise it is the location name
            // alone.
            locationText.text = activeSession.parkingUserSession.street?.streetName?.takeIf { it.isNotEmpty() }
                ?.let { streetName ->
                    root.context.getString(R.string.at_parking_location_name, activeSession.parkingUserSession.parkingLocationName, streetName)
                } ?: activeSession.parkingUserSession.parkingLocationName

            // A null council leaves the text empty.
            councilText.text = activeSession.parkingUserSession.council?.councilName?.capitalizeWords()
            // The end time is shown with seconds in 12-hour form.
            textFour.text = root.context.getString(R.string.until_session_end_at, activeSession.parkingUserSession.endAt?.formatDate("h:mm:ss a"))
            // Duration and price share one string. A null duration becomes an empty string, and
            // the amount is formatted with no space after the currency prefix.
            textOne.text = root.context.getString(
                R.string.time_and_price,
                activeSession.parkingUserSession.formattedDuration?.run {
                    formatShortDuration(textOne.resources)
                }.orEmpty(),
                activeSession.parkingUserSession.totalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
            )

            actionText.text = activeSession.parkingUserSession.vehicleNumber
            textOne
        }
    }

    /**
     * Placeholder row shown while the empty state loads; its root pulses from the first bind.
     */
    inner class SpacerViewHolder(private val binding: ItemImageLinearBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindEmpty() = with(binding) {
            root.startPulseAnimation()
        }
    }

    /**
     * Placeholder row shown while the active session loads; it pulses the same way as
     * SpacerViewHolder.
     */
    inner class LoadingViewHolder(private val binding: ItemListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindEmpty() = with(binding) {
            root.startPulseAnimation()
        }
    }

    /**
     * Holds the start-parking button. The click is debounced and only calls onStartParking; the
     * clicked view is not used.
     */
    inner class StartParkingButtonViewHolder(private val binding: ItemButtonRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onStartParkingButtonClick(view: View) {
            onStartParking()
        }

        fun bindClick() = with(binding) {
            actionButton.setOnDebouncedClickListener {
                onStartParkingButtonClick(it)
            }
        }
    }

    /**
     * Hosts the monthly-pass council adapter. Unlike the other list holders, it leaves the item
     * animator at its default.
     */
    inner class MonthlyPassCouncilViewHolder(private val binding: ItemRecyclerListBinding4) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindMonthlyPassCouncilList() = with(binding.recyclerView) {
            adapter = parkingOnStreetMonthlyPassCouncilAdapter
        }
    }

    /**
     * Shows a monthly pass card: council and zone, valid dates, vehicle number, a day count and a
     * bar that shrinks as the pass runs out.
     */
    inner class MonthlyPassActiveSessionViewHolder(private val binding: ItemProgressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(parkingOnStreetMonthlyPassActiveSession: ParkingOnStreetMonthlyPassActiveSession) =
            with(binding) {
                val session: ParkingUserSession =
                    parkingOnStreetMonthlyPassActiveSession.parkingUserSession
                // Whole days from the start of today to endAt, cut down to a whole number, plus
                // one so the last day still counts. Example: endAt three days and 23 hours after
                // today's midnight gives 3, then 4. A null endAt uses now, which gives 0 + 1 = 1.
                val remainingDays = TimeUnit.DAYS.convert(
                    (session.endAt ?: Date()).time - Date().startOfDay().time,
                    TimeUnit.MILLISECONDS
                ) + 1
                // Days from the start of today until startAt. It is positive only when startAt is
                // at least one full day after today's midnight. The conversion cuts toward zero,
                // so a startAt twelve hours in the past gives 0, not -1.
                val elapsedDays = TimeUnit.DAYS.convert(
                    (session.startAt ?: Date()).time - Date().startOfDay().time,
                    TimeUnit.MILLISECONDS
                )

                root.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                    }
                })

                // fitCenter keeps the whole logo visible rather than cropping it, unlike the
                // circle crop used for the active-session card.
                imageTwo.apply {
                    Glide.with(this)
                        .load(session.councilLogoUrl)
                        .fitCenter()
                        .placeholder(R.drawable.ic_logo_placeholder)
                        .into(this)
                }

                textOne.apply {
                    // With a zone, the text allows two lines and combines the council name and the
                    // zone name. Without one, it shows the council name only.
                    text = if (session.ezklSmartParkZone != null) {
                        maxLines = 2
                        root.context.getString(
                            R.string.at_location_parking_zone_name_format,
                            session.councilName?.capitalizeWords(),
                            session.ezklSmartParkZone?.zoneName,
                        )
                    } else {
                        session.councilName?.capitalizeWords()
                    }
                }

                // Counts down to the start for a pass that begins tomorrow or later (elapsedDays 2
                // gives the days_until_start plural for 2). Otherwise it shows remainingDays under
                // days_left. The count both picks the plural form and fills it in.
                textThree.text = if (elapsedDays > 0) {
                    root.context.resources.getQuantityString(
                        R.plurals.days_until_start,
                        elapsedDays.toInt(),
                        elapsedDays.toInt()
                    )
                } else {
                    root.context.resources.getQuantityString(
                        R.plurals.days_left,
                        remainingDays.toInt(),
                        remainingDays.toInt()
                    )
                }

                // Both dates use day, short month and year.
                textTwo.text = root.context.getString(
                    R.string.valid_from_valid_to,
                    session.startAt?.formatDate("dd MMM yyyy"),
                    session.endAt?.formatDate("dd MMM yyyy"),
                )

                textFour.text = session.vehicleNumber

                // The progress bar is shown only once the pass has started or starts later today,
                // the same case that shows days left.
                progressDate.isVisible = elapsedDays <= 0

                bindProgress(
                    progressDate,
                    session.totalDurationInDays.toInt(),
                    remainingDays.toInt(),
                )

                // The action icon, not the whole card, passes the bound session to the outer
                // callback.
                imageAction.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onMonthlyPassActiveSessionClick.invoke(session)
                    }
                })
            }

        /**
         * The bar's maximum is the pass length and its value is the days left, so it empties as
         * the pass runs. Example: a 30-day pass with 4 days left gives max 30 and progress 4. 4 is
         * not below 3 but is below 6, so the colour is yellow1.
         */
        private fun bindProgress(progress: LinearProgressIndicator, totalDays: Int, daysLeft: Int) {
            progress.max = totalDays

            progress.progress = daysLeft

            val indicationColor = when {
                // Both thresholds are strict: exactly 3 days left is yellow, and exactly 6 is the
                // primary colour.
                daysLeft < THRESHOLD_DAYS_WARNING -> R.color.red1
                daysLeft < THRESHOLD_DAYS_VALIDITY -> R.color.yellow1
                else -> R.color.primary
            }
            progress.setIndicatorColor(ContextCompat.getColor(progress.context, indicationColor))
        }
    }

    /**
     * Bound with a ParkingOnStreetPaymentProcessing item. It shows one sentence about the last
     * session, built from its vehicle number and location name.
     */
    inner class ViewExpiredPassViewHolder(private val binding: ItemLabelCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(activeSession: ParkingOnStreetPaymentProcessing) = with(binding) {
            val streetParkingSession = activeSession.streetParkingSession
            // Only an explicit true extended flag picks the extended wording. Null flags or false
            // give the expired wording.
            label.text = if (streetParkingSession.flags?.isExtendedSession == true) {
                root.context.getString(
                    R.string.value_extended_the_session_for_xxx,
                    streetParkingSession.vehicleNumber,
                    streetParkingSession.parkingLocation?.name
                )
            } else {
                root.context.getString(
                    R.string.expired_last_session_for_xxx,
                    streetParkingSession.vehicleNumber,
                    streetParkingSession.parkingLocation?.name
                )
            }
        }
    }

    /**
     * Holds the button for ParkingOnStreetViewExpiredPass items. A debounced click calls
     * onViewExpiredPassClick.
     */
    inner class ExpiredPassButtonViewHolder(private val binding: ItemButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onExpiredPassButtonClick(view: View) {
            onViewExpiredPassClick()
        }

        fun bindClick() = with(binding) {
            button.setOnDebouncedClickListener {
                onExpiredPassButtonClick(it)
            }
        }
    }

    /**
     * One banner layout serves two cases, and isMonthlyPass picks its image, its text and the flag
     * sent to the how-it-works callback.
     */
    inner class BannerViewHolder(private val binding: ItemButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(parkingOnStreetBanner: ParkingOnStreetBanner) = with(binding) {
            val isMonthlyPass = parkingOnStreetBanner.isMonthlyPass
            iconImage.apply {
                // Glide loads a local drawable resource here rather than a URL.
                Glide.with(root)
                    .load(
                        if (isMonthlyPass) {
                            R.drawable.bg_pink4
                        } else {
                            R.drawable.bg_blue3
                        }
                    )
                    .into(this)
            }

            messageText.text = root.context.getString(
                if (isMonthlyPass) {
                    R.string.parking_monthly_parking_pass_cta
                } else {
                    R.string.parking_invite_callout_title
                }
            )

            // isMonthlyPass is read at bind time and captured, so a click reports the case that
            // was last bound.
            buttonHowItWorks.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onHowItWorksClick(isMonthlyPass)
                }
            })
        }
    }

    companion object {
        /**
         * Day counts that bindProgress compares against with strict less-than: fewer than 3 days
         * left is red, fewer than 6 is yellow.
         */
        private const val THRESHOLD_DAYS_WARNING = 3
        private const val THRESHOLD_DAYS_VALIDITY = 6

        /**
         * DiffUtil asks areItemsTheSame first, and asks areContentsTheSame only for pairs it
         * matched. A pair that matches by identity but not by content gets rebound in place; a
         * pair that does not match at all gets a remove and an insert.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<ParkingSetupState>() {

            override fun areContentsTheSame(
                oldItem: ParkingSetupState,
                newItem: ParkingSetupState,
            ): Boolean {
                // Whole-item equality, so any changed field in a matched pair triggers a rebind.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: ParkingSetupState,
                newItem: ParkingSetupState,
            ): Boolean {
                return when {
                    // Headers match by title alone, so a header whose isActivitySession flag
                    // changes stays the same row and is rebound with the new padding.
                    oldItem is Header && newItem is Header -> oldItem.title == newItem.title
                    oldItem is VehicleEmptyState && newItem is VehicleEmptyState -> oldItem == newItem
                    oldItem is ParkingOnStreetNotification && newItem is ParkingOnStreetNotification -> oldItem == newItem
                    // Active sessions match by referenceId, so a session whose times or amount
                    // change updates its card in place instead of replacing it.
                    oldItem is ParkingOnStreetActiveSession && newItem is ParkingOnStreetActiveSession -> {
                        oldItem.parkingUserSession.referenceId == newItem.parkingUserSession.referenceId
                    }
                    else -> oldItem == newItem
                }
            }
        }
    }
}
