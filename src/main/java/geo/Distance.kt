package geo

/**
 * A distance in metres is known only when it is not negative: places whose distance to the user
 * is not known yet carry -1.
 */
fun Long.isValidDistance(): Boolean = this >= 0L
