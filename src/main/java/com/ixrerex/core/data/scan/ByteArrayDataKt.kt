/*
 * Adds a helper that makes one ByteArrayData take over another's fields.
 */
@file:JvmName("ByteArrayDataKt")

package com.ixrerex.core.data.scan

fun ByteArrayData.copyFrom(other: ByteArrayData) {
    // Reference check, since equals is not overridden; the array is then shared, not cloned.
    if (this == other) return

    data = other.data
    mimeType = other.mimeType
    timestamp = other.timestamp
}
