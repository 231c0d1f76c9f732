/*
 * Declares the circle-feature analytics events, each a sealed subclass with a fixed name and a
 * property map assembled from its constructor values. Screens and clicks that take no values are
 * data objects with empty maps. Events that carry values are data classes whose private fields
 * serve only to fill the map and to define equality. Every subclass here passes trackBraze as
 * false, so isEnabled reports false for all of them.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class CirclesEvent(
    override val name: String,
    override val properties: Map<String, Any> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    /**
     * Read from the private trackBraze flag on each access; no subclass overrides it.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    companion object

    data object HomeView : CirclesEvent(
        name = "app_circle_home_view",
        properties = emptyMap(),
        // Braze
        trackBraze = false,
    )

    /**
     * The circlesId field is published under the circle_id key, the same key that
     * InboxInviteAcceptSubmit uses.
     */
    data class OwnerChangesSharedPaymentMethod(
        private val paymentMethod: String,
        private val circlesId: String,
    ) : CirclesEvent(
        name = "app_circle_owner_change_shared_payment_method",
        properties = mapOf(
            "payment_method" to paymentMethod,
            "circle_id" to circlesId,
        ),
        // Braze
        trackBraze = false,
    )

    data object SkipInviteClick : CirclesEvent(
        name = "app_circle_skip_invite_click",
        properties = emptyMap(),
        // Braze
        trackBraze = false,
    )

    data object LandingPageView : CirclesEvent(
        name = "app_circle_landing_page_view",
        properties = emptyMap(),
        // Braze
        trackBraze = false,
    )

    /**
     * The eKYC outcome is sent as a raw Boolean under is_ekyc and is not converted to a string.
     */
    data class LandingPageCtaClick(
        private val isEkycSucceeded: Boolean,
    ) : CirclesEvent(
        name = "app_circle_landing_page_cta_click",
        properties = mapOf(
            "is_ekyc" to isEkycSucceeded,
        ),
        // Braze
        trackBraze = false,
    )

    /**
     * The count goes out as an Int under the singular key number_of_invite. No range check is
     * applied, so zero or negative counts pass through unchanged.
     */
    data class SendInviteSubmit(
        private val numberOfInvites: Int,
    ) : CirclesEvent(
        name = "app_circle_send_invite_submit",
        properties = mapOf(
            "number_of_invite" to numberOfInvites,
        ),
        // Braze
        trackBraze = false,
    )

    data class ResendInviteSubmit(
        private val invitedUserId: String,
    ) : CirclesEvent(
        name = "app_circle_resend_invite_submit",
        properties = mapOf(
            "invited_user_id" to invitedUserId,
        ),
        // Braze
        trackBraze = false,
    )

    /**
     * Both amounts are kept as Float and boxed into the Any-valued map unchanged, with no rounding
     * or currency formatting.
     */
    data class InsufficientBalance(
        private val ownerWalletBalance: Float,
        private val orderAmount: Float,
    ) : CirclesEvent(
        name = "app_circle_error_insufficient_balance",
        properties = mapOf(
            "owner_wallet_balance" to ownerWalletBalance,
            "order_amount" to orderAmount,
        ),
        // Braze
        trackBraze = false,
    )

    data class InboxInviteAcceptSubmit(
        private val circlesId: String,
    ) : CirclesEvent(
        name = "app_circle_inbox_invite_accept_submit",
        properties = mapOf(
            "circle_id" to circlesId,
        ),
        // Braze
        trackBraze = false,
    )
}
