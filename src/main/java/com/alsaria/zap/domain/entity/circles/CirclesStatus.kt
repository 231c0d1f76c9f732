/*
 * Has exactly two constants, ACTIVE and BLOCKED, and defines no other members.
 */
package com.alsaria.zap.domain.entity.circles

enum class CirclesStatus {
    ACTIVE,
    BLOCKED,
}
