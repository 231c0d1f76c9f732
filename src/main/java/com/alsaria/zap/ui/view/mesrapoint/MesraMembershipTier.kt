/*
 * Describes a membership tier and defines three preset tiers, which fromTierType selects from a
 * TierInfo.Type. Each tier carries a light and a dark ColorPalette and an optional start–end
 * range. Parceling writes every field in a fixed order and embeds each palette's five values
 * inline. It encodes the nullable end behind an int flag. The creator must consume the fields in
 * exactly that order.
 */
package com.alsaria.zap.ui.view.mesrapoint

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.alsaria.zap.R
import my.setel.client.model.orders.TierInfo
import app.theme.Palette

data class MesraMembershipTier(val level: Int,
                               val name: String,
                               val pointMultiplier: String,
                               val iconUrl: String? = null,
                               val drawable: Int,
                               val lightColorPalette: ColorPalette,
                               val darkColorPalette: ColorPalette,
                               val tierInstruction: String = "",
                               val levelUpDescription: String = "",
                               val start: Float = 0f,
                               val end: Float? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(level)
        dest.writeString(name)
        dest.writeString(pointMultiplier)
        dest.writeString(iconUrl)
        dest.writeInt(drawable)
        // The palettes are written inline, with no class marker. The creator therefore reads them
        // with ColorPalette.CREATOR directly, and it must read the light palette before the dark
        // one.
        lightColorPalette.writeToParcel(dest, flags)
        darkColorPalette.writeToParcel(dest, flags)
        dest.writeString(tierInstruction)
        dest.writeString(levelUpDescription)
        dest.writeFloat(start)
        // A presence flag precedes the optional end value
        if (end != null) {
            // Flag 1 means a float follows.
            dest.writeInt(1)
            dest.writeFloat(end)
        } else {
            // Flag 0 is written alone, so the reader must not try to read a float after it.
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MesraMembershipTier> = MesraMembershipTierCreator()

        /**
         * Level 1 with multiplier text "1.5". It keeps the light preset's 0.12/0.15 alphas and the
         * dark preset's 0.40 alphas, and overrides only the colors. start stays 0 and end stays
         * null.
         */
        val junior: MesraMembershipTier = MesraMembershipTier(1, "Junior", "1.5",
            drawable = R.drawable.ic_mesra_junior_icon,
            lightColorPalette = ColorPalette.lightColorPalette.copy(primaryColorRes = Palette.teal700.toArgb(),
                backgroundColorRes = Color(0xFFF3FCFF).toArgb(),
                multiplierColorRes = Palette.blue700.toArgb()),
            darkColorPalette = ColorPalette.darkColorPalette.copy(primaryColorRes = Palette.teal700.toArgb(),
                backgroundColorRes = Palette.teal700.copy(alpha = 0.15f).toArgb(),
                multiplierColorRes = Palette.blue50.toArgb()))

        /**
         * The light palette uses indigo for both the primary and multiplier colors. The dark
         * palette's background is indigo at 0.15 alpha.
         */
        val explorer: MesraMembershipTier = MesraMembershipTier(2, "Explorer", "2",
            drawable = R.drawable.ic_mesra_explorer_tier,
            lightColorPalette = ColorPalette.lightColorPalette.copy(primaryColorRes = Palette.indigo.toArgb(),
                backgroundColorRes = Color(0xFFF3FCFF).toArgb(),
                multiplierColorRes = Palette.indigo.toArgb()),
            darkColorPalette = ColorPalette.darkColorPalette.copy(primaryColorRes = Palette.indigo.toArgb(),
                backgroundColorRes = Palette.indigo.copy(alpha = 0.15f).toArgb(),
                multiplierColorRes = Palette.indigo50.toArgb()))

        /**
         * Unlike the other two tiers, the dark background here uses 0.12 alpha instead of 0.15.
         */
        val hero: MesraMembershipTier = MesraMembershipTier(3, "Hero", "3",
            drawable = R.drawable.ic_mesra_hero_tier,
            lightColorPalette = ColorPalette.lightColorPalette.copy(primaryColorRes = Palette.purple.toArgb(),
                backgroundColorRes = Color(0xFFF4EFFD).toArgb(),
                multiplierColorRes = Palette.purple700.toArgb()),
            darkColorPalette = ColorPalette.darkColorPalette.copy(primaryColorRes = Palette.purple.toArgb(),
                backgroundColorRes = Palette.purple.copy(alpha = 0.12f).toArgb(),
                multiplierColorRes = Palette.purple100.toArgb()))

        /**
         * Returns the shared preset instance rather than a new one.
         */
        fun fromTierType(tierType: TierInfo.Type) = when (tierType) {
            TierInfo.Type.Junior -> junior
            TierInfo.Type.Explorer -> explorer
            TierInfo.Type.Hero -> hero
            else -> throw IllegalArgumentException("Unsupported tier type: $tierType")
        }
    }

    class MesraMembershipTierCreator : Parcelable.Creator<MesraMembershipTier> {
        override
        /**
         * Kotlin evaluates arguments left to right, so the reads follow the write order. The name,
         * multiplier and text fields use !! and throw if a null string is read. iconUrl may be
         * null. The final argument reads the flag and reads the float only when the flag is
         * nonzero.
         */
        fun createFromParcel(parcel: Parcel) = MesraMembershipTier(parcel.readInt(),
            parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readInt(),
            ColorPalette.CREATOR.createFromParcel(parcel), ColorPalette.CREATOR.createFromParcel(parcel),
            parcel.readString()!!, parcel.readString()!!, parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat())
        /**
         * Gives an array of nulls of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<MesraMembershipTier>(size)
    }
}
