/*
 * Gson model of a variable-sync response: the variables returned, their total count, and the last
 * sync time as a Unix timestamp.
 */
package my.setel.client.model.variables

import com.google.gson.annotations.SerializedName

data class SyncVariablesSuccess(
    @SerializedName("lastSyncedTimestampUnix")
    val lastSyncedTimestampUnix: Long,
    @SerializedName("variables")
    val variables: List<AppVariableContent>,
    @SerializedName("totalCount")
    val totalCount: Int
)
