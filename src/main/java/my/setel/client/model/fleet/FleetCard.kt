/*
 * Gson model for one fleet card, where JSON fields prefixed fleetCard map to shorter mutable
 * properties that are all nullable and default to null.
 */
package my.setel.client.model.fleet

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class FleetCard(
    @SerializedName("fleetCardType")
    var cardType: String? = null,

    @SerializedName("fleetCardNumber")
    var cardNumber: String? = null,

    @SerializedName("fleetCardExpiry")
    var cardExpiry: String? = null,

    @SerializedName("fleetCardBalance")
    var cardBalance: BigDecimal? = null,

    @SerializedName("fleetCardStatus")
    var cardStatus: MotoristDto.StatusEnum? = null,

    @SerializedName("fleetCardExpirationStatus")
    var fleetCardExpirationStatus: FleetCardExpirationStatus? = null
)
