/*
 * Two-valued marker for a lower bound (MIN) or an upper bound (MAX).
 */
package com.alsaria.zap.ewallet.model

enum class LimitType {
    MIN,
    MAX,
}
