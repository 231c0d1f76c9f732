package my.setel.client.model.ev_charging

import u5.c_2

/**
 * The "counts" key fills chargerStatusCounts. displayPrice defaults to "" only when built in
 * Kotlin without that argument.
 */
data class ConnectorAggregatedStatus(
    @c_2("type") val type: ChargingPointType,
    @c_2("count") val count: Int,
    @c_2("total") val total: Int,
    @c_2("status") val status: ChargingPointStatus,
    @c_2("displayPrice") val displayPrice: String? = "",
    @c_2("kilowatt") val kilowatt: Float?,
    @c_2("priceComponents") val priceComponents: List<PriceComponent>?,
    @c_2("counts") val chargerStatusCounts: ChargerStatusCounts?
)
