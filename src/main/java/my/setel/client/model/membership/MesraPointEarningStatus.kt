/*
 * Gson reads "successful"/"failed" or their uppercase alternates, and writes the lowercase form.
 */
package my.setel.client.model.membership

import com.google.gson.annotations.SerializedName

enum class MesraPointEarningStatus {
    @SerializedName(value = "successful", alternate = ["SUCCESSFUL"]) SUCCESSFUL,
    @SerializedName(value = "failed", alternate = ["FAILED"]) FAILED,
}
