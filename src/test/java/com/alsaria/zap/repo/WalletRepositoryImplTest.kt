/*
 * Checks the wallet repository against an in-memory Room database: card sync, choosing the
 * last-used wallet for a screen, and saving a screen's last-used method. The repository gets the
 * database's wallet and screen-config DAOs, the database itself and `inline` dispatchers. Tests
 * seed the database, call the repository and read back each wallet's id and active flag.
 */
package com.alsaria.zap.repo

import android.app.Application
import app.model.LastUsedPaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType
import kotlinx.coroutines.runBlocking
import my.setel.client.model.payments.ScreenName
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.blank
import testing.inline
import testing.memoryDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletRepositoryImplTest {

    /**
     * Each test class instance gets its own in-memory database, which is closed after every test.
     */
    private val database = memoryDatabase()
    private val wallets = blank(
        WalletRepositoryImpl::class.java,
        "walletDao" to database.getWalletDao(),
        "lastUsedPaymentMethodDao" to database.getScreenConfigDao(),
        "db" to database,
        "dispatchersProvider" to inline,
    )

    @After
    fun tearDown() = database.close()

    /**
     * Sorted by id, so the asserts do not depend on the order rows come back in.
     */
    private fun stored() = database.getWalletDao().getAllWallets().map { it.id to it.isActive }.sortedBy { it.first }

    private fun store(vararg stored: Wallet) = runBlocking { stored.forEach { database.getWalletDao().insertWallet(it) } }

    @Test
    fun syncingTheSavedCardsRemovesOnlyTheCardsThatTheServerNoLongerHas() {
        store(
            Wallet(id = "wallet", type = WalletType.SETEL, isActive = true),
            Wallet(id = "card_1", type = WalletType.VISA_CARD, cardId = "1"),
            Wallet(id = "card_2", type = WalletType.MASTER_CARD, cardId = "2"),
        )

        // Only card_1 is sent back, so card_2 is removed even though it is a Mastercard while the
        // sync type is Visa; the Setel wallet stays.
        runBlocking { wallets.syncWallets(arrayListOf(Wallet(id = "card_1", type = WalletType.VISA_CARD)), WalletType.VISA_CARD) }

        // The synced card_1 is stored inactive.
        assertEquals(listOf("card_1" to false, "wallet" to true), stored())
    }

    @Test
    fun aScreenSelectsTheWalletItLastUsedAgain() {
        store(
            Wallet(id = "wallet", type = WalletType.SETEL, isActive = true),
            Wallet(id = "card_1", type = WalletType.VISA_CARD, cardId = "1"),
        )
        // Records card_1 as the last payment method used on the fuel screen.
        database.getScreenConfigDao().insert(LastUsedPaymentMethod(ScreenName.FUEL, "card_1"))

        assertEquals(true, runBlocking { wallets.shouldShowScreen(ScreenName.FUEL) })
        // card_1 becomes the active wallet and the Setel wallet is switched off, so only one
        // wallet is active.
        assertEquals(listOf("card_1" to true, "wallet" to false), stored())
    }

    @Test
    fun aScreenWithNoLastUsedMethodYetStoresTheOneItIsGiven() {
        // The fuel screen has no stored method yet, so the given one is saved as it is.
        runBlocking { insertPaymentMethod(wallets, LastUsedPaymentMethod(ScreenName.FUEL, "card_1")) }

        assertEquals(LastUsedPaymentMethod(ScreenName.FUEL, "card_1"), database.getScreenConfigDao().findByScreen(ScreenName.FUEL))
    }
}
