/*
 * Wraps one required status string, which Gson sends under the key "status".
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class DeviceStatusInput(
    @SerializedName(value = "status")
    val status: String
)
