/*
 * A merchant as Gson maps it, holding only a required name.
 */
package my.setel.client.model.vouchers

import com.google.gson.annotations.SerializedName

data class MerchantDto(
    @SerializedName(value = "name")
    val name: String

)
