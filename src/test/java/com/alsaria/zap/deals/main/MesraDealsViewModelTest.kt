package com.alsaria.zap.deals.main

import android.app.Application
import android.os.Looper
import app.dispatch.DispatcherProvider
import app.remote.api.DealsRepository
import app.remote.api.RewardsApi
import app.remote.fetch.PubsubEntityCache
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.VouchersRepository
import com.alsaria.zap.utils.ErrorBodyParser
import com.securepreferences.SecurePreferences
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.rewards.BadgeContentDto
import my.setel.client.model.rewards.UserBadgeDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.TiersRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MesraDealsViewModelTest {

    private fun <T> blank(type: Class<T>): T = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null)
        .let { type.cast(it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, type)) }

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun <T> set(owner: Any, type: Class<*>, field: String, value: T) =
        type.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)

    private fun model(): MesraDealsViewModel {
        val app = RuntimeEnvironment.getApplication()
        val analytics = blank(AnalyticManager::class.java).also {
            set(it, AnalyticManager::class.java, "analyticsEnabled\$delegate", lazyOf(false))
            set(it, AnalyticManager::class.java, "brazeService", proxy<BrazeUserGateway> { null })
        }
        val accounts = blank(AccountRepository::class.java).also {
            set(it, AccountRepository::class.java, "badgeFlow", flowOf(null))
            set(it, AccountRepository::class.java, "badgeState", MutableStateFlow(null))
            set(it, AccountRepository::class.java, "accountApiService", blank(AccountApiService::class.java))
        }
        val features = FeatureManager(app, proxy<ErrorBodyParser> { throw UnsupportedOperationException(it) }, blank(CartRepo::class.java))
        // The real constructor's signing check ends the process under test: the manager is built
        // around plain secure preferences instead.
        val preferences = blank(PreferenceManager::class.java).also {
            set(it, PreferenceManager::class.java, "prefs", SecurePreferences(app, "password", "test_prefs"))
        }
        val unsupported = { name: String -> throw UnsupportedOperationException(name) }
        return MesraDealsViewModel(
            accounts,
            proxy<DealsRepository>(unsupported),
            proxy<MaintenanceRepository> { if (it == "observeState") MutableStateFlow(MaintenanceState()) else unsupported(it) },
            features,
            proxy<TiersRepository>(unsupported),
            proxy<RewardsApi>(unsupported),
            proxy<LoyaltyRepository>(unsupported),
            proxy<VouchersRepository>(unsupported),
            preferences,
            analytics,
            proxy<DispatcherProvider> { Dispatchers.Unconfined },
            blank(PubsubEntityCache::class.java),
            RewardsRepository(app, proxy<RewardsApi>(unsupported)),
            StorageService(preferences, features),
            DealsTracker(analytics),
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun badge(id: String, status: UserBadgeDto.StatusEnum, unlockedAt: Date? = null) = UserBadgeDto(
        id = id,
        periodIndex = 0,
        content = BadgeContentDto(title = id, summary = "", iconUrl = ""),
        status = status,
        unlockedAt = unlockedAt,
    )

    @Test
    fun moreThanFourBadgesShowThreeInPriorityOrderLeavingRoomForTheMoreItem() {
        val badges = listOf(
            badge("u1", UserBadgeDto.StatusEnum.UNLOCKED, Date(1)),
            badge("l2", UserBadgeDto.StatusEnum.LOCKED),
            badge("u2", UserBadgeDto.StatusEnum.UNLOCKED, Date(2)),
            badge("l1", UserBadgeDto.StatusEnum.LOCKED),
            badge("u3", UserBadgeDto.StatusEnum.UNLOCKED, Date(3)),
        )

        // Locked badges (priority 4) keep their order, then unlocked ones (priority 5) by name.
        assertEquals(listOf("l2", "l1", "u1"), model().selectDisplayedBadges(badges).map { it.id })
        // Four badges leave no More item, so all four show.
        assertEquals(listOf("l2", "l1", "u1", "u2"), model().selectDisplayedBadges(badges.take(4)).map { it.id })
    }
}
