/*
 * Name field data: current text and an optional validation message.
 */
package com.alsaria.zap.profile.editname

data class NameFieldState(
    val fullName: String,
    val fullNameValidState: String?,
)
