/*
 * Gson-mapped stats block: a title and its item rows, empty by default.
 */
package my.setel.client.model.rewards

import com.google.gson.annotations.SerializedName

data class RafPerformanceStatDto(
    @SerializedName("title")
    val title: String,

    @SerializedName("items")
    val items: List<RafPerformanceItemDto> = listOf()
)
