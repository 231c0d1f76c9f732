package fonts

import androidx.annotation.FontRes
import com.alsaria.zap.R

/**
 * The font files of the Compose typography: Lato for the primary family (regular, medium, bold),
 * Poppins semibold for the headlines.
 */
object FontResIds {
    @FontRes
    val primaryRegular: Int = R.font.lato_normal

    @FontRes
    val primaryMedium: Int = R.font.latto_medium

    @FontRes
    val primaryBold: Int = R.font.lato_bold

    @FontRes
    val secondarySemiBold: Int = R.font.poppins_semi_bold
}
