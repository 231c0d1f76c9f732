package com.alsaria.zap.payments.addcard

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import repository.TransactionsRepository
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCardViewModelTest {

    private val calls = mutableListOf<String>()

    private val wallet = Proxy.newProxyInstance(WalletRepository::class.java.classLoader, arrayOf(WalletRepository::class.java)) { _, method, args ->
        calls += if (method.name == "fetchCreditCards") method.name else "${method.name} ${args[0]}"
        when (method.name) {
            "deleteCreditCard" ->
                if (args[0] == "card-1") Either.Value(true) else Either.Failure(DomainError.ApiError<Nothing>(422, "Card has a pending payment"))
            "deleteCardWallet" -> Unit
            "fetchCreditCards" -> Either.Value(emptyList<Any>())
            else -> throw UnsupportedOperationException(method.name)
        }
    } as WalletRepository

    private val model by lazy {
        AddCardViewModel(
            blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(null)),
            wallet,
            answering<TransactionsRepository> { name -> throw UnsupportedOperationException(name) },
            blank(AnalyticManager::class.java),
            blank(PreferenceStore::class.java),
            blank(FeatureManager::class.java),
            blank(LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(UserLocation())),
            SavedStateHandle(mapOf("source" to AddCreditCardSource.PAYMENT_METHOD, "isPrimaryCard" to false)),
        )
    }

    @Test
    fun aRemovedCardLeavesTheWalletsAndTellsTheScreenWhileARefusedOneStaysWithItsReason() {
        val removed = mutableListOf<Unit>()
        val errors = mutableListOf<ViewError>()
        runBlocking {
            val jobs = listOf(
                launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { model.deleteEvent.toList(removed) },
                launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { model.getViewErrors().toList(errors) },
            )
            assertTrue(model.deleteCard("card-1", isNotifyView = true))
            assertFalse(model.deleteCard("card-2", isNotifyView = true))
            jobs.forEach { it.cancel() }
        }

        assertEquals(listOf("deleteCreditCard card-1", "deleteCardWallet card-1", "fetchCreditCards", "deleteCreditCard card-2"), calls)
        assertEquals(listOf(Unit), removed)
        assertEquals(listOf<ViewError>(ViewError.StringError("Card has a pending payment")), errors)
        assertFalse(model.getLoadingEvent().value)
    }
}
