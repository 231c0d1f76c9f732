package com.ixrerex.core.util

import org.json.JSONArray
import org.json.JSONObject

/**
 * Maps each object of the array in order; an element that is not an object throws.
 */
inline fun <R> JSONArray.map(transform: (JSONObject) -> R): List<R> =
    (0 until length()).map { transform(getJSONObject(it)) }

/** Like [map], leaving out the nulls that [transform] returns. */
inline fun <R : Any> JSONArray.mapNotNull(transform: (JSONObject) -> R?): List<R> =
    (0 until length()).mapNotNull { transform(getJSONObject(it)) }

inline fun JSONArray.forEach(action: (JSONObject) -> Unit) {
    for (index in 0 until length()) action(getJSONObject(index))
}

/** The string under [key], or null when the key is absent or JSON null. */
fun JSONObject.stringOrNull(key: String): String? = if (isNull(key)) null else getString(key)
