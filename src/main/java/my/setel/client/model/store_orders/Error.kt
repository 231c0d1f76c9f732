/*
 * Gson shape of an error reply: a name and message, with optional structured details in ErrorBody.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName

data class Error (
    @SerializedName("errorBody")
    val errorBody:ErrorBody? = null,
    @SerializedName("name")
    val name:String? = null,
    @SerializedName("message")
    val message:String? = null
)
