/*
 * Exposes five getters, each handing out one shared helper: biometric helper, analytics manager,
 * shared-preference settings store, chat manager and preference manager.
 */
package di.component

import app.support.chat.ZendeskChatManager
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.manager.PreferenceManager
import prefs.AppSharedPreference

interface AppComponent {
    fun getBiometricHelper(): BiometricHelper
    fun getAnalyticManager(): AnalyticManager
    fun getSettingsStore(): AppSharedPreference
    fun getNetworkClient(): ZendeskChatManager
    fun getSessionManager(): PreferenceManager
}
