/*
 * Turns a consent item into an immutable map of its id and type name, adding the timestamp only
 * when one is given.
 */
package com.ixrerex.core.models

import com.ixrerex.sdk.consent.IxrerexConsentItem

internal fun IxrerexConsentItem.toConsentMap(timestamp: Long?): Map<String, Any> {
    val map = mutableMapOf<String, Any>(
        "id" to id,
        "displayType" to type.name
    )
    timestamp?.let { map["timestamp"] = it }
    return map.toMap()
}
