package my.setel.client.model.fleet

import u5.c_2

/**
 * All fields are nullable with null defaults, so a response missing any key still builds an
 * instance; callers must treat null success as unknown, not as false.
 */
data class SmartpayRestriction (

    @c_2("desciption")
    val desciption: kotlin.String? = null,

    @c_2("success")
    val success: kotlin.Boolean? = null,

    @c_2("errorType")
    val errorType: SmartpayErrorTypeEnum? = null

)
