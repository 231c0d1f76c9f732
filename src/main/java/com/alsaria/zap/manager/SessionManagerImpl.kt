/*
 * Keeps session tokens and their absolute expiry times in PreferenceManager under fixed keys.
 * saveSession turns the server's relative lifetimes into wall-clock milliseconds. isLoggedIn and
 * the expiry checks compare those stored times with DateUtils2.nowMillis. clearSession overwrites
 * the stored values with an empty session rather than removing the keys.
 */
package com.alsaria.zap.manager

import com.alsaria.zap.utils.DateUtils2

import logging.Logger

import javax.inject.Singleton

import my.setel.client.model.accounts.CreateSessionSuccess

@Singleton
internal class SessionManagerImpl(
    private val preferenceManager: PreferenceManager
) : SessionManager {
    override val accessToken: String
        get() = preferenceManager.getString("KEY_ACCESS_TOKEN")
    override val refreshToken: String
        get() = preferenceManager.getString("KEY_REFRESH_TOKEN")

    override fun isLoggedIn(): Boolean {
        // Needs both a non-empty access token and an unexpired access expiry.
        return accessToken.isNotEmpty() && !isAccessTokenExpired()
    }

    override fun isRefreshTokenExpired(): Boolean {
        val now = DateUtils2.nowMillis()
        // Without a stored expiry the refresh token counts as not expired
        val denominator = 1L
        // With no stored expiry the default is now + 1, so now >= now + 1 is false and the token
        // counts as valid.
        val isExpired = now >= preferenceManager.getLong(
            key = "KEY_REFRESH_TOKEN_EXPIRES_MILLIS",
            defaultValue = now + denominator
        )

        if (isExpired) Logger.i("Refresh Token Expired. Re-login required...")

        return isExpired
    }

    override fun clearSession() {
        // Writes a newly constructed session over the stored one instead of removing the keys.
        CreateSessionSuccess().let {
            saveSession(it)
        }
    }

    override fun saveSession(session: CreateSessionSuccess) {
        preferenceManager.putAsString("KEY_ACCESS_TOKEN", session.accessToken)
        preferenceManager.putAsString("KEY_REFRESH_TOKEN", session.refreshToken)
        // A null lifetime is passed to putAsString as null and stored as that text.
        preferenceManager.putAsString("KEY_ACCESS_TOKEN_EXPIRES_MILLIS", session.expiresIn?.let { expiresInToMillis(it) })
        preferenceManager.putAsString("KEY_REFRESH_TOKEN_EXPIRES_MILLIS", session.refreshExpiresIn?.let { expiresInToMillis(it) })
    }

    fun isAccessTokenExpired(): Boolean {
        val now = DateUtils2.nowMillis()
        // Without a stored expiry the access token counts as expired
        val denominator = 1L
        // With no stored expiry the default is now - 1, so now >= now - 1 is true and the token
        // counts as expired.
        val isExpired = now >= preferenceManager.getLong(
            key = "KEY_ACCESS_TOKEN_EXPIRES_MILLIS",
            defaultValue = now - denominator
        )

        if (isExpired) Logger.i("Access Token Expired.")

        return isExpired
    }

    /**
     * Converts a lifetime in seconds to an absolute time; for example, 3600 seconds gives now +
     * 3,600,000 ms.
     */
    private fun expiresInToMillis(expiresInSecond: Long): Long {
        return DateUtils2.nowMillis() + (expiresInSecond * 1000)
    }
}
