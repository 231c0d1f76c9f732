/*
 * Wraps the JWT object found under the JSON "data" key; null when absent.
 */
package my.setel.client.model.zendesk

import com.google.gson.annotations.SerializedName

data class JwtTokenResponseDto(
    @SerializedName("data")
    val data: JwtTokenDto?
)
