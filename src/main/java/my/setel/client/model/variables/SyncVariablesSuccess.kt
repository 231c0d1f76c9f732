package my.setel.client.model.variables

import u5.c_2

/**
 * totalCount is a separate field and may differ from variables.size.
 */
data class SyncVariablesSuccess(
    @c_2("lastSyncedTimestampUnix")
    val lastSyncedTimestampUnix: Long,
    @c_2("variables")
    val variables: List<AppVariableContent>,
    @c_2("totalCount")
    val totalCount: Int
)
