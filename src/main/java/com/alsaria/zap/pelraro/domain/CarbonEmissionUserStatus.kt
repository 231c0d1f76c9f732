/*
 * Whether a user's carbon emission status is active or inactive.
 */
package com.alsaria.zap.pelraro.domain

enum class CarbonEmissionUserStatus {
    ACTIVE,
    INACTIVE,
}
