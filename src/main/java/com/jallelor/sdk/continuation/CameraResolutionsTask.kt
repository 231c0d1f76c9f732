/*
 * Writes held camera sizes into report JSON as a camera_supported_res array of width-by-height
 * strings.
 */
package com.jallelor.sdk.continuation

import android.util.Size
import com.jallelor.sdk.abstract_value.ValueHolder
import com.jallelor.sdk.checks.TypedJsonField
import org.json.JSONArray
import org.json.JSONObject

internal class CameraResolutionsTask(
    sizes: ValueHolder<List<Size>>,
    dependencies: Set<ReportType>
) : TypedJsonField<List<Size>>(
    name = "camera_supported_res",
    valueHolder = sizes,
    dependencies = dependencies
) {
    override fun populate(json: JSONObject) {
        // Null skips the key; an empty list still writes an empty array; Size(1920, 1080) becomes
        // "1920x1080".
        holder.value?.also {
            json.put(
                name,
                JSONArray(it.map { s -> "${s.width}x${s.height}" })
            )
        }
    }
}
