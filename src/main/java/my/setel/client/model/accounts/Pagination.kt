/*
 * Carries the JSON "total" field, which stays null when the response leaves it out.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("total")
    val total: Int? = null
)
