/*
 * Two states that Gson reads from identically spelled uppercase strings.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

enum class RppStatus {
    @SerializedName("CONFIRMED")
    CONFIRMED,

    @SerializedName("CONFIRMING")
    CONFIRMING
}
