/*
 * Gson-mapped performance payload: a title, code, description lines, a nested stats block, and the
 * JSON "share" object as shareCode.
 */
package my.setel.client.model.rewards

import com.google.gson.annotations.SerializedName

data class RafPerformanceDto(
    @SerializedName("title")
    val title: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("descriptions")
    val descriptions: List<String>,

    @SerializedName("stats")
    val stats: RafPerformanceStatDto,

    @SerializedName("share")
    val shareCode: ShareCodeDto
)
