/*
 * Decodes the required show_intro flag; without a default, its absence fails decoding.
 */
package com.ixsafen.workflow.internal.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SelfieTaskConfig(
    @SerialName("show_intro")
    val showIntro: Boolean,
)
