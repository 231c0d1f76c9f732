/*
 * Callbacks a name field UI calls on text change and update click.
 */
package com.alsaria.zap.profile.editname

data class NameFieldActions(
    val onFullNameChange: (String) -> Unit,
    val onUpdateClick: () -> Unit,
)
