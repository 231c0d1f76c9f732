/*
 * Lists the three verification vendors; Gson accepts each name in lower or upper case, and value
 * keeps the lower-case form.
 */
package my.setel.client.model.verifications

import com.google.gson.annotations.SerializedName

enum class Vendor(val value: String) {
    @SerializedName(value = "ixrerex", alternate = ["IXREREX"])
    IXREREX("ixrerex"),

    @SerializedName(value = "ixsafen", alternate = ["IXSAFEN"])
    IXSAFEN("ixsafen"),

    @SerializedName(value = "system", alternate = ["SYSTEM"])
    SYSTEM("system"),
}
