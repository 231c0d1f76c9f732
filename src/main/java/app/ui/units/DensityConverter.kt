package app.ui.units

/**
 * Converts dp and sp values to pixels.
 */
interface DensityConverter {
    /**
     * Returns the pixel length for a density-independent value.
     */
    fun dpToPx(dp: Float): Float

    fun spToPx(sp: Float): Float
}
