/*
 * Gson model for a response whose only field, content, stays null when absent.
 */
package my.setel.client.model

import com.google.gson.annotations.SerializedName

data class EmptyResponse(

    @SerializedName("content")
    val content: String? = null
)
