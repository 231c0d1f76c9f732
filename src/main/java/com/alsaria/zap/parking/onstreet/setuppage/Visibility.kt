/*
 * Contract for types that expose a read-only visibility flag.
 */
package com.alsaria.zap.parking.onstreet.setuppage

internal interface Visibility {
    val isVisible: Boolean
}
