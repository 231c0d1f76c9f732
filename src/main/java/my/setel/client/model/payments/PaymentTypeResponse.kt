package my.setel.client.model.payments

import u5.c_2

data class PaymentTypeResponse(
    @c_2("success")
    var success: Boolean? = null,

    @c_2("data")
    var data: Any? = null,

    @c_2("statusCode")
    var code: String? = null,

    @c_2("message")
    var message: String? = null,

    @c_2("walletEnv")
    var walletEnv: String? = null
)
