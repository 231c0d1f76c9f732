/*
 * Declares ten constant values with no fields or behavior; only their names distinguish them.
 */
package com.alsaria.zap.membership

enum class MembershipTierSource {
    DEEPLINK,
    MORE,
    MESRA_DEAL,
    FUEL_COMPLETE,
    MESRA_POINT_BREAKDOWN,
    STORE_PURCHASE,
    PARKING_PAYMENT,
    CHARGING_COMPLETE,
    SCAN_MESRA_BARCODE_SUCCESS,
    REDEEM_MESRA_POINTS,
}
