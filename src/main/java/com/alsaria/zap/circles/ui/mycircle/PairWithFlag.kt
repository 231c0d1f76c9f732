package com.alsaria.zap.circles.ui.mycircle

/**
 * Utility class to pair a nullable string value with a boolean flag
 */
class PairWithFlag {
    
    /**
     * Pairs the string value with the boolean flag
     * @param value The string value to pair (can be null)
     * @param flag The boolean flag to pair with the value
     * @return A pair containing the string value and the boolean flag
     */
    suspend fun pairWithFlag(value: String?, flag: Boolean): Pair<String?, Boolean> {
        // Nothing is awaited here; suspend only lets this serve as a transform in a suspending
        // pipeline, and null passes through unchanged.
        return value to flag
    }
}
