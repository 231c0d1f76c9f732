/*
 * Maps each price unit to its display string resource; POINTS and POINTSRM share the same text.
 */
package com.alsaria.zap.deals.main

import androidx.annotation.StringRes
import com.alsaria.zap.R

enum class UnitPresentation(@StringRes val stringResId: Int) {
    POINTS(R.string.points),
    POINTSRM(R.string.points),
    UNKNOWN(R.string.not_available_description),
}
