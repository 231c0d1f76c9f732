/*
 * Gson model for one service type with its price and image.
 */
package my.setel.client.model.autoassistance

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class AutoAssistanceServiceTypeResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("price")
        val price: BigDecimal,
        @SerializedName("image")
        val image: String)
