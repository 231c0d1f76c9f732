package my.setel.client.model.variables

import u5.c_2

/**
 * Every field is optional; version defaults to 0 when absent.
 */
data class AppVariableContent(
    @c_2("key")
    val key: String? = null,
    @c_2("value")
    val value: Any? = null,
    @c_2("version")
    val version: Int? = 0
)
