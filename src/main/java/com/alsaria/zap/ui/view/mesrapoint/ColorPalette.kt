/*
 * Holds three packed ARGB color ints and two alpha factors, and derives Compose colors from them
 * through getters that are computed on every access. The label and track colors reuse the primary
 * and multiplier colors with their alpha replaced. Parceling writes the five fields in a fixed
 * order, and the creator reads them back in that same order.
 */
package com.alsaria.zap.ui.view.mesrapoint

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color

data class ColorPalette(val primaryColorRes: Int = 0,
                        val backgroundColorRes: Int = 0,
                        val multiplierColorRes: Int = 0,
                        val labelAlpha: Float,
                        val trackAlpha: Float) : Parcelable {

    /**
     * The Color(Int) constructor treats the int as packed ARGB, so the default of 0 gives fully
     * transparent black.
     */
    val primaryColor
        get() = Color(primaryColorRes)

    val multiplierColor
        get() = Color(multiplierColorRes)

    val backgroundColor
        get() = Color(backgroundColorRes)

    /**
     * Keeps the red, green and blue of the primary color but swaps in labelAlpha. For example, the
     * light preset draws the label at 0.12 alpha.
     */
    val labelColor
        get() = primaryColor.copy(alpha = labelAlpha)

    val trackColor
        get() = multiplierColor.copy(alpha = trackAlpha)

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, because the values are read
     * back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(primaryColorRes)
        dest.writeInt(backgroundColorRes)
        dest.writeInt(multiplierColorRes)
        dest.writeFloat(labelAlpha)
        dest.writeFloat(trackAlpha)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ColorPalette> = ColorPaletteCreator()

        /**
         * The presets set only the alphas and leave every color int at 0. Callers must copy() them
         * and fill in the colors.
         */
        val lightColorPalette = ColorPalette(labelAlpha = 0.12f, trackAlpha = 0.15f)

        val darkColorPalette = ColorPalette(labelAlpha = 0.40f, trackAlpha = 0.40f)
    }

    class ColorPaletteCreator : Parcelable.Creator<ColorPalette> {
        override fun createFromParcel(parcel: Parcel) =
            ColorPalette(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat())
        override fun newArray(size: Int) = arrayOfNulls<ColorPalette>(size)
    }
}
