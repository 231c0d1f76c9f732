/*
 * Holds two required flags for a face video task, read from the JSON keys show_intro and
 * show_video_confirmation.
 */
package com.ixsafen.workflow.internal.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class FaceVideoTaskConfig(
    @SerialName("show_intro") val showIntro: Boolean,
    @SerialName("show_video_confirmation") val showVideoConfirmation: Boolean
)
