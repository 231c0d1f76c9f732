/*
 * Holds the app's fixed Compose colors, each built from a 32-bit ARGB hex literal in which the top
 * byte is alpha. Shades are grouped by hue, and each hue group also has an unsuffixed alias such
 * as blue or red. A flat list of named tones follows, and a nested Dark object holds its own
 * tones. Only the public values can be read outside the object. ThemeColors reads them to build
 * its two SetelColorPalette instances. Nothing changes after initialization.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * A Kotlin object is one instance, and its properties are initialized top to bottom when it is
 * first accessed.
 */
object Palette {

    private val blue900 = Color(0xFF004462)
    val blue700 = Color(0xFF008DCC)
    private val blue600 = Color(0xFF009EE6)
    val blue500 = Color(0xFF00B0FF)
    private val blue300 = Color(0xFF66D0FF)
    val blue50 = Color(0xFFEBF9FF)
    /**
     * The alias points to blue500 rather than holding its own literal, so changing blue500 changes
     * blue too. It is declared after blue500 because object properties initialize in source order.
     */
    val blue = blue500

    val teal700 = Color(0xFF19B38A)
    private val teal600 = Color(0xFF1CC99B)
    private val teal500 = Color(0xFF1FDEAB)
    private val teal300 = Color(0xFF79ECCD)
    private val teal100 = Color(0xFFBCF6E6)
    val teal = teal500

    private val yellow700 = Color(0xFFCC9E00)
    private val yellow600 = Color(0xFFE5B200)
    private val yellow500 = Color(0xFFFFC600)
    private val yellow300 = Color(0xFFFFDD66)
    private val yellow100 = Color(0xFFFFEEB3)
    private val yellow = yellow500

    private val purple900 = Color(0xFF1F084E)
    val purple700 = Color(0xFF4E13C3)
    private val purple600 = Color(0xFF5916DF)
    val purple500 = Color(0xFF6E2FEB)
    private val purple300 = Color(0xFF9E74F1)
    val purple100 = Color(0xFFEBE2FC)
    val purple = purple500

    private val indigo900 = Color(0xFF222A4B)
    val indigo700 = Color(0xFF051ED1)
    private val indigo600 = Color(0xFF051ED1)
    private val indigo500 = Color(0xFF2F48FA)
    private val indigo300 = Color(0xFF6577FB)
    val indigo50 = Color(0xFFF3FCFF)
    /**
     * This has the same RGB as blue500 but an alpha byte of 0x19, which is 25 of 255 or about 10%,
     * so it only tints what lies behind it.
     */
    val blueAlpha10 = Color(0x1900B0FF)
    val indigo = indigo500

    val navy900 = Color(0xFF0B263E)
    val navy700 = Color(0xFF0E3253)
    private val navy500 = Color(0xFF123F68)
    private val navy300 = Color(0xFF416586)
    private val navy100 = Color(0xFFB8C5D2)
    private val navy = navy500

    private val azure950 = Color(0xFF0C2B47)
    val azure800 = Color(0xFF0152B2)
    val azure900 = Color(0xFF00499F)
    val azure500 = Color(0xFF459AFE)
    private val azure400 = Color(0xFF54A3FF)
    private val azure200 = Color(0xFFA9D0FF)
    val azure50 = Color(0xFFE6F1FF)
    private val azure = azure500

    private val green900 = Color(0xFF114C2A)
    private val green700 = Color(0xFF1A7441)
    private val green600 = Color(0xFF208C4E)
    val green500 = Color(0xFF2ECC71)
    private val green300 = Color(0xFFACECC7)
    private val green50 = Color(0xFFEBFAF2)
    val green = green500

    private val orange900 = Color(0xFF4F3100)
    val orange700 = Color(0xFF804F00)
    val orange600 = Color(0xFF9D6200)
    val orange500 = Color(0xFFEC9300)
    private val orange200 = Color(0xFFFFDCA3)
    val orange50 = Color(0xFFFFF0D8)
    val orange = orange500

    private val red900 = Color(0xFF4E0904)
    val red700 = Color(0xFFC1170B)
    val red800 = Color(0xFF981208)
    val red500 = Color(0xFFE31B0C)
    val red300 = Color(0xFFFAA59E)
    val red50 = Color(0xFFFDE0DD)
    val red = red500

    /**
     * Some named tones below repeat grey literals but are separate values: slate matches grey600,
     * charcoal matches grey700, steel matches grey500 and whiteSmoke matches grey100. Editing a
     * grey shade does not change them.
     */
    val grey950 = Color(0xFF121212)
    private val grey900 = Color(0xFF272727)
    private val grey600 = Color(0xFF525B65)
    private val grey700 = Color(0xFF2D333A)
    val grey500 = Color(0xFF788494)
    val grey400 = Color(0xFFAFAFAF)
    val grey300 = Color(0xFFCCCACA)
    val grey100 = Color(0xFFF5F5F5)
    private val grey = grey500

    /**
     * The tones from here down are named by look rather than by shade number, and each holds its
     * own literal instead of referring to a hue group.
     */
    val paleBlueGrey = Color(0xFFF3F6FA)
    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)
    val charcoal = Color(0xFF2D333A)
    val slate = Color(0xFF525B65)
    val steel = Color(0xFF788494)
    val cloud = Color(0xFFECEEF1)
    val smoke = Color(0xFFF2F2F2)
    val mist = Color(0xFFEAEEF4)
    val gunmetal = Color(0xFF272830)
    val onyx = Color(0xFF282C34)
    val midnight = Color(0xFF20242D)
    val jet = Color(0xFF232323)
    val graphite = Color(0xFF323232)
    val silver = Color(0xFFD0D4D9)
    val frost = Color(0xFFDFE5EF)
    private val pastelBlue = Color(0xFFC5D1E0)
    private val abyss = Color(0xFF16181D)
    val whiteSmoke = Color(0xFFF5F5F5)
    val deepSlate = Color(0xFF242F3E)
    val snow = Color(0xFFF8F9F9)
    val brightBlue = Color(0xFF00B1FF)
    /**
     * The alpha byte 0x14 is 20 of 255, about 8% black, which gives a faint darkening over any
     * background.
     */
    val blackAlpha8 = Color(0x14000000)
    val lightSteel = Color(0xFFDCE2ED)
    /**
     * This is cloud's RGB with an alpha of 0x99, which is 153 of 255 or about 60%.
     */
    val cloudAlpha60 = Color(0x99ECEEF1)
    val greyBlue = Color(0xFF98A6BA)
    /**
     * An alpha of 0x4C is 76 of 255, about 30% white.
     */
    private val whiteAlpha30 = Color(0x4CFFFFFF)
    val nearBlack = Color(0xFF030303)
    val lightGreyBlue = Color(0xFFBFCBDE)
    val ashGrey = Color(0xFFBCBFC5)
    val darkGrey = Color(0xFF3E434B)

    // Colors used only by the dark scheme
    object Dark {
        // lightGrey and midGrey hold the same literals as grey300 and grey400 but are separate
        // values.
        val lightGrey = Color(0xFFCCCACA)
        val midGrey = Color(0xFFAFAFAF)
        val surface = Color(0xFF26272C)
        // The 0x99 alpha, about 60%, lets content behind this dark blue-grey stay faintly visible.
        val scrim = Color(0x9924282E)
    }
}
