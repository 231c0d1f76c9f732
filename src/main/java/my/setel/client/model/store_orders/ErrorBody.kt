/*
 * Structured error details parsed by Gson; every field is nullable with a null default, so callers
 * must check each one before use.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName

data class ErrorBody (
    @SerializedName("errorCode")
    val errorCode:String? = null,
    @SerializedName("message")
    val message:String? = null,
    @SerializedName("statusCode")
    val statusCode:Int? = null,
    @SerializedName("description")
    val description:String? = null
)
