package com.ixrerex.core.camera

import java.io.Serializable

/** The camera statistics sent with an image: those of its frame and those of the whole session. */
data class CameraDataModel(
    val frame: CameraStatistics,
    val session: CameraStatistics
) : Serializable
