/*
 * Holds one synced variable; value is typed Any, so its runtime type follows the parsed JSON.
 */
package my.setel.client.model.variables

import com.google.gson.annotations.SerializedName

data class AppVariableContent(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: Any? = null,
    @SerializedName("version")
    val version: Int? = 0
)
