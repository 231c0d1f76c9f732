/*
 * Defines the voucher analytics events as a closed set of subclasses. Each subclass fixes its
 * event name and builds its property map from its constructor arguments when it is created. The
 * base class exposes name, properties and isEnabled through NamedProperties, so callers can handle
 * any voucher event the same way. The source is stored as the string form of its toEventValue()
 * result.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import com.alsaria.zap.deals.vouchers.VouchersFlowFragment

/**
 * trackBraze defaults to false, and no subclass here passes it, so every event below reports
 * isEnabled as false; properties defaults to an empty map.
 */
sealed class VoucherEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    // Whether the event is also tracked in Braze.
    override val isEnabled: Boolean
        get() = trackBraze

    companion object

    /**
     * As data classes, two events with equal constructor values are equal. The values are private,
     * so they reach trackers only through properties. A null sub display name or campaign name
     * stays in the map as a null value under its key rather than being dropped.
     */
    data class ClaimVoucherStart(
        private val source: VouchersFlowFragment.Source,
        private val voucherDisplayName: String,
        private val voucherSubDisplayName: String?,
        private val campaignName: String?,
    ) : VoucherEvent(
        name = "app_gift_voucher_process_claim_start",
        properties = mapOf(
            "source" to source.toEventValue().toString(),
            "voucher_display_name" to voucherDisplayName,
            "voucher_sub_display_name" to voucherSubDisplayName,
            "campaign_name" to campaignName,
        ),
    )

    /**
     * Uses the same four keys as claim start, plus error_code and error_message.
     */
    data class ClaimVoucherFail(
        private val source: VouchersFlowFragment.Source,
        private val voucherDisplayName: String,
        private val voucherSubDisplayName: String?,
        private val campaignName: String?,
        private val errorCode: String,
        private val errorMessage: String,
    ) : VoucherEvent(
        name = "app_gift_voucher_process_claim_fail",
        properties = mapOf(
            "source" to source.toEventValue().toString(),
            "voucher_display_name" to voucherDisplayName,
            "voucher_sub_display_name" to voucherSubDisplayName,
            "campaign_name" to campaignName,
            "error_code" to errorCode,
            "error_message" to errorMessage,
        ),
    )

    /**
     * Has the same keys as claim start and differs only in its event name.
     */
    data class ClaimVoucherComplete(
        private val source: VouchersFlowFragment.Source,
        private val voucherDisplayName: String,
        private val voucherSubDisplayName: String?,
        private val campaignName: String?,
    ) : VoucherEvent(
        name = "app_gift_voucher_process_claim_complete",
        properties = mapOf(
            "source" to source.toEventValue().toString(),
            "voucher_display_name" to voucherDisplayName,
            "voucher_sub_display_name" to voucherSubDisplayName,
            "campaign_name" to campaignName,
        ),
    )

    /**
     * Uses the same four keys as the claim events.
     */
    data class RedeemVoucher(
        private val source: VouchersFlowFragment.Source,
        private val voucherDisplayName: String,
        private val voucherSubDisplayName: String?,
        private val campaignName: String?,
    ) : VoucherEvent(
        name = "app_gift_voucher_redeem_voucher",
        properties = mapOf(
            "source" to source.toEventValue().toString(),
            "voucher_display_name" to voucherDisplayName,
            "voucher_sub_display_name" to voucherSubDisplayName,
            "campaign_name" to campaignName,
        ),
    )

    /**
     * The event name refers to voucher details, and the keys match the redeem event.
     */
    data class ViewVoucher(
        private val source: VouchersFlowFragment.Source,
        private val voucherDisplayName: String,
        private val voucherSubDisplayName: String?,
        private val campaignName: String?,
    ) : VoucherEvent(
        name = "app_gift_voucher_view_voucher_details",
        properties = mapOf(
            "source" to source.toEventValue().toString(),
            "voucher_display_name" to voucherDisplayName,
            "voucher_sub_display_name" to voucherSubDisplayName,
            "campaign_name" to campaignName,
        ),
    )

    /**
     * Carries only the source key, so the map has exactly one entry.
     */
    data class ViewVoucherList(
        private val source: VouchersFlowFragment.Source,
    ) : VoucherEvent(
        name = "app_gift_voucher_view_voucher_list",
        properties = mapOf(
            "source" to source.toEventValue().toString(),
        ),
    )
}
