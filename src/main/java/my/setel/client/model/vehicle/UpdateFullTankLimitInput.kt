package my.setel.client.model.vehicle

import java.math.BigDecimal
import u5.c_2

/**
 * Amount and litres are separate optional limits; either may be sent alone.
 */
data class UpdateFullTankLimitInput (

    @c_2("fullTankLimitInAmount")
    val fullTankLimitAmount: BigDecimal? = null,

    @c_2("fullTankLimitInLitres")
    val fullTankLimitLitres: BigDecimal? = null

)
