/*
 * Maps proxy status codes in JSON to enum constants, and Gson accepts each four-letter code in
 * upper or lower case.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

enum class ProxyStatus {
    @SerializedName(value = "ACTV", alternate = ["actv"])
    ACTIVE,

    @SerializedName(value = "SUSP", alternate = ["susp"])
    SUSPENDED,

    @SerializedName(value = "ICTV", alternate = ["ictv"])
    INACTIVE,

    @SerializedName(value = "SUSB", alternate = ["susb"])
    SUSPENDED_BY_BANK
}
