/*
 * Checks which DuitNow settings items DuitNowViewModel puts in itemsFlow. The transaction-limit
 * entry is expected only for an eKYC-verified account, and the ID entry's linked flag follows the
 * user's proxy list. model() gives the view model an account repository whose API service throws
 * on every call, a feature manager with both DuitNow flags on, and a DuitNow repository that
 * answers only fetchUserProxyList. It then idles the main looper so the initial items are in place
 * before any assertion.
 */
package com.alsaria.zap.settings.duitnow

import android.app.Application
import android.os.Looper
import app.featureflags.FeatureFlag
import app.model.Account
import app.settings.SettingsDuitNowId
import app.settings.SettingsItem
import app.settings.SettingsMenu
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.alsaria.zap.utils.UniqueIdGenerator
import com.google.gson.Gson
import kotlinx.coroutines.flow.flowOf
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.model.payments.DuitNowNadProxyDto
import my.setel.client.model.payments.ProxyStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.DuitNowRepository
import testing.answering
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DuitNowViewModelTest {

    private val json = GsonJsonConverter(Gson())

    private fun model(ekyc: Boolean, proxies: List<DuitNowNadProxyDto> = emptyList()): DuitNowViewModel {
        // Every AccountsApi call throws "offline", so account data can only come from badgeFlow.
        val offline = AccountApiService(answering<AccountsApi> { throw IllegalStateException("offline") }, blank(UniqueIdGenerator::class.java), "device-1")
            .apply { application = RuntimeEnvironment.getApplication(); jsonConverter = json }
        val accounts = blank(
            AccountRepository::class.java,
            "accountApiService" to offline,
            "badgeFlow" to flowOf(Account(accountId = "user-1", phone = "60123456789", eKYCed = ekyc)),
        )
        // The title and action texts in the DuitNowIdEnabled flag are the ones idItem expects.
        val features = featureManager(
            FeatureFlag.DuitNowTransactionLimitsEnabled to mapOf("enabled" to true),
            FeatureFlag.DuitNowIdEnabled to mapOf("enabled" to true, "title" to mapOf("en" to "DuitNow ID"), "action" to mapOf("en" to "Link")),
            json = json,
        )
        // Any other method throws with its own name, so a call the test did not plan for fails
        // loudly.
        val nad = answering<DuitNowRepository> { name -> if (name == "fetchUserProxyList") Either.Value(proxies) else throw UnsupportedOperationException(name) }
        return DuitNowViewModel(accounts, nad, features).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * idItem keeps the default isSetelLinked. The second test expects this default when a proxy is
     * ACTIVE and false when the only proxy is INACTIVE.
     */
    private val idItem = SettingsDuitNowId(title = MultilingualText(en = "DuitNow ID"), action = MultilingualText(en = "Link"))
    private val limitItem = SettingsMenu(SettingsItem.DuitNowTransactionLimit(null))

    @Test
    fun theTransactionLimitIsOfferedOnlyToAVerifiedUser() {
        assertEquals(listOf(idItem, limitItem), model(ekyc = true).itemsFlow.value)
        assertEquals(listOf(idItem), model(ekyc = false).itemsFlow.value)
    }

    @Test
    fun theIdShowsUnlinkedUntilAProxyIsLinkedOrAwaitingConfirmation() {
        val inactive = model(ekyc = false, listOf(DuitNowNadProxyDto(proxyStatus = ProxyStatus.INACTIVE)))
        // The idle after refreshLinkedStatus lets the refreshed item reach itemsFlow before it is
        // read.
        inactive.refreshLinkedStatus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(idItem.copy(isSetelLinked = false)), inactive.itemsFlow.value)

        val active = model(ekyc = false, listOf(DuitNowNadProxyDto(proxyStatus = ProxyStatus.INACTIVE), DuitNowNadProxyDto(proxyStatus = ProxyStatus.ACTIVE)))
        active.refreshLinkedStatus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(idItem), active.itemsFlow.value)
    }
}
