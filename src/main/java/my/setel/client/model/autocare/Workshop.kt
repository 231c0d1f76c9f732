/*
 * Gson-mapped workshop reference holding a merchant id and name.
 */
package my.setel.client.model.autocare

import com.google.gson.annotations.SerializedName

data class Workshop(
    @SerializedName("merchantId")
    val merchantId: String?,
    @SerializedName("name")
    val name: String?
)
