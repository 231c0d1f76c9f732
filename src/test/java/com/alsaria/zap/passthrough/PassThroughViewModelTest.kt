/*
 * Checks that choosing a card in the pass-through payment sheet makes that card the active wallet
 * in an in-memory wallet table while keeping the other wallet. The wallet repository is split in
 * two: selection and deletion go to a WalletRepositoryImpl over the in-memory DAO, and every other
 * call goes to a fake that answers observe calls with empty or null flows. The view model's other
 * collaborators answer null or fail, and settle waits for the stored wallets to reach the expected
 * state.
 */
package com.alsaria.zap.passthrough

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.VerificationService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.repo.WalletRepositoryImpl
import com.securepreferences.SecurePreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import my.setel.client.api.verifications.VerificationApi
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.CustomerLimitationRepository
import repository.StoreOrderRepo
import repository.TransactionsRepository
import testing.answering
import testing.blank
import testing.featureManager
import testing.injected
import testing.inline
import testing.memoryDatabase
import testing.quietAnalytics
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassThroughViewModelTest {

    /**
     * Each test instance gets its own in-memory database, which tearDown closes.
     */
    private val database = memoryDatabase()

    @After
    fun tearDown() = database.close()

    @Test
    fun choosingACardInThePaymentSheetSelectsItAndKeepsEveryWallet() {
        val dao = database.getWalletDao()
        val card = Wallet(id = "card_1", type = WalletType.VISA_CARD, cardId = "1")
        // The Setel wallet is inserted active, and the final check expects it inactive with the
        // card active, so the selection must move the flag.
        runBlocking { listOf(Wallet(id = "wallet", type = WalletType.SETEL, isActive = true), card).forEach { dao.insertWallet(it) } }
        val stored = blank(WalletRepositoryImpl::class.java, "walletDao" to dao, "db" to database, "dispatchersProvider" to inline)
        // The sheet's loads and lists answer nothing; choices go to the stored wallets.
        val loads = answering<WalletRepository> { name -> if (name == "observeSubWalletBalances") MutableStateFlow(null) else if (name.startsWith("observe")) emptyFlow<Any>() else null }
        // Kotlin delegation sends every member except the two overrides to loads; selectWallet and
        // deleteWallet reach the stored table instead.
        val wallets = object : WalletRepository by loads {
            override suspend fun selectWallet(walletId: String) = stored.selectWallet(walletId)
            override suspend fun deleteWallet(walletId: String) = stored.deleteWallet(walletId)
        }
        // The preferences get their own file name, so this test's values stay apart from other
        // tests.
        val prefs = SecurePreferences(RuntimeEnvironment.getApplication(), "test", "pass_through_test_prefs")
        // The verification API throws for every call, so any verification fetch fails at once.
        val account = blank(
            AccountRepository::class.java,
            "preferences" to blank(PreferenceManager::class.java, "prefs" to prefs),
            "badgeState" to MutableStateFlow(null),
            "verificationService" to VerificationService(answering<VerificationApi> { throw IllegalStateException("offline") }).injected(),
        )
        val model = PassThroughViewModel(
            account,
            answering<CustomerLimitationRepository> { null },
            wallets,
            featureManager(),
            answering<TransactionsRepository> { Either.Failure(DomainError.SystemException(IllegalStateException())) },
            answering<StoreOrderRepo> { null },
            quietAnalytics(),
            FetchLatestVerification(account),
            blank(GetRejectedKycStatus::class.java),
            SavedStateHandle(mapOf("source" to PassThroughSource.FUEL, "isCashWalletAdded" to false, "isCashWalletSelected" to false)),
        )

        // settle checks the condition again and again until it holds, so the test does not depend
        // on when the selection's work completes.
        model.selectWallet(card)

        // The rows are sorted by id so the comparison does not depend on DAO row order, and both
        // wallets must still be present.
        settle { dao.getAllWallets().map { it.id to it.isActive }.sortedBy { it.first } == listOf("card_1" to true, "wallet" to false) }
    }
}
