package com.ixsafen.android.sdk.capture.utils.mapper

/**
 * Turns one value into another.
 */
interface Mapper<in I, out O> {
    fun map(input: I): O
}
