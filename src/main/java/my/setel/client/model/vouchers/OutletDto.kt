/*
 * An outlet record. The JSON key "_id" binds to id, and merchant is kept as a plain string rather
 * than a MerchantDto. createdAt and updatedAt become java.util.Date using the Gson instance's date
 * handling.
 */
package my.setel.client.model.vouchers

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OutletDto(
    @SerializedName(value = "_id")
    val id: String,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "address")
    val address: String,
    @SerializedName(value = "merchant")
    val merchant: String,
    @SerializedName(value = "createdAt")
    val createdAt: Date,
    @SerializedName(value = "updatedAt")
    val updatedAt: Date
)
