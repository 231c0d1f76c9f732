/*
 * Writes the held CameraState2 value's name into report JSON under the key camera_sdk, provided
 * the value is present.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.abstract_value.ValueHolder
import com.jallelor.sdk.checks.TypedJsonField
import org.json.JSONObject

internal class CameraSdkInfoTask(
    camera: ValueHolder<CameraState2>,
    dependencies: Set<ReportType>
) : TypedJsonField<CameraState2>(
    name = "camera_sdk",
    valueHolder = camera,
    dependencies = dependencies
) {
    override fun populate(json: JSONObject) {
        // A null value leaves the key absent entirely.
        holder.value?.also {
            json.put(name, it.name)
        }
    }
}
