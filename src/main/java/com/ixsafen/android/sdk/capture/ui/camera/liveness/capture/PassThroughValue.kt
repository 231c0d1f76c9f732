/*
 * Ignores the Unit argument and returns value unchanged, so (Unit, 5) gives 5.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

internal fun passThroughValue(unit: Unit, value: Int): Int = value
