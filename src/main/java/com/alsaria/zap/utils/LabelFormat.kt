/*
 * Holds String.format patterns that append an L to a value, with or without a space.
 */
package com.alsaria.zap.utils

sealed class LabelFormat(val format: String) {

    data object WithSpace : LabelFormat("%s L")

    data object WithoutSpace : LabelFormat("%sL")
}
