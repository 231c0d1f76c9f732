/*
 * Holds one DuitNow account record parsed by Gson, with the JSON target keys mapped onto renamed
 * properties; every field is nullable, so a missing key leaves it null.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class DuitNowAccountDto(
    @SerializedName("targetId")
    val userId: String? = null,

    @SerializedName("targetType")
    val type: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("accountId")
    val accountId: String? = null,

    @SerializedName("targetName")
    val name: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null
)
