/*
 * Transfer session request pairing a ProxyType with its string value, both required and mapped by
 * Gson.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class DuitNowTransferSessionInput(

    @SerializedName("proxyType")
    val proxyType: ProxyType,

    @SerializedName("proxyValue")
    val proxyValue: String
)
