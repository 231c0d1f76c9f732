/*
 * Shows place search results as cards in a RecyclerView, each with a name, a status line, a
 * distance, EV connector details and a set of action buttons. ListAdapter diffs items by id plus
 * placeType. When two versions of an item differ only in distance, the diff yields a true payload,
 * and the payload overload of onBindViewHolder then refreshes just the distance view instead of
 * running the full bind. Otherwise PlaceViewHolder.bind runs its bind steps in a fixed order.
 * Clicks go to the PlaceActionListener through DebouncedClickListener instances.
 * hasActiveFuelOrder and debugModeManager are fixed at construction and read on every bind.
 */
package com.alsaria.zap.search

import android.view.LayoutInflater
import com.alsaria.zap.utils.formatDistanceMeters
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.manager.DebugModeChecker
import com.alsaria.zap.utils.formatMinutes
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import app.ui.DebouncedClickListener
import geo.isValidDistance
import app.ui.binding.CardActionBinding
import my.setel.client.model.places.EvMetadata

/**
 * hasActiveFuelOrder is read at bind time, so a change in order state only shows after a new
 * adapter is built or the items are rebound.
 */
class PlaceCardsAdapter(
    val cardClickListener: PlaceActionListener,
    val debugModeManager: DebugModeChecker,
    val hasActiveFuelOrder: Boolean,
) : ListAdapter<PlaceViewState, PlaceCardsAdapter.PlaceViewHolder>(diffCallback) {

    /**
     * A single Gson instance is shared by all holders of this adapter and is created the first
     * time an EV charging card parses its metadata.
     */
    private val gson by lazy { Gson() }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PlaceViewState>() {
            override fun areItemsTheSame(oldItem: PlaceViewState, newItem: PlaceViewState): Boolean {
                // Identity needs both fields, so the same id under two different placeType values
                // counts as two different items, and DiffUtil animates them as a remove plus an
                // insert rather than a change.
                return oldItem.id == newItem.id && oldItem.placeType == newItem.placeType
            }

            override fun areContentsTheSame(oldItem: PlaceViewState, newItem: PlaceViewState): Boolean {
                // Relies on PlaceViewState equality. Any field difference, distance included,
                // marks the item as changed and leads on to getChangePayload.
                return oldItem == newItem
            }

            // Copying the old item with the new distance and comparing it to the new item isolates
            // distance. For example, if only distance moved from 120 to 95, the copy equals
            // newItem and true is returned.
            override fun getChangePayload(oldItem: PlaceViewState, newItem: PlaceViewState): Any? {
                // True when only the distance changed; null, for a full bind, when any other field did
                return if (oldItem.copy(distance = newItem.distance) == newItem) true else null
            }
        }
    }

    /**
     * Callbacks the cards raise. The adapter never navigates or orders by itself and only forwards
     * ids, coordinates and placeType names.
     */
    interface PlaceActionListener {
        fun onPlaceClicked(placeId: String, placeTypeName: String, subPlaceType: SubPlaceType)
        fun onNavigateClicked(lat: Double, lng: Double, placeTypeName: String)
        fun onStartOrder(stationId: String)
        fun onDeeplinkClicked(deeplink: String)
        fun onViewDetailsClicked(placeId: String, placeTypeName: String, subPlaceType: SubPlaceType)
        fun onActiveOrderClicked()
    }

    /**
     * Each bind step writes every view property it controls in all branches, because holders are
     * recycled and would otherwise keep values from the previous place.
     */
    inner class PlaceViewHolder(private val binding: CardActionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per holder on first use, so a holder keeps the language it first saw for as
         * long as it lives.
         */
        private val appLanguage by lazy { binding.root.context.appLanguage }
        private val resources = binding.root.resources

        private fun bindPlaceName(place: PlaceViewState) {
            binding.statusText.text = place.displayName
        }

        private fun bindDotSeparator(place: PlaceViewState) {
            binding.textDotSeparator.isVisible = isDotSeparatorVisible(place)
        }

        /**
         * Public so the payload path in onBindViewHolder can refresh only this view. Visibility is
         * set explicitly in both directions because a recycled holder may have hidden it earlier.
         */
        fun bindDistance(place: PlaceViewState) {
            val textView = binding.textDistanceStatus
            if (!isDistanceVisible(place)) {
                textView.visibility = View.GONE
                return
            } else {
                textView.visibility = View.VISIBLE
            }

            textView.text = when {
                // Inside the geofence the card shows a fixed label in place of a number. Outside
                // it, the formatted distance is inserted into the "from" string.
                place.isWithinGeofence() -> resources.getString(R.string.map_filter_sort_distance_you_are_here)
                else -> resources.getString(
                    R.string.map_filter_sort_distance_from,
                    place.distance.formatDistanceMeters()
                )
            }
        }

        private fun bindStatus(place: PlaceViewState) {
            // The status line applies only to fuel stations and EV charging. All other sub types
            // hide it and skip every status branch.
            if (!isFuelOrEvCharging(place)) {
                binding.textPlaceStatus.setVisibility(View.GONE)
                return
            }
            binding.textPlaceStatus.setVisibility(View.VISIBLE)

            // EV charging goes through availability rules that depend on service linkage. Fuel
            // stations go straight to the status-text rules.
            when (place.subPlaceType) {
                SubPlaceType.EV_CHARGING -> {
                    bindAvailabilityStatus(place)
                }

                else -> {
                    bindStatusText(place)
                }
            }
        }

        /**
         * Only EV charging shows the description view. Its text comes from parsing place.metadata
         * as JSON into EvMetadata.
         */
        private fun bindEvChargingTypes(place: PlaceViewState) = with(binding) {
            when (place.subPlaceType) {
                SubPlaceType.EV_CHARGING -> {
                    descriptionText.isVisible = true
                    val metadata: EvMetadata? = gson.fromJson(place.metadata, EvMetadata::class.java)
                    if (metadata != null) {
                        // Connector types are collected into a set first, so a station with four
                        // connectors of the same type lists that type once.
                        val connectorSet = metadata.connectorsAggregatedStatus.map { it.type }.toSet()
                        val connectors = connectorSet.toList().joinToString(", ") { it.type }
                        // When maxKilowatt is present, the longer string that includes power is
                        // tried first. The posted check below may later swap it for the shorter
                        // one.
                        descriptionText.text = if (metadata.maxKilowatt != null) {
                            descriptionText.resources.getString(
                                R.string.card_action_charging_type_value_with_power,
                                connectors,
                                metadata.maxKilowatt,
                            )
                        } else {
                            descriptionText.resources.getString(R.string.card_action_charging_type_value, connectors)
                        }

                        // Posted so the check runs after the TextView has laid out the new text.
                        // Before that, the layout would not reflect the new string.
                        descriptionText.post {
                            applyEllipsisFallback(descriptionText, connectors)
                        }
                    } else {
                        // Unparseable-to-null metadata leaves the view visible but empty, clearing
                        // any connector text from a previous binding.
                        descriptionText.text = ""
                    }
                }

                else -> {
                    descriptionText.isVisible = false
                }
            }
        }

        private fun applyEllipsisFallback(view: TextView, connectors: String) {
            // Only the first line's ellipsis count is checked. When nothing is cut, the
            // power-inclusive text stays as it is.
            if (view.layout.getEllipsisCount(0) <= 0) return

            // Falls back to the connector-only string, dropping the power value, so the connector
            // list has more room.
            view.text = view.resources.getString(R.string.card_action_charging_type_value, connectors)
        }

        private fun bindContainerClick(place: PlaceViewState) {
            val container = binding.container
            // Unlinked places are made non-clickable first, and the sub type is never consulted
            // for them.
            if (!place.isDataLinkedWithService) {
                container.isClickable = false
                return
            }

            when (place.subPlaceType) {
                SubPlaceType.FUEL_STATION,
                SubPlaceType.EV_CHARGING,
                    -> {
                    container.isClickable = true

                    container.setOnClickListener(
                        object : DebouncedClickListener(800) {
                            override fun onDebouncedClick(view: View) {
                                cardClickListener.onPlaceClicked(
                                    placeId = place.placeId,
                                    placeTypeName = place.placeType.name,
                                    subPlaceType = place.subPlaceType
                                )
                            }
                        },
                    )
                }

                else -> {
                    container.isClickable = false
                }
            }
        }

        private fun bindAvailabilityStatus(place: PlaceViewState) {
            // Linked EV places map every status explicitly. Any status not listed, for example
            // CLOSED, shows the closed label. Unlinked EV places fall back to the same rules fuel
            // stations use.
            if (place.isDataLinkedWithService) {
                when (place.status) {
                    PlaceStatus.ACTIVE -> {
                        showActiveStatus()
                    }

                    PlaceStatus.MAINTENANCE -> {
                        showMaintenance(place)
                    }

                    PlaceStatus.OCCUPIED -> {
                        showOccupied()
                    }

                    PlaceStatus.COMING_SOON -> {
                        showComingSoon()
                    }

                    else -> {
                        showClosedStatus()
                    }
                }
            } else {
                bindStatusText(place)
            }
        }

        /**
         * MAINTENANCE, OCCUPIED and COMING_SOON have fixed labels. Every other status goes on to
         * the operating-hours logic in bindDefaultStatus.
         */
        private fun bindStatusText(place: PlaceViewState) {
            when (place.status) {
                PlaceStatus.MAINTENANCE -> showMaintenance(place)
                PlaceStatus.OCCUPIED -> showOccupied()
                PlaceStatus.COMING_SOON -> showComingSoon()
                else -> {
                    bindDefaultStatus(place)
                }
            }
        }

        private fun bindActions(place: PlaceViewState) {
            // A missing CTA text becomes an empty string, which then also blocks the primary
            // action through the isNotEmpty check below.
            val insideGeofenceCtaText = place.placeType.insideGeofenceCtaText?.getLocalizedText(appLanguage) ?: ""
            val outsideGeofenceCtaText = place.placeType.outsideGeofenceCtaText?.getLocalizedText(appLanguage) ?: ""

            // Because && binds tighter than ||, the debug-mode clause stands on its own. An EV
            // charging card in debug mode gets the primary action even when it is unlinked,
            // outside the geofence or not ACTIVE.
            val isPrimaryActionAvailable =
                place.isDataLinkedWithService && place.isWithinGeofence() && insideGeofenceCtaText.isNotEmpty() &&
                    place.status == PlaceStatus.ACTIVE ||
                    (place.subPlaceType == SubPlaceType.EV_CHARGING && debugModeManager.isAccessDebugMode())

            // Only MAINTENANCE and COMING_SOON count as negative. CLOSED and OCCUPIED still count
            // as positive here.
            val isPositiveStatus = !listOf(PlaceStatus.MAINTENANCE, PlaceStatus.COMING_SOON).contains(place.status)

            // The three button binders together show exactly one action area. The secondary button
            // shows when the primary action is available. The view-details group shows when it is
            // not, the place is linked and view details is supported. The primary button shows in
            // every remaining case.
            bindViewDetailsButtons(place, isPrimaryActionAvailable, isPositiveStatus)
            bindPrimaryButton(place, isPrimaryActionAvailable, isPositiveStatus, outsideGeofenceCtaText)
            bindSecondaryButton(place, isPrimaryActionAvailable, insideGeofenceCtaText)
        }

        private fun bindViewDetailsButtons(
            place: PlaceViewState,
            isPrimaryActionAvailable: Boolean,
            isPositiveStatus: Boolean,
        ) {
            binding.groupViewDetailsButtons.isVisible =
                !isPrimaryActionAvailable &&
                place.isDataLinkedWithService &&
                place.subPlaceType.isViewDetailsSupported()
            binding.closeButton.run {
                // The close button stays visible for negative statuses whenever the sub type does
                // not support a disabled state.
                isVisible = isPositiveStatus || !place.subPlaceType.isDisabledStateSupported()
                setOnClickListener(
                    object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) {
                            // The close button sends the same navigate callback as the primary
                            // button.
                            cardClickListener.onNavigateClicked(place.latitude, place.longitude, place.placeType.name)
                        }
                    },
                )
            }
            binding.buttonCtaOutsideGeofenceViewDetails.run {
                setOnClickListener(
                    object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(view: View) {
                            // Carries placeId, placeType name and sub type, the same arguments the
                            // container click uses with onPlaceClicked.
                            cardClickListener.onViewDetailsClicked(place.placeId, place.placeType.name, place.subPlaceType)
                        }
                    },
                )
            }
        }

        private fun bindPrimaryButton(
            place: PlaceViewState,
            isPrimaryActionAvailable: Boolean,
            isPositiveStatus: Boolean,
            outsideGeofenceCtaText: String,
        ) {
            binding.primaryButton.run {
                // Negative statuses disable the button only for sub types that support a disabled
                // state. Other sub types keep it enabled.
                isEnabled = isPositiveStatus || !place.subPlaceType.isDisabledStateSupported()
                isVisible = if (isPrimaryActionAvailable) {
                    false
                } else if (place.subPlaceType.isViewDetailsSupported() && place.isDataLinkedWithService) {
                    false
                } else {
                    true
                }

                setOnDebouncedClickListener {
                    cardClickListener.onNavigateClicked(place.latitude, place.longitude, place.placeType.name)
                }

                // Even though the primary button navigates, it shows the outside-geofence CTA
                // text, which is empty when the place type has none.
                text = outsideGeofenceCtaText
            }
        }

        private fun bindSecondaryButton(
            place: PlaceViewState,
            isPrimaryActionAvailable: Boolean,
            insideGeofenceCtaText: String,
        ) {
            binding.secondaryButton.run {
                isVisible = isPrimaryActionAvailable
                // The active-order label replaces the inside-geofence CTA for every place type.
                // Only Station items route the click to onActiveOrderClicked, though.
                if (hasActiveFuelOrder) {
                    setText(R.string.card_action_second_button_text_active_order)
                } else {
                    text = insideGeofenceCtaText
                }

                // A Station starts or resumes an order by placeId. A Place opens a deeplink built
                // from its type.
                when (place.placeType) {
                    is SearchResult.Station -> setOnClickListener(
                        object : DebouncedClickListener(800) {
                            override fun onDebouncedClick(view: View) {
                                if (hasActiveFuelOrder) {
                                    cardClickListener.onActiveOrderClicked()
                                } else {
                                    cardClickListener.onStartOrder(place.placeId)
                                }
                            }
                        },
                    )

                    is SearchResult.Place -> setOnClickListener(
                        object : DebouncedClickListener(800) {
                            override fun onDebouncedClick(view: View) {
                                cardClickListener.onDeeplinkClicked(
                                    "${place.placeType.deeplink ?: ""}/${place.placeId}"
                                )
                            }
                        },
                    )
                }
            }
        }

        private fun bindDefaultStatus(place: PlaceViewState) {
            // Without synced operating hours, only CLOSED gets its own label and every other
            // status shows unavailable.
            if (!place.isSyncedWithOperationHours) {
                when (place.status) {
                    PlaceStatus.CLOSED -> {
                        showClosedStatus()
                    }

                    else -> {
                        showUnavailable()
                    }
                }
            } else {
                // A 24-hour place shows the unavailable label here and never computes
                // availability.
                if (place.isOperating24Hours) {
                    showUnavailable()
                } else {
                    val availability = place.getAvailability()
                    // A null availability or any status other than CLOSED and CLOSING_SOON falls
                    // to the unavailable label.
                    when (availability?.status) {
                        PlaceViewState.PlaceAvailabilityEnum.CLOSED -> {
                            bindAvailability(availability)
                        }

                        PlaceViewState.PlaceAvailabilityEnum.CLOSING_SOON -> {
                            showClosingSoon(
                                time = availability.closingTime?.formatMinutes() ?: "",
                            )
                        }

                        else -> showUnavailable()
                    }
                }
            }
        }

        /**
         * Each show* helper sets both the text and the colour, so a recycled holder never keeps
         * the colour of the previous status.
         */
        private fun showActiveStatus() {
            val statusTextView = binding.textPlaceStatus
            statusTextView.setText(R.string.card_action_active)
            statusTextView.setTextColor(
                ContextCompat.getColor(statusTextView.context, R.color.accent_primary_default),
            )
        }

        private fun showClosedStatus() = with(binding.textPlaceStatus) {
            setText(R.string.card_action_closed)
            setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
        }

        private fun showUnavailable() = with(binding.textPlaceStatus) {
            setText(R.string.card_action_unavailable)
            setTextColor(
                ContextCompat.getColor(context, R.color.accent_primary_default),
            )
        }

        private fun showOccupied() = with(binding.textPlaceStatus) {
            setText(R.string.card_action_occupied)
            setTextColor(
                ContextCompat.getColor(context, R.color.warning_default),
            )
        }

        private fun showComingSoon() = with(binding.textPlaceStatus) {
            setText(R.string.card_action_coming_soon)
            setTextColor(
                ContextCompat.getColor(context, R.color.warning_default),
            )
        }

        private fun showClosingSoon(time: String) = with(binding.textPlaceStatus) {
            setText(resources.getString(R.string.card_action_closed_soon, time))
            setTextColor(
                ContextCompat.getColor(context, R.color.warning_default),
            )
        }

        private fun showMaintenance(place: PlaceViewState) {
            val maintenanceText = when {
                // Special place types in a fuelling outage show their localized outage text. All
                // other maintenance cases show the generic string.
                place.hasSpecialPlaceType() && place.isFuellingOutage -> place.fuellingOutageText?.getLocalizedText(appLanguage)
                else -> resources.getString(R.string.card_action_in_maintenance)
            }

            val textView = binding.textPlaceStatus
            textView.text = maintenanceText
            textView.setTextColor(
                ContextCompat.getColor(textView.context, R.color.textColorPrimary),
            )
        }

        private fun bindAvailability(availability: PlaceViewState.PlaceAvailability) = with(binding.textPlaceStatus) {
            // Without a day, the opening time fills the on-day string. With a day, the day name is
            // used instead.
            text = if (availability.dayOfWeek == null) {
                val time = availability.openingTime?.formatMinutes()
                resources.getString(R.string.card_action_opening_hours_on_day, time ?: "")
            } else {
                // dayOfWeek is treated as 1-based. For example, dayOfWeek 3 reads index 2 of
                // days_of_week.
                val day = resources.getStringArray(R.array.days_of_week)[availability.dayOfWeek - 1]
                resources.getString(R.string.card_action_opening_hours_on_day, day)
            }
            setTextColor(
                ContextCompat.getColor(context, R.color.textColorPrimary),
            )
        }

        /**
         * An invalid distance always hides the view. Beyond that, ACTIVE, CLOSED and OCCUPIED show
         * it in every case, and unlinked non-special places also show it when their hours are
         * synced.
         */
        private fun isDistanceVisible(place: PlaceViewState): Boolean {
            if (!place.distance.isValidDistance()) return false
            return if (!place.isDataLinkedWithService && !place.hasSpecialPlaceType()) {
                place.isSyncedWithOperationHours ||
                    listOf(PlaceStatus.ACTIVE, PlaceStatus.CLOSED, PlaceStatus.OCCUPIED).contains(place.status)
            } else {
                listOf(PlaceStatus.ACTIVE, PlaceStatus.CLOSED, PlaceStatus.OCCUPIED).contains(place.status)
            }
        }

        /**
         * The dot appears only when both neighbours have content: a visible distance and a visible
         * status line that is neither MAINTENANCE nor COMING_SOON.
         */
        private fun isDotSeparatorVisible(place: PlaceViewState): Boolean {
            return isDistanceVisible(place) && isFuelOrEvCharging(place) &&
                !listOf(PlaceStatus.MAINTENANCE, PlaceStatus.COMING_SOON).contains(place.status)
        }

        private fun isFuelOrEvCharging(place: PlaceViewState): Boolean {
            return listOf(SubPlaceType.FUEL_STATION, SubPlaceType.EV_CHARGING).contains(place.subPlaceType)
        }

        /**
         * The order matters only where views overlap. Every step reads the same place, and each
         * one owns a separate set of views.
         */
        fun bind(place: PlaceViewState) {
            bindPlaceName(place)
            bindContainerClick(place)
            bindStatus(place)
            bindDotSeparator(place)
            bindDistance(place)
            bindEvChargingTypes(place)
            bindActions(place)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        // Inflated with attachToParent false because RecyclerView attaches item views itself.
        val binding = CardActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = getItem(position)
        holder.bind(place)
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. The super call routes it to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // A true payload rebinds only the distance views and the rest of the card keeps its
            // current bindings.
            if (payloads[0] == true) {
                val place = getItem(position)
                holder.bindDistance(place)
            }
        }
    }
}
