/*
 * Gson-mapped JWT payload holding the token, user id and expiry, each nullable.
 */
package my.setel.client.model.zendesk

import com.google.gson.annotations.SerializedName

data class JwtTokenDto(
    @SerializedName("token")
    val token: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("exp")
    val exp: Long?
)
