/*
 * One Gson-mapped stat row: a title paired with a string value.
 */
package my.setel.client.model.rewards

import com.google.gson.annotations.SerializedName

data class RafPerformanceItemDto(
    @SerializedName("title")
    val title: String,

    @SerializedName("value")
    val value: String
)
