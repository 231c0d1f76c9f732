/*
 * Plain Gson data class for one device record, carrying its owner's user id, a masked phone and an
 * optional trust flag.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class OtherUserDevicesResponse (
    @SerializedName("deviceId") val deviceId: String,

    @SerializedName("id") val id: String,

    @SerializedName("userId") val userId: String,

    @SerializedName("isTrusted") val isTrusted: Boolean? = null,

    @SerializedName("maskedPhone") val maskedPhone: String

)
