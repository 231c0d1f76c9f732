/*
 * Holds session tokens read from JSON, whose snake_case keys such as access_token map onto
 * camelCase properties; both expiry fields are nullable Longs.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

public data class CreateSessionSuccess(
    @field:SerializedName("access_token") public val accessToken: String = "",
    @field:SerializedName("refresh_token") public val refreshToken: String = "",
    @field:SerializedName("expires_in") public val expiresIn: Long? = null,
    @field:SerializedName("refresh_expires_in") public val refreshExpiresIn: Long? = null,
)
