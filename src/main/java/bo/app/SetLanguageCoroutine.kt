/*
 * Writes the language, which may be null, into the user cache while holding the cache's monitor.
 */
package bo.app

import com.braze.BrazeUser

internal class SetLanguageCoroutine(private val user: BrazeUser, private val language: String?) {
    suspend operator fun invoke() {
        val userCache = user.userCache
        synchronized(userCache) { userCache.putField("language", language) }
    }
}
