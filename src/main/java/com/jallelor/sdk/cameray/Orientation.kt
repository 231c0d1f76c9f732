package com.jallelor.sdk.cameray

/**
 * How the device is held while the camera captures.
 */
enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    REVERSE_PORTRAIT,
    REVERSE_LANDSCAPE;

    /**
     * True for the orientation that the capture supports: the orientation streams leave it out and
     * report every other one.
     */
    fun isIgnored(): Boolean = this == PORTRAIT
}
