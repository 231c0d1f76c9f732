/*
 * Bundles a rule, the requested switch state and the update's source.
 */
package com.alsaria.zap.payments.autotopup

data class UpdateAutoTopUp(
    val rule: AutoTopupRule,
    val isChecked: Boolean,
    val updateType: UpdateType
)
