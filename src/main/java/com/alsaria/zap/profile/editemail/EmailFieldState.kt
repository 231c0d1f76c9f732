package com.alsaria.zap.profile.editemail

/**
 * The email field: its text, whether it passes the format check, and the server's error for it
 * (null when there is none).
 */
data class EmailFieldState(
    val email: String,
    val emailValidState: Boolean,
    val serverEmailValidState: String?,
)
