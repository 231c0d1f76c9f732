/*
 * Holds the camera challenge configs parsed from a JSON array, with each element converted by
 * CameraChallengeConfig.fromJson; the list is empty by default.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.util.mapNotNull
import org.json.JSONArray

@PersistWith("CameraChallengeModel")
internal data class CameraChallengeModel(
    val configs: List<CameraChallengeConfig> = emptyList()
) : StaticModel {
    companion object {
        fun fromJson(json: JSONArray) = CameraChallengeModel(json.mapNotNull { CameraChallengeConfig.fromJson(it) })
    }
}
