/*
 * Declares a single read-only flag telling whether something is visible.
 */
package com.alsaria.zap.parking.offstreet.setuppage

interface Visibility {
    val isVisible: Boolean
}
