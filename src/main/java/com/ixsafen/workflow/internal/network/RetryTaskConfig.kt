/*
 * Decodes retry settings: an optional reason plus optional retry texts keyed by string.
 */
package com.ixsafen.workflow.internal.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class RetryTaskConfig(
    val reason: String?,
    @SerialName("custom_translations")
    val customTranslations: Map<String, RetryTexts>?,
) {
    /**
     * Renames headline and button_title to title and buttonText; all three are required.
     */
    @Serializable
    data class RetryTexts(
        @SerialName("headline")
        val title: String,
        val description: String,
        @SerialName("button_title")
        val buttonText: String,
    )
}
