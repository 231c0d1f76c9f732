/*
 * A Material chip whose colors and close-icon visibility follow a two-value state. NORMAL shows a
 * plain chip, while DELETE switches the background and text colors and reveals a close icon whose
 * drawable and tint are set once at construction.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.alsaria.zap.R

class ContactChip @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Chip(context, attributeSet, defStyleAttr) {

    var state = ContactChipState.NORMAL
        set(value) {
            field = value
            when (value) {
                ContactChipState.NORMAL -> {
                    chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.sdk_39))
                    setTextColor(ContextCompat.getColor(context, R.color.sdk_42))
                    isCloseIconVisible = false
                }

                ContactChipState.DELETE -> {
                    chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.sdk_27))
                    setTextColor(ContextCompat.getColor(context, R.color.sdk_2))
                    isCloseIconVisible = true
                }
            }
        }

    init {
        // A property initializer stores the value without running the custom setter, so this
        // assignment is what first applies the NORMAL colors and hides the close icon.
        state = ContactChipState.NORMAL
        // The icon is set for every chip but only shows while state is DELETE.
        closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_cancel)
        closeIconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.sdk_2))
    }
}
