/*
 * Models every card the dashboard can show as one sealed hierarchy. Each subtype carries its own
 * data and a createdAt date. The base class stores a type and card string pair. Most subtypes pass
 * type "activity_card" with a fixed card key. Next best action cards pass "next_best_action" with
 * a per-card id. Loading passes neither, so both strings stay empty.
 */
package com.alsaria.zap.dashboard.activityCard

import app.model.PaymentTransaction
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.SetelAINBA
import com.alsaria.zap.shopincar.order.ShopInCarOrderStatusInfo
import java.util.Date
import my.setel.client.model.autoassistance.AutoAssistanceStatus
import my.setel.client.model.autocare.AutoCareBooking
import my.setel.client.model.store_orders.OrderDto

/**
 * Both strings default to empty, so a subtype that passes nothing, such as Loading, ends up with
 * type "" and card "".
 */
sealed class ActivityCard(val type: String = "", val card: String = "") {

    /**
     * Most subtypes take this date as a constructor argument. PendingPaymentTransaction instead
     * computes it in a getter.
     */
    abstract val createdAt: Date

    data class AutoAssistance(
        val id: String?,
        val status: AutoAssistanceStatus.StatusEnum?,
        override val createdAt: Date,
    ) : ActivityCard(
        type = "activity_card",
        card = "auto_assistance",
    )

    data class AutoCareUpcomingBookings(
        val totalBookings: Int,
        val earliestBooking: AutoCareBooking?,
        override val createdAt: Date,
    ) : ActivityCard(
        type = "activity_card",
        card = "workshop",
    )

    data class Deliver2Me(
        val order: OrderDto,
        val status: ShopInCarOrderStatusInfo,
        override val createdAt: Date,
    ) : ActivityCard(
        type = "activity_card",
        card = "deliver2me",
    )

    data class DuitNowProcessing(
        val size: Int,
        override val createdAt: Date,
    ) : ActivityCard(
        type = "activity_card",
        card = "payment_processing",
    )

    data class EVCharging(
        val id: String?,
        val stationName: String?,
        val elapsedHours: String?,
        val elapsedMinutes: String?,
        val elapsedSeconds: String?,
        override val createdAt: Date,
    ) : ActivityCard(
        type = "activity_card",
        card = "ev",
    )

    /**
     * The default Date() is taken when the object is built, so each new Loading is stamped with
     * its creation time.
     */
    data class Loading(
        override val createdAt: Date = Date(),
    ) : ActivityCard()

    /**
     * The id is forwarded as the card string. For example, Content("promo", …) gets card "promo",
     * while SetelAICat passes nothing and gets card "". The createdAt default is never overridden
     * by either subtype, so both carry their construction time.
     */
    sealed class NextBestActionCard(
        private val id: String = "",
        override val createdAt: Date = Date(),
    ) : ActivityCard(
        type = "next_best_action",
        card = id,
    ) {
        // createdAt and the card id live outside this constructor, so data class equality and copy
        // only use the five listed fields, and two Contents built at different times compare
        // equal.
        data class Content(
            val cardId: String,
            val description: MultilingualText?,
            val imageUrl: String?,
            val actionUrl: String?,
            val isHighlight: Boolean?,
        ) : NextBestActionCard(cardId)

        data class SetelAICat(
            val lottieAnimationUrl: String? = null,
            val tooltipContent: SetelAINBA.TooltipContent? = null,
        ) : NextBestActionCard()
    }

    data class OffStreetParking(
        val locationName: String?,
        val elapsedHours: String?,
        val elapsedMinutes: String?,
        val elapsedSeconds: String?,
        val disruptedLaneList: List<String>?,
        val alert: ParkingAlert,
        override val createdAt: Date,
    ) : ActivityCard(
        type = "activity_card",
        card = "off_street_parking",
    ) {
        enum class ParkingAlert {
            RED, YELLOW, NONE
        }
    }

    data class OnStreetParking(
        val locationName: String?,
        val pbtCode: String?,
        val elapsedHours: String?,
        val elapsedMinutes: String?,
        val elapsedSeconds: String?,
        val durationRemain: Long?,
        val sessionsCount: Int,
        val isProcessing: Boolean,
        override val createdAt: Date,
    ) : ActivityCard(
        type = "activity_card",
        card = "on_street_parking",
    ) {
        /**
         * Only counts above one return true: sessionsCount 2 gives true, while 1 or 0 gives false.
         */
        val hasMultipleSessions: Boolean get() = sessionsCount > 1
    }

    /**
     * createdAt is not a constructor property, so equality compares only the transaction. Two
     * cards with no transaction are equal even though their getter dates can differ.
     */
    data class PendingPaymentTransaction(
        val pendingPaymentTransaction: PaymentTransaction? = null,
    ) : ActivityCard(
        type = "activity_card",
        card = "pending_payment",
    ) {
        // Falls back to the current time when there is no transaction or it has no date
        override val createdAt: Date
            get() = pendingPaymentTransaction?.createdAt ?: Date()
    }

    data class TopupProcessing(
        val id: String?,
        override val createdAt: Date,
    ) : ActivityCard(
        type = "activity_card",
        card = "top_up_processing",
    )
}
