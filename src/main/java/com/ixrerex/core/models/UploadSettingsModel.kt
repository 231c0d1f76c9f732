/*
 * Keeps the requested and the actually used upload image resolution, with both defaulting to the
 * shared default. It can be built from a JSON object.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.enums.UploadResolution
import com.ixrerex.core.model.StaticModel
import org.json.JSONObject

@PersistWith("UploadSettingsModel")
internal class UploadSettingsModel(
    /**
     * Resolution that was requested.
     */
    val requestedImageResolution: UploadResolution = UploadResolutionDefaults.DEFAULT_RESOLUTION,

    /**
     * Resolution used for the image upload; may be changed after creation.
     */
    var uploadImageResolution: UploadResolution = UploadResolutionDefaults.DEFAULT_RESOLUTION
) : StaticModel {

    companion object {
        /**
         * A single JSON field feeds both resolutions. A missing key makes optString return an
         * empty string, which is still passed to UploadResolution.fromString.
         */
        fun fromJson(jsonObject: JSONObject): UploadSettingsModel {
            val imageResolutionString = jsonObject.optString("uploadImageResolution")
            val imageResolution = UploadResolution.fromString(imageResolutionString)

            return UploadSettingsModel(
                requestedImageResolution = imageResolution,
                uploadImageResolution = imageResolution
            )
        }
    }
}
