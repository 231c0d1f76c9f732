package com.ixrerex.commons.camera

import android.hardware.camera2.params.ColorSpaceTransform

/** The colour transform's nine elements, row by row, as floats. */
fun ColorSpaceTransform.toFloatArray(): FloatArray = FloatArray(9) { i -> getElement(i % 3, i / 3).toFloat() }
