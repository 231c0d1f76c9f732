/*
 * Contract for holding session tokens, checking login and refresh expiry, and saving or clearing
 * them.
 */
package com.alsaria.zap.manager

import my.setel.client.model.accounts.CreateSessionSuccess

interface SessionManager {
    val accessToken: String
    val refreshToken: String
    fun isLoggedIn(): Boolean
    fun isRefreshTokenExpired(): Boolean
    fun clearSession()
    fun saveSession(session: CreateSessionSuccess)
}
