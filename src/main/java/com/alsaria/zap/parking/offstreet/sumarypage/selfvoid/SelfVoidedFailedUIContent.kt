/*
 * Holds the resource ids, help-button flag and primary-button action for one failure screen; every
 * field has a default.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

data class SelfVoidedFailedUIContent(
    val titleResId: Int? = null,
    val descriptionResId: Int? = null,
    val drawableResId: Int? = null,
    val primaryButtonTextResId: Int? = null,
    val secondaryButtonTextResId: Int? = null,
    val showHelpButton: Boolean = true,
    val primaryButtonAction: PrimaryButtonAction = PrimaryButtonAction.RETRY_SUBMISSION,
)
