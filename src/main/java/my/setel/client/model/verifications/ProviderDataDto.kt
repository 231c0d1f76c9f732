/*
 * Pairs a type label with a list of integers, both filled by Gson.
 */
package my.setel.client.model.verifications

import com.google.gson.annotations.SerializedName

data class ProviderDataDto constructor(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: List<Int>
)
