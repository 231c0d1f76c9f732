/*
 * Holds one connector type's aggregated status read from JSON. The enum fields are decoded by
 * their own Gson adapters, and the other fields map by the serialized names shown.
 */
package my.setel.client.model.ev_charging

import com.google.gson.annotations.SerializedName

data class ConnectorAggregatedStatus(
    @SerializedName("type") val type: ChargingPointType,
    @SerializedName("count") val count: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("status") val status: ChargingPointStatus,
    @SerializedName("displayPrice") val displayPrice: String? = "",
    @SerializedName("kilowatt") val kilowatt: Float?,
    @SerializedName("priceComponents") val priceComponents: List<PriceComponent>?,
    @SerializedName("counts") val chargerStatusCounts: ChargerStatusCounts?
)
