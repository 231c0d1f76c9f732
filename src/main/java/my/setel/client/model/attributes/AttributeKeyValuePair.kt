package my.setel.client.model.attributes

import u5.c_2

/**
 * Every field defaults to null, so a pair may lack key, value or timestamp.
 */
data class AttributeKeyValuePair(
    @c_2("key")
    val key: String? = null,
    @c_2("value")
    val value: Any? = null,
    @c_2("updatedAt")
    val updatedAt: Long? = null
)
