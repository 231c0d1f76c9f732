package com.dorvobex.core.designsystem.component

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sealed class representing different types of buttons in the design system.
 */
sealed class ButtonType : Parcelable {
    /**
     * Each type is a data object, so any unparcelled value still matches its case in a when with
     * ==.
     */
    @Parcelize
    data object Default : ButtonType()

    @Parcelize
    data object Mini : ButtonType()

    @Parcelize
    data object Outlined : ButtonType()

    @Parcelize
    data object Text : ButtonType()

    @Parcelize
    data object StickyBottom : ButtonType()
}
