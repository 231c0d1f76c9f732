@file:JvmName("MathUtils")
@file:JvmMultifileClass

package math

/**
 * Returns the sign of [this] [Int]. Returns either -1, 0 or 1 if the [this] number is negative,
 * zero or positive, respectively.
 */
fun Int.signInt(): Int = java.lang.Integer.signum(this)

/**
 * Returns the sign of [this] [Long]. Returns either -1, 0 or 1 if the [this] number is negative,
 * zero or positive, respectively.
 */
fun Long.signLong(): Int = java.lang.Long.signum(this)

/**
 * Rounds to the nearest [Int], clamping values outside the [Int] range. Throws on NaN.
 */
fun Double.roundDoubleToInt(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return when {
        // Values outside the Int range are clamped before rounding, so 3e10 gives Int.MAX_VALUE
        // and not an overflowed value.
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(this).toInt()
    }
}

fun Float.roundFloatToInt(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Math.round on a Float already saturates at the Int bounds. Only NaN needs an explicit check.
    return Math.round(this)
}

fun Double.roundDoubleToLong(): Long {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Math.round on a Double saturates at the Long bounds, so 1e30 gives Long.MAX_VALUE.
    return Math.round(this)
}

/**
 * Widening to Double loses no precision, so the result equals rounding the Float directly.
 */
fun Float.roundFloatToLong(): Long = toDouble().roundDoubleToLong()
