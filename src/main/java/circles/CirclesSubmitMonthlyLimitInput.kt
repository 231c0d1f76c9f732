package circles

import u5.c_2

data class CirclesSubmitMonthlyLimitInput(

    @c_2("chargeLimit")
    val chargeLimit: Float,

    @c_2("pin")
    val pin: String,

    @c_2("type")
    val type: String = "CIRCLE_MONTHLY"

)
