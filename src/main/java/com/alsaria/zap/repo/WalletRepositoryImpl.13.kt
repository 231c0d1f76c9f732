package com.alsaria.zap.repo

import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.WalletDao
import com.alsaria.zap.db.PaymentMethodDao
import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.PaymentMethodService
import com.alsaria.zap.network.services.DuitNowService
import com.alsaria.zap.network.services.ReceiptService
import com.alsaria.zap.network.services.PaymentsApiRepository
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.network.services.ExpiryWalletService
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.v2.RevalidateCardPromptSchedule
import app.dispatch.DispatcherProvider
import prefs.AppSharedPreference
import payment2.Ipay88Config
import walletsummary.WalletSummary

import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import my.setel.client.model.ewallet.EWalletScanQRResponse
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.AddCardEncryptResponse
import my.setel.client.model.payments.AddCardResponse
import my.setel.client.model.payments.AddGiftCardInput
import my.setel.client.model.payments.AddGiftCardResponse
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.BankAccountTopupInput
import my.setel.client.model.payments.BankAccountTopupSuccess
import my.setel.client.model.payments.BankTopupMethod
import my.setel.client.model.payments.CheckWalletStatusSuccess
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.ConvenienceFee
import my.setel.client.model.payments.CreateTopupInput
import my.setel.client.model.payments.CreateTopupResponse
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.DuitNowPayToAccountSessionInput
import my.setel.client.model.payments.DuitNowSessionInput
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.DuitNowTransferConfirmationInput
import my.setel.client.model.payments.DuitNowTransferSessionInput
import my.setel.client.model.payments.ExpiryTransactionSuccessDto
import my.setel.client.model.payments.ExpiryWalletDto
import my.setel.client.model.payments.LastTopupMethodResponse
import my.setel.client.model.payments.LastUsedPaymentMethodResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.payments.ReadWalletSuccess
import my.setel.client.model.payments.SubWalletBalancesResponse
import my.setel.client.model.payments.SubmitAddCardRequest
import my.setel.client.model.payments.TransactionDto

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Singleton scope means every injector shares one instance, so the state flows below are app-wide
 * and outlive any single screen.
 */
@Singleton
class WalletRepositoryImpl
    @Inject
constructor(
    private val walletService: PaymentsApiRepository,
    private val receiptService: ReceiptService,
    private val expiryWalletService: ExpiryWalletService,
    private val preferenceManager: PreferenceManager,
    private val walletDao: WalletDao,
    private val paymentMethodDao: PaymentMethodDao,
    private val screenConfigDao: ScreenConfigDao,
    private val database2: ZapDatabase,
    private val walletService2: PaymentMethodService,
    private val cardApi: CreditCardService,
    private val featureManager: FeatureManager,
    private val paymentApi: DuitNowService,
    private val analyticsTracker2: AppSharedPreference,
    coroutineScope: CoroutineScope,
    override val dispatchers: DispatcherProvider
) : WalletRepository,
    TransactionalRepository() {
    // The constructor parameter is kept in a private property so that the `scope` override can
    // return it.
    private val coroutineScope: CoroutineScope = coroutineScope

    // The base class reaches the database only through this override, so it must return the same
    // injected `ZapDatabase` the DAOs come from.
    override val database: ZapDatabase
        get() = database2

    // Null means "cleared or not loaded", which is distinct from an empty list of payment methods;
    // `clearAll` resets it to null.
    private val paymentMethodsState: MutableStateFlow<List<PaymentMethodDto>?>

    // This is a non-null view exposed to collectors through `observePaymentMethodDtos`, so it
    // never hands out null.
    private val paymentMethods: StateFlow<List<PaymentMethodDto>>

    // This is returned unchanged by `observeSubWalletBalances`, so all callers read one shared
    // balance state.
    private val subWalletBalances2: StateFlow<SubWalletBalancesResponse>

    override suspend fun fetchBalance(): Either<DomainError, BigDecimal> = fetchBalanceImpl()

    override suspend fun verifyPin(pin: String): Either<DomainError, Unit> = verifyPinImpl(pin)

    override suspend fun createDuitNowSession(code: DuitNowSessionInput): Either<DomainError, DuitNowSessionResponse> = createDuitNowSessionImpl(code)

    // This is not part of the `WalletRepository` interface, so it can only be called through this
    // concrete type.
    suspend fun switchWalletType(type: WalletType) = switchWalletTypeImpl(type)

    override suspend fun checkWalletStatus(): Either<DomainError, CheckWalletStatusSuccess> = checkWalletStatusImpl()

    override suspend fun storeWallet(wallet: Wallet) = storeWalletImpl(wallet)

    override fun observeWalletUpdates(): SharedFlow<Wallet> = walletUpdates

    // Only the cached payment method DTOs are reset here; wallet, balance and other flows keep
    // their values.
    override fun clearAll() {
        paymentMethodsState.value = null
    }

    override suspend fun readWallet(id: String): Either<DomainError, ReadWalletSuccess> = readWalletImpl(id)

    override suspend fun readExpiryTransaction(): Either<DomainError, ExpiryTransactionSuccessDto> = readExpiryTransactionImpl()

    // `distinctUntilChanged` stops collectors from being notified again when the DAO emits a list
    // equal to the previous one.
    override fun observePaymentMethods(): Flow<List<PaymentMethod>> = paymentMethodDao.observeAll().let { flow ->
        flow.distinctUntilChanged()
    }

    override suspend fun fetchCreditCards(): Either<DomainError, List<CreditCardSuccessDto>> = fetchCreditCardsImpl()

    override suspend fun savePaymentMethods(paymentMethods: List<PaymentMethod>) = savePaymentMethodsImpl(paymentMethods)

    override suspend fun persistWallet(wallet: Wallet) = persistWalletImpl(wallet)

    // `filterNotNull` means this flow never actually emits null despite its `Wallet?` type.
    // Collectors simply wait until an active wallet exists.
    override fun observeWallet(): Flow<Wallet?> = walletDao.observeActiveWallet().filterNotNull().distinctUntilChanged()

    override fun observeBalance(): StateFlow<BigDecimal> = balanceFlow

    override suspend fun fetchSubWalletBalances(): Either<DomainError, SubWalletBalancesResponse> = fetchSubWalletBalancesImpl()

    // Equal consecutive wallet lists are dropped, so observers react only to real changes.
    override fun observeWalletList(): Flow<List<Wallet>> = walletDao.observeWallets().let { flow ->
        flow.distinctUntilChanged()
    }

    // This can return null when there is no active wallet, unlike `observeWallet`, which
    // suppresses null.
    override suspend fun getActiveWallet(): Wallet? = getActiveWalletImpl()

    // The schedules are read from shared preferences, not from the network, and are returned as a
    // `List`.
    override fun getTopupPlans(): List<RevalidateCardPromptSchedule> = analyticsTracker2.getRevalidateCardPromptSchedules().toList()

    override suspend fun addGiftCard(input: AddGiftCardInput): Either<DomainError, AddGiftCardResponse> = addGiftCardImpl(input)

    override suspend fun confirmDuitNowTransfer(
        proxyType: ProxyType,
        paymentIntentId: String,
        input: DuitNowTransferConfirmationInput
    ): Either<DomainError, DuitNowSessionResponse> = confirmDuitNowTransferImpl(proxyType, paymentIntentId, input)

    // `isLocalUpdate` is passed through unchanged and decides how the implementation applies the
    // update.
    override suspend fun updateLastUsedPaymentMethod(lastUsedPaymentMethod: Ipay88Config, isLocalUpdate: Boolean): Either<DomainError, LastUsedPaymentMethodResponse> = updateLastUsedPaymentMethodImpl(lastUsedPaymentMethod, isLocalUpdate)

    override suspend fun getLastTopupMethod(): Either<DomainError, LastTopupMethodResponse> = getLastTopupMethodImpl()

    override suspend fun clearCachedData() = clearCachedDataImpl()

    // The raw Retrofit `Response` is returned inside `Either`, so callers can inspect the HTTP
    // status themselves.
    override suspend fun cancelTopup(referenceId: String): Either<DomainError, Response<Unit>> = cancelTopupImpl(referenceId)

    override suspend fun createCard(
        sessionId: String,
        submitAddCardRequest: SubmitAddCardRequest
    ): Either<DomainError, AddCardResponse> = createCardImpl(sessionId, submitAddCardRequest)

    override suspend fun createDuitNowPayToAccountSession(input: DuitNowPayToAccountSessionInput): Either<DomainError, DuitNowSessionResponse> = createDuitNowPayToAccountSessionImpl(input)

    override suspend fun createDuitNowTransferSession(code: DuitNowTransferSessionInput): Either<DomainError, DuitNowSessionResponse> = createDuitNowTransferSessionImpl(code)

    override suspend fun fetchWithdrawableBalance(): Either<DomainError, BigDecimal> = fetchWithdrawableBalanceImpl()

    override suspend fun deleteCreditCard(cardId: String): Either<DomainError, Boolean> = deleteCreditCardImpl(cardId)

    // Type and subtype may be null and are forwarded unchanged to the receipt download.
    override suspend fun downloadDuitNowTransferPDFReceipt(
        userId: String,
        referenceId: String,
        transactionType: TransactionDto.TypeEnum?,
        transactionSubType: TransactionDto.SubtypeEnum?
    ): Either<DomainError, ResponseBody?> = downloadDuitNowTransferPDFReceiptImpl(
        userId,
        referenceId,
        transactionType,
        transactionSubType
    )

    // The body may be null even on success, so callers must handle a missing file.
    override suspend fun downloadQRPaymentReceipt(referenceId: String): Either<DomainError, ResponseBody?> = downloadQRPaymentReceiptImpl(referenceId)

    override suspend fun fetchWallet(): Either<DomainError, Wallet?> = fetchWalletImpl()

    // The result type comes from the implementation, which also decides how local rows are
    // affected.
    override suspend fun deleteWallet(walletId: String) = deleteWalletImpl(walletId)

    override suspend fun getConvenienceFee(topupAmount: BigDecimal): Either<DomainError, ConvenienceFee> = getConvenienceFeeImpl(topupAmount)

    // As with `observeWallet`, nulls are filtered out, so nothing is emitted until a default
    // wallet is stored.
    override fun observeDefaultWallet(): Flow<Wallet?> = walletDao.observeDefaultWallet().filterNotNull().distinctUntilChanged()

    // The outage state comes from `walletEvents`, which this class owns and shares with every
    // caller.
    override fun observePaymentState(): Flow<WalletOutageState> = walletEvents

    override suspend fun getAddCardEncryptPublicKey(): Either<DomainError, AddCardEncryptResponse> = getAddCardEncryptPublicKeyImpl()

    override suspend fun getAutoTopup(): Either<DomainError, AutoTopUpResponse> = getAutoTopupImpl()

    override suspend fun getPaymentDetail(merchantId: String?): Either<DomainError, EWalletScanQRResponse> = getPaymentDetailImpl(merchantId)

    override suspend fun getTopupSupportedBanks(): Either<DomainError, List<BankTopupMethod>> = getTopupSupportedBanksImpl()

    // The service call runs on the main dispatcher, and its `Either` is returned as is, without
    // mapping or caching.
    override suspend fun createTopup(createTopupInput: CreateTopupInput): Either<DomainError, CreateTopupResponse> = withContext(dispatchers.mainDispatcher) {
        val repository = walletService
        val response = repository.createTopup(createTopupInput)
        response
    }

    // This is private and delegates directly to `receiptService` on the main dispatcher, so errors
    // come back unchanged in the `Either`.
    private suspend fun resendReceiptImpl(id: String): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchers.mainDispatcher) {
        val service = receiptService
        service.resendReceipt(id)
    }

    // This uses the same dispatcher and error passing as `resendReceiptImpl`, but it only queries
    // the status.
    private suspend fun getResendReceiptStatusImpl(id: String): Either<DomainError, ResendReceiptStatusSuccessDto> = withContext(dispatchers.mainDispatcher) {
        val service = receiptService
        service.getResendReceiptStatus(id)
    }

    override suspend fun fetchCreditCard(cardId: String): Either<DomainError, CreditCardSuccessDto> = fetchCreditCardImpl(cardId)

    // This can return null when no wallet is selected.
    override suspend fun getSelectedWallet(): Wallet? = getSelectedWalletImpl()

    override suspend fun changePin(pin: String): Either<DomainError, Unit> = changePinImpl(pin)

    override suspend fun readCheckoutOrder(referenceId: String): Either<DomainError, CheckoutReceiptOrderResponse> = readCheckoutOrderImpl(referenceId)

    // `shouldResetActiveWallet` controls whether deleting this card wallet also changes the active
    // wallet selection.
    override suspend fun deleteCardWallet(id: String, shouldResetActiveWallet: Boolean) = deleteCardWalletImpl(id, shouldResetActiveWallet)

    override suspend fun fetchSavedCreditCards(): Either<DomainError, List<CreditCardSuccessDto>> = fetchSavedCreditCardsImpl()

    override suspend fun topupViaBankAccount(input: BankAccountTopupInput, source: TopupSource): Either<DomainError, BankAccountTopupSuccess> = topupViaBankAccountImpl(input, source)

    override suspend fun fetchWalletSummary(): Either<DomainError, WalletSummary> = fetchWalletSummaryImpl()

    override suspend fun readExpiryWallet(): Either<DomainError, ExpiryWalletDto> = readExpiryWalletImpl()

    override fun observeSubWalletBalances(): StateFlow<SubWalletBalancesResponse> = subWalletBalances2

    private val walletEvents: Flow<WalletOutageState>

    // This is exposed as read-only through `observeBalance`, so only this class can change the
    // balance.
    private val balanceFlow: StateFlow<BigDecimal>

    override fun observePaymentMethodDtos(): StateFlow<List<PaymentMethodDto>> = paymentMethods

    override fun observeSelectedPaymentMethod(): Flow<PaymentMethod?> = paymentMethodDao.observePaymentMethod().distinctUntilChanged()

    // Messages come from the `referenceIds` flow. Because it is a `SharedFlow`, late subscribers
    // only receive what its replay setting keeps.
    override fun observeMessages(): SharedFlow<String> = referenceIds

    // The base class launches its work in the injected scope, so that work lives as long as the
    // scope's owner.
    override val scope: CoroutineScope
        get() = coroutineScope

    private val referenceIds: SharedFlow<String>

    // This backs `observeWalletUpdates`, and every collector receives the same emissions.
    private val walletUpdates: SharedFlow<Wallet>

    // Null means no auto top-up response has been loaded yet.
    private val autoTopUpState: MutableStateFlow<AutoTopUpResponse?>
}
