/*
 * Serializable payload holding a list of media entries, each identified by a uuid.
 */
package com.ixsafen.workflow.internal.network

import kotlinx.serialization.Serializable

@Serializable
internal data class DocumentCaptureCompleteTaskRequest(
    val medias: List<MediaData>,
) {

    /**
     * Each entry serializes as an object in the medias list.
     */
    @Serializable
    internal data class MediaData(
        val uuid: String,
    )
}
