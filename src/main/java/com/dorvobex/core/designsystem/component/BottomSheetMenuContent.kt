/*
 * Models a bottom-sheet menu entry as either literal text or a string resource id; both variants
 * are parcelable and carry a destructive flag.
 */
package com.dorvobex.core.designsystem.component

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class BottomSheetMenuContent : Parcelable {
    @Parcelize
    data class Text(val text: String, override val isDestructive: Boolean = false) : BottomSheetMenuContent()

    @Parcelize
    data class Resource(@StringRes val stringRes: Int, override val isDestructive: Boolean = false) : BottomSheetMenuContent()

    abstract val isDestructive: Boolean
}
