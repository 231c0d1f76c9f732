/*
 * Builds a trusted-device view model whose AccountsApi proxy answers every call with one history
 * entry. It lets the ticker run out by advancing the main looper, and only then subscribes to
 * devicesHistory to check that the entry is still delivered.
 */
package com.alsaria.zap.auth.trusteddevice

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.remote.fetch.PubsubEntityCache
import com.alsaria.zap.network.LocationInterceptor
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.UniqueIdGenerator
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.TrustedDeviceResponse
import my.setel.client.model.accounts.TrustedDevicesHistoryResponse
import my.setel.client.model.accounts.UserDevicesResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ThemeChoices
import testing.api
import testing.blank
import testing.featureManager
import testing.injected

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrustedDeviceViewModelTest {

    /** The linked devices screen listens only once its devices show, after the ticker has stopped. */
    @Test
    fun theHistoryReachesAListenerThatComesAfterTheTicker() {
        val history = TrustedDevicesHistoryResponse(data = listOf(ItemTrustedDeviceHistory(id = "req-1")))
        // The api handler ignores the method and its arguments, so whichever account call the view
        // model makes gets this history.
        val repo = blank(
            AccountRepository::class.java,
            "accountApiService" to AccountApiService(api<AccountsApi> { _, _ -> history }, blank(UniqueIdGenerator::class.java), "this-phone").injected(),
            "trustedDevicesHistory" to MutableStateFlow(TrustedDevicesHistoryResponse()),
            "trustedDeviceResponse" to MutableStateFlow(TrustedDeviceResponse()),
            "userDevices" to MutableStateFlow(UserDevicesResponse()),
        )
        // A name ending in $delegate is the backing field of a Kotlin delegated property. Filling
        // it with an instance of the nested DeviceMetadataObservable, found by its binary name,
        // gives the interceptor's device metadata a value up front.
        val model = TrustedDeviceViewModel(
            repo, blank(PubsubEntityCache::class.java), SavedStateHandle(), ThemeChoices(), featureManager(),
            blank(LocationInterceptor::class.java, "deviceMetadata\$delegate" to blank(Class.forName(LocationInterceptor::class.java.name + "\$DeviceMetadataObservable"))),
        )
        // Three seconds of looper time are taken as enough for the ticker to stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val shown = mutableListOf<String?>()
        // Entries may be null, so their ids are collected as nullable strings.
        CoroutineScope(Dispatchers.Unconfined).launch { model.devicesHistory.collect { list -> shown += list.map { it?.id } } }

        assertEquals(listOf("req-1"), shown)
    }
}
