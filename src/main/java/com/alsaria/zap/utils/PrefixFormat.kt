package com.alsaria.zap.utils

/**
 * Format for an amount, based on its prefix.
 */
sealed class PrefixFormat private constructor(val format: String) {
    /**
     * No prefix for the amount.
     */
    data object NoPrefix : PrefixFormat("%2\$s%s")

    /**
     * `RM` prefix with no space before the value.
     */
    data object NoSpace : PrefixFormat("%2\$sRM%s")

    /**
     * `RM` prefix with a space on both sides.
     */
    data object WithSpace : PrefixFormat("%2\$s RM %s")

    /**
     * `RM` prefix with a space before it and no space before the value.
     */
    data object WithoutSpace : PrefixFormat("%2\$s RM%s")
}
