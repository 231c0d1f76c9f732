package com.alsaria.zap.repo

import androidx.room.withTransaction
import app.dispatch.DispatcherProvider
import com.google.gson.Gson
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.db.LoyaltyDao
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.map
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.network.services.DuitNowService
import com.alsaria.zap.network.services.PaymentsApiRepository
import com.alsaria.zap.network.services.ReceiptRepository
import com.alsaria.zap.network.services.ReceiptService
import com.alsaria.zap.utils.AesDecryptor
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.DuitNowInstitutionDto
import my.setel.client.model.payments.ExpiryTransactionSuccessDto
import my.setel.client.model.payments.ExpiryWalletDto
import my.setel.client.model.payments.MobileAppConfigurationDto
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.verifications.ProviderCredentialsDto
import payment2.Ipay88Config
import payment2.toIpay88Config
import prefs.AppSharedPreference
import repository.MaintenanceRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

@Singleton
open class WalletRepositoryImpl(
    private val dispatchers: DispatcherProvider,
    private val walletService: PaymentsApiRepository,
    private val cardService: ReceiptRepository,
    private val receiptService: ReceiptService,
    private val preferenceManager: PreferenceManager,
    private val database: ScreenConfigDao,
    private val database2: ZapDatabase,
    private val cardApi: CreditCardService,
    private val featureManager: FeatureManager,
    private val analyticsTracker: MaintenanceRepository,
    private val paymentApi: DuitNowService,
    private val accountDao: LoyaltyDao,
    private val analyticsTracker2: AppSharedPreference,
    private val paymentMethods: StateFlow<List<PaymentMethodDto>>,
    private val referenceEvents: MutableSharedFlow<String>,
    private val autoTopUpState: MutableStateFlow<AutoTopUpResponse>
) : TransactionalRepository(), WalletRepository {

    private suspend fun fetchDuitNowInstitutions(forceRefresh: Boolean): Either<DomainError, List<DuitNowInstitutionDto>> = withContext(getDispatchers().backgroundDispatcher) {
        getPaymentApi().fetchDuitNowInstitutions(forceRefresh)
    }

    private suspend fun clearCardData(walletId: String?) {
        // Both deletions run in one transaction, so either both apply or neither does.
        getDatabase().withTransaction {
            getWalletRepository().deleteAllWallets()
            getWalletRepository().removeWallet(walletId)
        }
    }

    private suspend fun fetchExpiryWallet(): Either<DomainError, ExpiryWalletDto> = withContext(getDispatchers().backgroundDispatcher) {
        getWalletService().getExpiryBalance()
    }

    // Checks whether the screen's last used payment method still matches a stored wallet
    // (by wallet id, card id or as a Setel Share wallet) and reselects it when needed.
    override suspend fun isScreenVisited(screenName: ScreenName): Boolean {
        // Set from inside the transaction block, so the result reflects whichever branch matched.
        var isVisited = false
        // All reads and changes run in one Room transaction so the stored method and the wallet
        // list stay consistent while they are compared.
        getDatabase().withTransaction {
            val lastUsedPayment = getLastUsedDao().findByScreen(screenName)
            // With no stored last-used method for this screen, the transaction block exits early
            // and the method returns false.
            val lastUsedWalletId = lastUsedPayment?.paymentMethodId ?: return@withTransaction
            val existingWallets = getWalletRepository().getAllWallets()
            val currentWallet = getWalletRepository().getActiveWallet()

            // Matching by wallet id is tried before card id and Setel Share, so a stored id that
            // equals a wallet id never falls through to the card check.
            existingWallets.firstOrNull { it.id == lastUsedWalletId }?.let { wallet ->
                isVisited = true
                // The wallet is re-read from the observed stream to get its current flags rather
                // than the snapshot in the list.
                val wallet = observeWalletById(lastUsedWalletId).first()
                // A cardless Smartpay wallet that is disabled or overdue clears the session
                // instead of being reselected.
                if (wallet?.isCardlessSmartpay == true && !wallet.isEnabledAndNotOverdue) {
                    clearWalletSession()
                } else if (lastUsedWalletId != currentWallet?.id) {
                    deleteWallet(lastUsedWalletId)
                }
                return@withTransaction
            }

            // The stored id may be a card id rather than a wallet id, so it is compared against
            // each wallet's cardId.
            existingWallets.firstOrNull {
                it.cardId == lastUsedWalletId
            }?.let { card ->
                isVisited = true
                if (lastUsedWalletId != currentWallet?.cardId) {
                    // Card-based selections are addressed with a "card_" prefix on the card id,
                    // unlike the plain wallet ids used in the other branches.
                    deleteWallet("card_" + lastUsedWalletId)
                }
                return@withTransaction
            }

            // Setel Share is matched by wallet type, not id, and only when the stored entry is
            // flagged as Setel Share; the first such wallet found is used.
            if (lastUsedPayment.isSetelShare) {
                existingWallets.firstOrNull {
                    it.type == WalletType.SETEL_SHARE
                }?.let { wallet ->
                    isVisited = true
                    if (lastUsedWalletId != currentWallet?.id) {
                        deleteWallet(wallet.id)
                    }
                }
            }
        }

        return isVisited
    }

    private suspend fun fetchExpiryTransactions(): Either<DomainError, ExpiryTransactionSuccessDto> = withContext(getDispatchers().backgroundDispatcher) {
        getWalletService().getExpiryTransactions()
    }

    private suspend fun fetchCreditCard(cardId: String): Either<DomainError, CreditCardSuccessDto> = withContext(getDispatchers().backgroundDispatcher) {
        cardApi.getCreditCard(cardId)
    }

    private suspend fun fetchMobileAppConfig(): Either<DomainError, Ipay88Config> = withContext(getDispatchers().backgroundDispatcher) {
        // Only a successful credentials response is decrypted; an error is passed through
        // unchanged by map.
        cardApi.getProviderCredentials().map {
            decryptMobileAppConfig(it)
        }
    }

    // Decrypts the provider payload into the mobile app configuration.
    private fun decryptMobileAppConfig(provider: ProviderCredentialsDto): Ipay88Config {
        // The payload is decrypted with the provider data bytes before it can be parsed as JSON.
        val data = AesDecryptor.decrypt(
            "REPLACE_WITH_KEY",
            provider.providerData.data.toTypedArray(),
            provider.payload
        )

        // The decrypted text must match MobileAppConfigurationDto for the conversion below.
        val json = Gson().fromJson(data, MobileAppConfigurationDto::class.java)

        return json.toIpay88Config()
    }
}
