package com.alsaria.zap.repo

import androidx.room.withTransaction
import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.map
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.network.services.DuitNowService
import com.alsaria.zap.network.services.PaymentApi
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import my.setel.client.model.orders.ResendEWalletReceiptSuccessDto
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.SubWalletBalancesResponse
import repository.MaintenanceRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Caches payment methods, sub-wallet balances and auto top-up state in memory for the app's
 * lifetime, and removes local wallets that no longer match server data.
 */
@Singleton
open class WalletRepositoryImpl @Inject constructor(
    db: ZapDatabase,
    val dispatchers: DispatcherProvider,
    private val duitNowService: DuitNowService,
    private val preferenceManager: PreferenceManager,
    private val screenConfigDao: ScreenConfigDao,
    private val creditCardService: CreditCardService,
    private val featureManager: FeatureManager,
    private val maintenanceRepository: MaintenanceRepository,
    private val paymentApi: PaymentApi,
    private val sessionManager: SessionManager,
) : WalletRepository, TransactionalRepository(db) {

    private val paymentMethodsState = MutableStateFlow<List<PaymentMethodDto>>(emptyList())
    override val paymentMethods: StateFlow<List<PaymentMethodDto>> = paymentMethodsState.asStateFlow()

    /**
     * Starts with no balances and null for the other two fields until a response is stored.
     */
    private val subWalletBalances = MutableStateFlow(SubWalletBalancesResponse(emptyList(), null, null))

    /**
     * Emits an array of the four availability values in list order (BNPL, credit card, gift card,
     * TNG) whenever any of them changes, and only after each has emitted once.
     */
    private val walletFilterFlows: Flow<Array<WalletAvailability>> = combine(
        listOf(
            preferenceManager.bnplAvailability,
            preferenceManager.creditCardAvailability,
            preferenceManager.giftCardAvailability,
            preferenceManager.tngAvailability,
        ),
    ) {
        it
    }

    private val walletEvents2 = MutableSharedFlow<Wallet>()

    private val autoTopUpState: MutableStateFlow<AutoTopUpResponse> =
        MutableStateFlow(AutoTopUpResponse.Unavailable)

    private suspend fun refreshCardlessWallets() = getDatabase().withTransaction {
        var walletActive = false
        getWalletRepository().getSmartPayWallet(WalletType.CARDLESS_SMARTPAY)
            .forEach {
                if (it.isActive) walletActive = true

                getWalletRepository().deleteWalletById(it.id)
            }

        // Deleting an active cardless wallet clears all wallets, not only the cardless ones.
        if (walletActive) getWalletRepository().deleteAll()
    }

    override suspend fun resendEWalletReceipt(orderId: String): Either<DomainError, ResendEWalletReceiptSuccessDto> =
        withContext(dispatchers.io()) {
            receiptRepository.resendEWalletReceipt(orderId)
        }

    override suspend fun deleteCard(cardId: String): Either<DomainError, Boolean> =
        withContext(dispatchers.io()) {
            // The card API version is chosen per call, so the feature flag can switch between
            // calls.
            val either = if (isCardApiV2Enabled) {
                creditCardService.deleteCardV2(cardId)
            } else {
                creditCardService.deleteCard(cardId)
            }
            // Any success is mapped to true; errors pass through unchanged.
            either.map { true }
        }

    override suspend fun resendPurchaseReceipt(orderId: String): Either<DomainError, ResendReceiptStatusSuccessDto> =
        withContext(dispatchers.io()) {
            receiptRepository.resendPurchaseReceipt(orderId)
        }

    private suspend fun refreshGiftCardWallets() {
        runInTransaction {
            var walletActive = false
            // Only the first emission of the observed gift card wallets is used; a flow that ends
            // without emitting leaves the table untouched.
            getWalletRepository()
                .observeWalletsByType(WalletType.GIFT_CARD)
                .firstOrNull()
                ?.forEach {
                    if (it.isActive) walletActive = true

                    getWalletRepository().deleteWalletById(it.id)
                }

            // Same rule as cardless refresh: losing the active wallet clears every wallet.
            if (walletActive) getWalletRepository().deleteAll()
        }
    }

    override suspend fun resendTransactionReceipt(orderId: String): Either<DomainError, ResendReceiptStatusSuccessDto> =
        withContext(dispatchers.io()) {
            receiptRepository.resendTransactionReceipt(orderId)
        }

    override suspend fun removeDeletedWallets(serverList: ArrayList<Wallet>, type: WalletType) {
        // Collecting, deleting and the possible full clear run in one transaction so observers
        // never see a partially removed set.
        getDatabase().withTransaction {
            // Local wallets that no longer appear in the server list
            val removedWallets = ArrayList<Wallet>()
            // Any type other than SMARTPAY compares against all local wallets, so wallets of other
            // types missing from the server list are removed too.
            val localWallets = if (type != WalletType.SMARTPAY) {
                getWalletRepository().getAllWallets()
            } else {
                getWalletRepository().loadSmartPayWallets()
            }
            for (wallet in localWallets) {
                // A wallet is kept only if some server wallet has the same id; an empty server
                // list therefore removes every local wallet of the chosen scope.
                if (serverList.firstOrNull { it.id == wallet.id } == null) {
                    removedWallets.add(wallet)
                }
            }

            var walletActive = false
            removedWallets.forEach {
                getWalletRepository().deleteWalletById(it.id)
                if (it.isActive) walletActive = true
            }

            // If any removed wallet was the active one, every wallet is cleared rather than
            // leaving no active wallet selected.
            if (walletActive) getWalletRepository().deleteAll()
        }
    }

}
