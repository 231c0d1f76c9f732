package com.alsaria.zap.utils

/**
 * Enum class representing different ways to handle the currency sign display.
 */
enum class CurrencySign {
    /**
     * Only shows the sign for negative values.
     */
    SHOW_IF_NEGATIVE,

    /**
     * Always shows a sign - positive or negative.
     */
    SHOW_ALWAYS,

    /**
     * Always shows the absolute value without any sign.
     */
    ABSOLUTE_VALUE,

    /**
     * Only shows the negative sign for negative values, otherwise doesn't add any sign.
     */
    SHOW_NEGATIVE;
}
