/*
 * Checks that continuing on the card intro screen marks the card named in the saved state active
 * and the Setel wallet inactive in an in-memory wallet table, with both rows kept. The store order
 * fake answers with a null state flow, the wallet repository is a WalletRepositoryImpl over the
 * table, and settle polls the DAO until the expected flags show.
 */
package com.alsaria.zap.passthrough.cardintro

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepositoryImpl
import com.securepreferences.SecurePreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.StoreOrderRepo
import testing.answering
import testing.blank
import testing.inline
import testing.memoryDatabase
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardIntroViewModelTest {

    /**
     * Each test instance gets a fresh in-memory database, which tearDown closes.
     */
    private val database = memoryDatabase()

    @After
    fun tearDown() = database.close()

    @Test
    fun continuingWithoutAPendingCodeSelectsTheCardAndKeepsEveryWallet() {
        val dao = database.getWalletDao()
        // runBlocking waits for both suspend inserts, so the rows exist before the model is built.
        runBlocking {
            dao.insertWallet(Wallet(id = "wallet", type = WalletType.SETEL, isActive = true))
            dao.insertWallet(Wallet(id = "card_1", type = WalletType.VISA_CARD, cardId = "1"))
        }
        val prefs = SecurePreferences(RuntimeEnvironment.getApplication(), "test", "card_intro_test_prefs")
        // The saved state names card_1 together with its type and card id, matching the card row
        // inserted above.
        val model = CardIntroViewModel(
            blank(AccountRepository::class.java, "preferences" to blank(PreferenceManager::class.java, "prefs" to prefs), "badgeState" to MutableStateFlow(null)),
            blank(WalletRepositoryImpl::class.java, "walletDao" to dao, "db" to database, "dispatchersProvider" to inline),
            answering<StoreOrderRepo> { MutableStateFlow(null) },
            SavedStateHandle(mapOf("walletId" to "card_1", "walletType" to WalletType.VISA_CARD, "cardId" to "1")),
        )

        // Continuing triggers the wallet selection, which is checked by polling the table.
        model.onContinue()

        // Both rows must remain, with only card_1 active; sorting by id keeps the comparison
        // stable.
        settle { dao.getAllWallets().map { it.id to it.isActive }.sortedBy { it.first } == listOf("card_1" to true, "wallet" to false) }
    }
}
