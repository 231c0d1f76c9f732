/*
 * Models the service cards offered on a station details screen as a sealed hierarchy with three
 * variants: delivery reservation, parcel sending and EV charging. Each variant supplies resource
 * ids for its title, icon, active-action label and spotlightId, and the base class derives the
 * status colour, status message and button label from status and callAction. Every variant takes a
 * nullable status and reports INACTIVE when it is null. The default callAction depends only on
 * isWithinRadius; Deliver2Me also requires isOperatingNow, and SendParcel always returns
 * LEARN_MORE.
 */
package com.alsaria.zap.dashboard.stationDetails

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.ParcelSettings
import my.setel.client.model.stations.StationStatusEnum

sealed class StationSpotlight {

    abstract val status: StationStatusEnum
    abstract val isWithinRadius: Boolean

    @get:StringRes
    abstract val titleRes: Int

    @get:DrawableRes
    abstract val iconRes: Int

    @get:StringRes
    abstract val activeLabelRes: Int

    /**
     * Default rule: inside the radius gives ACTIVE, whose label is activeLabelRes; outside it
     * gives LEARN_MORE.
     */
    open val callAction: CallAction
        get() = if (isWithinRadius) CallAction.ACTIVE else CallAction.LEARN_MORE

    /**
     * A null URL makes the adapter show iconRes directly; a non-null URL is loaded with iconRes as
     * the placeholder.
     */
    abstract val imageUrl: String?

    @get:StringRes
    abstract val spotlightId: Int

    /**
     * True only for INACTIVE, not for MAINTENANCE or COMING_SOON.
     */
    val isInactive: Boolean
        get() = status == StationStatusEnum.INACTIVE

    @get:StringRes
    val actionLabelRes: Int
        get() = when (callAction) {
            CallAction.LEARN_MORE -> R.string.action_learnmore
            CallAction.ACTIVE -> activeLabelRes
        }

    @get:ColorRes
    val statusColorRes: Int
        get() = when (status) {
            StationStatusEnum.ACTIVE,
            StationStatusEnum.INACTIVE,
            -> R.color.green_10

            StationStatusEnum.MAINTENANCE,
            -> R.color.orange_10

            StationStatusEnum.COMING_SOON,
            -> R.color.violet_10
        }

    @get:StringRes
    val statusMessageRes: Int
        get() = when (status) {
            StationStatusEnum.MAINTENANCE,
            -> R.string.app_station_maintenance

            StationStatusEnum.COMING_SOON,
            -> R.string.app_station_coming_soon

            // ACTIVE and INACTIVE share the open-now message.
            StationStatusEnum.ACTIVE,
            StationStatusEnum.INACTIVE,
            -> R.string.app_station_open_now
        }

    enum class CallAction {
        LEARN_MORE,
        ACTIVE,
    }

    /**
     * Delivery reservation card; imageUrl is always null, so its bundled icon is always shown.
     */
    data class Deliver2Me(
        private val _status: StationStatusEnum?,
        override val isWithinRadius: Boolean,
        private val isOperatingNow: Boolean,
    ) : StationSpotlight() {

        /**
         * Both isOperatingNow and isWithinRadius must be true for ACTIVE. Example: within radius
         * but not operating gives LEARN_MORE.
         */
        override val callAction: CallAction
            get() = if (!isOperatingNow) CallAction.LEARN_MORE else super.callAction
        override val titleRes: Int
            get() = R.string.reserve_delivery_station_meta
        override val iconRes: Int
            get() = R.drawable.ic_station_deliver2me_logo_white_bg
        override val activeLabelRes: Int
            get() = R.string.action_reserve
        override val status: StationStatusEnum
            get() = _status ?: StationStatusEnum.INACTIVE
        override val imageUrl: String?
            get() = null
        /**
         * This string id also serves as the card's identity when the adapter diffs lists, so each
         * variant needs a distinct one.
         */
        override val spotlightId: Int
            get() = R.string.station_info_delivery_reservation
    }

    data class SendParcel(
        private val _status: StationStatusEnum?,
        override val isWithinRadius: Boolean,
        val sendParcelSettings: ParcelSettings,
    ) : StationSpotlight() {

        @get:StringRes
        override val titleRes: Int
            get() = R.string.station_parcel_info_text
        /**
         * Always LEARN_MORE, whatever isWithinRadius is, so actionLabelRes resolves to
         * action_learnmore for this variant.
         */
        override val callAction: CallAction
            get() = CallAction.LEARN_MORE
        override val iconRes: Int
            get() = R.drawable.ic_send_parcel
        override val activeLabelRes: Int
            get() = R.string.action_send
        override val status: StationStatusEnum
            get() = _status ?: StationStatusEnum.INACTIVE
        /**
         * An empty or whitespace-only URL becomes null, so the adapter falls back to the bundled
         * icon.
         */
        override val imageUrl: String?
            get() = sendParcelSettings.imageUrl.takeIf { it.isNotBlank() }
        override val spotlightId: Int
            get() = R.string.station_info_send_parcel
    }

    /**
     * EV charging card; it keeps the base callAction rule and never has a remote image.
     */
    data class EvCharger(
        private val _status: StationStatusEnum?,
        override val isWithinRadius: Boolean,
    ) : StationSpotlight() {

        override val titleRes: Int
            get() = R.string.station_ev_charger_title
        override val iconRes: Int
            get() = R.drawable.ic_ev_charger
        override val activeLabelRes: Int
            get() = R.string.action_charge
        override val status: StationStatusEnum
            get() = _status ?: StationStatusEnum.INACTIVE
        override val imageUrl: String?
            get() = null
        override val spotlightId: Int
            get() = R.string.station_info_ev_charger
    }
}
