package com.alsaria.zap.repo

import app.dispatch.DispatcherProvider
import com.alsaria.zap.db.LoyaltyDao
import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.db.WalletDao
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.network.services.ReceiptService
import com.alsaria.zap.payments.topup.TopupSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import my.setel.client.model.ewallet.EWalletScanQRResponse
import my.setel.client.model.payments.BankAccountTopupInput
import my.setel.client.model.payments.BankAccountTopupSuccess
import my.setel.client.model.payments.CreateTopupResponse
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.CreateWalletTopupResponse
import my.setel.client.model.payments.GrabPayTopupInput
import my.setel.client.model.payments.GrabPayTopupSuccess
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.ShopeePayTopupInput
import my.setel.client.model.payments.SubWalletBalancesResponse
import my.setel.client.model.payments.TopupVersion
import prefs.AppSharedPreference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance holds the cached payment methods, sub-wallet balances and top-up events for
 * all callers.
 */
@Singleton
class WalletRepositoryImpl @Inject constructor(
    val dispatchers: DispatcherProvider,
    private val receiptService: ReceiptService,
    private val preferenceManager: PreferenceManager,
    private val walletDao: WalletDao,
    private val accountDao: LoyaltyDao,
    private val cardApi: CreditCardService,
    private val featureManager: FeatureManager,
    private val sessionManager: SessionManager,
    private val screenConfigDao: ScreenConfigDao,
    private val sharedPreference: AppSharedPreference,
    private val walletFilterFlows: Flow<Array<IndividualWalletOutage>>

) : AppRepository(), WalletRepository {

    /** Network calls */
    override suspend fun getEWalletPaymentDetail(paymentId: String): Either<DomainError, EWalletScanQRResponse> =
        withContext(dispatchers.main) {
            networkService.getEWalletPaymentDetail(paymentId)
        }

    /** Fetches the payment methods from the network and keeps them in the payment methods state */
    override suspend fun getPaymentMethods(): Either<DomainError, List<PaymentMethodDto>> =
        withContext(dispatchers.background) {
            walletService2.getPaymentMethods().also {
                // The cached payment methods change only on success; an error keeps the last known
                // list rather than clearing it.
                if (it is Either.Value) {
                    paymentMethodsState.value = it.value
                }
            }
        }

    override suspend fun topupBankAccount(
        input: BankAccountTopupInput,
        source: TopupSource,
    ): Either<DomainError, BankAccountTopupSuccess> =
        withContext(dispatchers.main) {
            val either =
                topupService.topupBankAccount(input)
            if (either is Either.Value) {
                // A successful top-up records its transaction id twice: as the single latest
                // pending id, which is overwritten, and appended to the pending list. A failed
                // call leaves both keys untouched.
                preferenceManager.putAsString("KEY_PENDING_TRANSACTION_ID", either.value.paymentTransactionId)
                // Read, append and write back is not atomic, so two top-ups finishing at once can
                // each write a list missing the other's id.
                val list = preferenceManager.forceGetStringListToArray("KEY_LIST_PENDING_TRANSACTION", ArrayList())
                list.add(either.value.paymentTransactionId)
                preferenceManager.forcePutStringList("KEY_LIST_PENDING_TRANSACTION", list)
            }
            either
        }

    override suspend fun topupWallet(input: CreateWalletTopupInput): Either<DomainError, CreateWalletTopupResponse> =
        withContext(dispatchers.main) {
            // Only the meta version is replaced; every other field of the caller's input is sent
            // unchanged.
            val version = if (isTopUpEnabled) TopupVersion.V2 else TopupVersion.V1
            val metaWithVersion = input.meta.copy(version = version)
            val modifiedInput = input.copy(meta = metaWithVersion)
            val either =
                topupService.createWalletTopup(modifiedInput)
            if (either is Either.Value) {
                preferenceManager.putAsString("KEY_PENDING_TRANSACTION_ID", either.value.transactionId)
                val list = preferenceManager.forceGetStringListToArray("KEY_LIST_PENDING_TRANSACTION", ArrayList())
                list.add(either.value.transactionId)
                preferenceManager.forcePutStringList("KEY_LIST_PENDING_TRANSACTION", list)
                // The event is emitted after both preference writes, so a collector that reads the
                // pending keys already sees this transaction.
                walletIdEvents.emit(either.value.transactionId)
            }
            either
        }

    /**
     * Unlike findMainWallet, this reads the DAO directly without switching dispatcher.
     */
    override suspend fun getWallet(): Wallet? = walletDao.getWallet()

    /**
     * Finds the main wallet among the wallets stored in the local database
     */
    override suspend fun findMainWallet(): Wallet? =
        withContext(dispatchers.main) {
            // If several wallets report being the main wallet, the first in DAO order wins; null
            // when there is none.
            walletDao.getAllWallets().find { it.isMainWallet() }
        }

    override suspend fun topupShopeePay(input: ShopeePayTopupInput): Either<DomainError, CreateTopupResponse> =
        withContext(dispatchers.main) {
            val either =
                topupService.topupShopeePay(input)
            if (either is Either.Value) {
                // ShopeePay nests the id inside the transaction object, unlike the other top-up
                // responses, which carry it directly.
                val id = either.value.transaction.id
                preferenceManager.putAsString("KEY_PENDING_TRANSACTION_ID", id)
                val list = preferenceManager.forceGetStringListToArray("KEY_LIST_PENDING_TRANSACTION", ArrayList())
                list.add(id)
                preferenceManager.forcePutStringList("KEY_LIST_PENDING_TRANSACTION", list)
            }
            either
        }

    override suspend fun getSubWalletBalances(): Either<DomainError, SubWalletBalancesResponse> =
        withContext(dispatchers.main) {
            val either = topupService.getSubWalletBalances()
            // As with payment methods, a failed fetch keeps the previous balances in state.
            if (either is Either.Value) {
                subWalletBalances.value = either.value
            }
            either
        }

    override suspend fun topupGrabPay(input: GrabPayTopupInput): Either<DomainError, GrabPayTopupSuccess> =
        withContext(dispatchers.main) {
            val either =
                topupService.topupGrabPay(input)
            if (either is Either.Value) {
                // A success without a reference id is still returned but leaves no pending record,
                // so the pending keys keep the previous transaction.
                either.value.referenceId?.let {
                    preferenceManager.putAsString("KEY_PENDING_TRANSACTION_ID", it)
                    val list = preferenceManager.forceGetStringListToArray("KEY_LIST_PENDING_TRANSACTION", ArrayList())
                    list.add(it)
                    preferenceManager.forcePutStringList("KEY_LIST_PENDING_TRANSACTION", list)
                }
            }
            either
        }
}
