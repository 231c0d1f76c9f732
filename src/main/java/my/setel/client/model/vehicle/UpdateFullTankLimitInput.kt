/*
 * Request body carrying an optional full-tank limit as an amount and as litres; the JSON names add
 * an "In" infix.
 */
package my.setel.client.model.vehicle

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class UpdateFullTankLimitInput (

    @SerializedName("fullTankLimitInAmount")
    val fullTankLimitAmount: BigDecimal? = null,

    @SerializedName("fullTankLimitInLitres")
    val fullTankLimitLitres: BigDecimal? = null

)
