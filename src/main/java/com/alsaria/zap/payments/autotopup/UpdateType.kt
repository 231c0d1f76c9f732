/*
 * Tells a full auto top-up update apart from an on/off toggle.
 */
package com.alsaria.zap.payments.autotopup

enum class UpdateType {
    UPDATE,
    TOGGLE
}
