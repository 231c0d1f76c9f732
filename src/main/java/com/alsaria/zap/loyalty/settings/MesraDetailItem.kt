/*
 * Holds one detail row: an optional string-resource label, a value, and a top margin that defaults
 * to 12.dpToPx().
 */
package com.alsaria.zap.loyalty.settings

import androidx.annotation.StringRes

import com.alsaria.zap.utils.dpToPx

data class MesraDetailItem(
    @StringRes val labelRes: Int? = null,
    val value: String,
    val marginTop: Int = 12.dpToPx()
)
