/*
 * Gson-mapped pair of a date string and its granted total.
 */
package my.setel.client.model.external_orders

import com.google.gson.annotations.SerializedName

data class GetMonthlyTotalGrantedDto (
    @SerializedName("date")
    val date: String,
    @SerializedName("total")
    val total: Int
)
