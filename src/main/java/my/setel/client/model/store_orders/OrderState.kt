/*
 * Records one order step's start and completion times and its error message, each null when the
 * JSON omits it.
 */
package my.setel.client.model.store_orders

import java.util.Date
import com.google.gson.annotations.SerializedName

data class OrderState (

    @SerializedName("started")
    val started: Date? = null,

    @SerializedName("completed")
    val completed: Date? = null,

    @SerializedName("errorMessage")
    val errorMessage: String? = null

)
