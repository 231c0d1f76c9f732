/*
 * Gson model of one country's maintenance state, made of nullable flags in nested groups. The top
 * object holds the whole-system and Android flags and the services, vendors and features groups.
 * Each group is a small data class that maps one JSON flag per field, and the top object also
 * holds the list of upcoming periods. An absent group or key leaves its field null, which is
 * distinct from false, so callers decide how to read a missing flag.
 */
package my.setel.client.model.maintenance

import com.google.gson.annotations.SerializedName

/**
 * What is under maintenance in one country: the whole system, the Android app, single services,
 * vendors or features; a flag that is true means that part is down. Announced future periods come
 * with it.
 */
data class CountrySystemMaintenanceStateDto(
    @SerializedName("isEntireSystem")
    val isEntireSystem: Boolean? = null,
    @SerializedName("isAndroid")
    val isAndroid: Boolean? = null,
    @SerializedName("services")
    val services: Services? = null,
    @SerializedName("vendors")
    val vendors: Vendors? = null,
    @SerializedName("features")
    val features: Features? = null,
    @SerializedName("futureMaintenancePeriods")
    val futureMaintenancePeriods: List<FutureMaintenancePeriodDto>? = null
) {
    /**
     * Maps the "services" object, one flag per backend service area; each JSON key maps to the
     * field of the same name.
     */
    data class Services(
        @SerializedName("isAccounts") val isAccounts: Boolean? = null,
        @SerializedName("isPayments") val isPayments: Boolean? = null,
        @SerializedName("isRewards") val isRewards: Boolean? = null,
        @SerializedName("isLoyalty") val isLoyalty: Boolean? = null,
        @SerializedName("isOrders") val isOrders: Boolean? = null,
        @SerializedName("isStoreOrders") val isStoreOrders: Boolean? = null,
        @SerializedName("isStations") val isStations: Boolean? = null
    )

    /**
     * Maps the "vendors" object, one flag per vendor key, for example isKiple or the several isPos
     * variants.
     */
    data class Vendors(
        @SerializedName("isKiple") val isKiple: Boolean? = null,
        @SerializedName("isCardtrendLms") val isCardtrendLms: Boolean? = null,
        @SerializedName("isPos") val isPos: Boolean? = null,
        @SerializedName("isPosSapura") val isPosSapura: Boolean? = null,
        @SerializedName("isPosSentinel") val isPosSentinel: Boolean? = null,
        @SerializedName("isPosSetel") val isPosSetel: Boolean? = null
    )

    /**
     * Maps the "features" object: flags for single app functions, namely points redemption and the
     * card and bank top-up methods.
     */
    data class Features(
        @SerializedName("isRedeemLoyaltyPoints") val isRedeemLoyaltyPoints: Boolean? = null,
        @SerializedName("isTopUpWithCard") val isTopUpWithCard: Boolean? = null,
        @SerializedName("isTopUpWithBank") val isTopUpWithBank: Boolean? = null
    )
}
