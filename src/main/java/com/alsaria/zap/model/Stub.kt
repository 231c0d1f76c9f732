/*
 * Holds a constant placeholder string used for a Mesra balance.
 */
package com.alsaria.zap.model

object Stub {
    const val MESRA_BALANCE_STUB = "-"
}
