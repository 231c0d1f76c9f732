/*
 * Gson-mapped attribute entry pairing a key with an untyped value and a numeric updatedAt.
 */
package my.setel.client.model.attributes

import com.google.gson.annotations.SerializedName

data class AttributeKeyValuePair(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: Any? = null,
    @SerializedName("updatedAt")
    val updatedAt: Long? = null
)
