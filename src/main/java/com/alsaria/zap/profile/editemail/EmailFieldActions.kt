/*
 * Bundles the email field's callbacks for text changes and update-button clicks.
 */
package com.alsaria.zap.profile.editemail

data class EmailFieldActions(
    val onEmailChange: (String) -> Unit,
    val onUpdateClick: () -> Unit
)
