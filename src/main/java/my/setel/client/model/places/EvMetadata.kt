package my.setel.client.model.places

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import my.setel.client.model.vehicle.ConnectorType

/**
 * What an EV charging place tells of itself: a short description, its highest charging power and
 * the status of its connectors, one entry per connector.
 */
data class EvMetadata(
    @SerializedName("shortDesc") val shortDesc: String? = null,
    @SerializedName("maxKilowatt") val maxKilowatt: BigDecimal? = null,
    @SerializedName("connectorsAggregatedStatus")
    val connectorsAggregatedStatus: List<ConnectorAggregatedStatus> = emptyList(),
) {
    data class ConnectorAggregatedStatus(
        @SerializedName("type") val type: ConnectorType,
    )
}
