/*
 * Carries a mini app result's type, status and optional value.
 */
package com.alsaria.zap.miniapp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class MiniAppResult(
    val type: String,
    val status: String,
    val value: String? = null,
) {
    /**
     * Default Json omits value while it is null.
     */
    override fun toString(): String = Json.encodeToString(serializer(), this)
}
