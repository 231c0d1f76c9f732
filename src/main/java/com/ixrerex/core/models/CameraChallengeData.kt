/*
 * Holds the settings of a camera challenge: whether manual capture and image upload are on, a
 * classifier string and the challenge images. Equality, hashing and text output are written by
 * hand over all four properties.
 */
package com.ixrerex.core.models

import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.processor.ProcessorImage

internal class CameraChallengeData(
    val manualEnabled: Boolean,
    val uploadImages: Boolean,
    val classifier: String,
    val images: List<ProcessorImage.ChallengeImage>
) : StaticModel {

    /**
     * The no-argument form gives manual on, upload off, an empty classifier and no images.
     */
    constructor() : this(true, false, "", emptyList())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraChallengeData) return false

        if (manualEnabled != other.manualEnabled) return false
        if (uploadImages != other.uploadImages) return false
        if (classifier != other.classifier) return false
        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes combine as 31 * previous + next, in the same property order used by equals.
        var result = manualEnabled.hashCode()
        result = 31 * result + uploadImages.hashCode()
        result = 31 * result + classifier.hashCode()
        result = 31 * result + images.hashCode()
        return result
    }

    override fun toString(): String {
        return "CameraChallengeData(" +
                "manualEnabled=$manualEnabled, " +
                "uploadImages=$uploadImages, " +
                "classifier=$classifier, " +
                "images=$images)"
    }
}
