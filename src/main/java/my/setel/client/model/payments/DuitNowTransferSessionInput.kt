package my.setel.client.model.payments

import u5.SerializedName

/**
 * Both fields are required and have no defaults.
 */
data class DuitNowTransferSessionInput(

    @SerializedName("proxyType")
    val proxyType: ProxyType,

    @SerializedName("proxyValue")
    val proxyValue: String
)
