package com.alsaria.zap.repo

import com.alsaria.zap.db.WalletDao
import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.CreditCardService
import com.alsaria.zap.network.services.DuitNowService
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.topup.v2.RevalidateCardPromptSchedule
import prefs.AppSharedPreference
import repository.MaintenanceRepository

import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

import my.setel.client.model.EmptyResponse
import my.setel.client.model.orders.ResendEWalletReceiptSuccessDto
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.AutoTopUpInput
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.CreateTopupResponse
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.CreateWalletTopupResponse
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.DuitNowInstitutionDto
import my.setel.client.model.payments.DuitNowPaymentInput
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.GiftCardRestrictionResponse
import my.setel.client.model.payments.GrabPayTopupInput
import my.setel.client.model.payments.GrabPayTopupSuccess
import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.payments.POSReceiptResponse
import my.setel.client.model.payments.PayWithScanQRCodeInput
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.PreparePurchaseResponse
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.payments.ShopeePayTopupInput
import my.setel.client.model.payments.SubWalletBalancesResponse
import my.setel.client.model.payments.SubmitAddCardRequest
import my.setel.client.model.payments.SubmitAddCardResponse
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.payments.ValidateGiftCardInput

import okhttp3.ResponseBody

/**
 * A single instance holds the in-memory flows, so every caller observes the same state. Most
 * overrides below pass straight to the matching Impl function.
 */
@Singleton
open class WalletRepositoryImpl @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val walletDao: WalletDao,
    private val screenConfigDao: ScreenConfigDao,
    private val creditCardService: CreditCardService,
    private val featureManager: FeatureManager,
    private val maintenanceRepository: MaintenanceRepository,
    private val duitNowService: DuitNowService,
    private val prefManager: AppSharedPreference,
) : BaseRepository(), WalletRepository {
    /**
     * This is exposed as a read-only StateFlow. Nothing in this class changes it, so observers see
     * the empty list it starts with.
     */
    private val paymentMethods: StateFlow<List<PaymentMethodDto>> = MutableStateFlow(emptyList())
    /**
     * This stays null until balances are set, so readers must handle a missing response.
     */
    private val subWalletBalances = MutableStateFlow<SubWalletBalancesResponse?>(null)
    /**
     * With one extra buffer slot, a single event can be emitted without suspending while
     * collectors are slow. Events emitted when there are no subscribers are not kept for later
     * ones.
     */
    private val walletEvents = MutableSharedFlow<Wallet>(extraBufferCapacity = 1)
    /**
     * This starts as null, meaning no auto top-up state is known. observeAutoTopup hands out this
     * same instance.
     */
    private val autoTopUpFlow: StateFlow<AutoTopUpResponse?> = MutableStateFlow(null)

    override suspend fun payWithDuitNow(
        paymentIntentId: String,
        input: DuitNowPaymentInput,
    ): Either<DomainError, DuitNowSessionResponse> = payWithDuitNowImpl(paymentIntentId, input)

    override suspend fun payWithScanQRCode(
        pinToken: String?,
        payWithScanQRCodeInput: PayWithScanQRCodeInput,
    ): Either<DomainError, PayWithScanQRCodeResponse> = payWithScanQRCodeImpl(pinToken, payWithScanQRCodeInput)

    override suspend fun preparePurchase(
        method: String,
        merchantId: String,
    ): Either<DomainError, PreparePurchaseResponse> = preparePurchaseImpl(method, merchantId)

    override suspend fun addCreditCard(
        creditCard: CreditCard,
        source: AddCreditCardSource,
    ): Either<DomainError, CreditCardSuccessDto> = addCreditCardImpl(creditCard, source)

    override suspend fun readOPTOrder(
        referenceId: String,
    ): Either<DomainError, OPTReceiptResponse> = readOPTOrderImpl(referenceId)

    override suspend fun readPOSOrder(
        referenceId: String,
    ): Either<DomainError, POSReceiptResponse> = readPOSOrderImpl(referenceId)

    override suspend fun readPayWithScanQRHistory(
        referenceId: String,
        type: TransactionDto.TypeEnum?,
    ): Either<DomainError, PayWithScanQRCodeResponse> = readPayWithScanQRHistoryImpl(referenceId, type)

    override suspend fun resendAutoAssistance(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendAutoAssistanceImpl(referenceId)

    override suspend fun resendAutoTopupOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendAutoTopupOrderImpl(referenceId)

    override suspend fun resendBillsReloadsReceipt(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendBillsReloadsReceiptImpl(referenceId)

    override suspend fun resendCheckoutOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendCheckoutOrderImpl(referenceId)

    override suspend fun resendDealOrderReceipt(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendDealOrderReceiptImpl(referenceId)

    override suspend fun resendDuitNowTransfer(
        referenceId: String,
        type: TransactionDto.TypeEnum?,
        subType: TransactionDto.SubtypeEnum?,
    ): Either<DomainError, ResendEWalletReceiptSuccessDto> = resendDuitNowTransferImpl(referenceId, type, subType)

    override suspend fun resendEVChargingOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendEVChargingOrderImpl(referenceId)

    override suspend fun resendInsurance(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendInsuranceImpl(referenceId)

    override suspend fun resendOPTOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendOPTOrderImpl(referenceId)

    override suspend fun resendPOSOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendPOSOrderImpl(referenceId)

    override suspend fun resendParkingOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendParkingOrderImpl(referenceId)

    override suspend fun resendPosCdsOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendPosCdsOrderImpl(referenceId)

    override suspend fun resendQRParkingOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendQRParkingOrderImpl(referenceId)

    override suspend fun resendQRPaymentReceipt(
        referenceId: String,
    ): Either<DomainError, ResendEWalletReceiptSuccessDto> = resendQRPaymentReceiptImpl(referenceId)

    override suspend fun resendStoreOrder(
        orderId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendStoreOrderImpl(orderId)

    override suspend fun resendStreetParkingOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendStreetParkingOrderImpl(referenceId)

    override suspend fun resendTollOrder(
        referenceId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendTollOrderImpl(referenceId)

    override suspend fun resendTopupReceipt(
        orderId: String,
    ): Either<DomainError, ResendReceiptStatusSuccessDto> = resendTopupReceiptImpl(orderId)

    /**
     * The wallet reference is moved from oldId to newId. Callers must pass the ids in that order.
     */
    override suspend fun replaceWalletId(oldId: String, newId: String) {
        replaceWalletIdImpl(oldId, newId)
    }

    /**
     * A null id is passed on unchanged to the Impl function.
     */
    override suspend fun resetLastUsedPaymentMethod(paymentMethodId: String?) {
        resetLastUsedPaymentMethodImpl(paymentMethodId)
    }

    override suspend fun clearWalletSession() {
        clearWalletSessionImpl()
    }

    override suspend fun submitAddCardRequest(
        submitAddCardRequest: SubmitAddCardRequest,
    ): Either<DomainError, SubmitAddCardResponse> = submitAddCardRequestImpl(submitAddCardRequest)

    override suspend fun downloadReceipt(
        userId: String,
        referenceId: String,
        type: String,
    ): Either<DomainError, ResponseBody> = downloadReceiptImpl(userId, referenceId, type)

    override suspend fun fetchPaymentMethods(): Either<DomainError, List<PaymentMethodDto>> {
        return fetchPaymentMethodsImpl()
    }

    override suspend fun topupViaCreditCard(
        input: CreateWalletTopupInput,
    ): Either<DomainError, CreateWalletTopupResponse> = topupViaCreditCardImpl(input)

    override suspend fun topupViaGrabPay(
        grabPayTopupInput: GrabPayTopupInput,
    ): Either<DomainError, GrabPayTopupSuccess> = topupViaGrabPayImpl(grabPayTopupInput)

    override suspend fun topupViaShopeePay(
        createTopupInput: ShopeePayTopupInput,
    ): Either<DomainError, CreateTopupResponse> = topupViaShopeePayImpl(createTopupInput)

    override suspend fun isScreenVisited(screenName: ScreenName): Boolean {
        return isScreenVisitedImpl(screenName)
    }

    override suspend fun fetchDuitNowInstitutions(
        requireWebLoginUrl: Boolean,
    ): Either<DomainError, List<DuitNowInstitutionDto>> {
        return fetchDuitNowInstitutionsImpl(requireWebLoginUrl)
    }

    override suspend fun updateAutoTopup(
        input: AutoTopUpInput,
    ): Either<DomainError, AutoTopUpResponse> = updateAutoTopupImpl(input)

    /**
     * The given type is passed along with the server list, so each sync applies to one wallet type
     * at a time.
     */
    override suspend fun syncWallets(
        serverList: ArrayList<Wallet>,
        type: WalletType,
    ) {
        syncWalletsImpl(serverList, type)
    }

    // Drops any pending prompt for this card and schedules a new one two weeks from today.
    override fun removeCachedCard(cardId: String) {
        // Keeps every schedule except this card's, so each card has at most one pending prompt and
        // calling this again only pushes that card's reminder later.
        val updatedSchedule = getTopupPlans()
            .filter { it.id != cardId }
            .toMutableList()
        updatedSchedule.add(
            RevalidateCardPromptSchedule(
                id = cardId,
                remindAt = LocalDate.now()
                    .plusWeeks(2L)
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()
            )
        )

        // The whole list is written back on each call, so the stored schedule always matches
        // updatedSchedule, including any unrelated cards that were kept.
        prefManager.saveRevalidateCardPrompts(updatedSchedule)
        // This is recorded as the current wall-clock time, separate from the remindAt value stored
        // for the card.
        prefManager.setLastRevalidateTimestamp(System.currentTimeMillis())
    }

    override fun observeAutoTopup(): StateFlow<AutoTopUpResponse?> {
        return autoTopUpFlow
    }

    override fun observeWalletById(
        walletId: String,
    ): Flow<Wallet> = walletDao.observeWalletById(walletId).distinctUntilChanged()

    override suspend fun validateGiftCard(
        input: ValidateGiftCardInput,
    ): Either<DomainError, GiftCardRestrictionResponse> = validateGiftCardImpl(input)

    override suspend fun resetPin(
        phoneToken: String?,
        emailToken: String?,
        otpToken: String,
        newPin: String,
    ): Either<DomainError, EmptyResponse> = resetPinImpl(phoneToken, emailToken, otpToken, newPin)

    override suspend fun getDefaultWallet(): Wallet {
        return getDefaultWalletImpl()
    }

    // Deletes every stored wallet, resets the active wallet if one was removed,
    // and clears the fleet sync timestamp so the next sync starts fresh.
    open fun clearFleetWallets() {
        // The work runs asynchronously, so the wallets may still be in storage when this call
        // returns.
        runInBackground {
            var hadActiveWallet = false
            // The active flag is read before each wallet is deleted. Once every row is gone, the
            // wallets themselves no longer show whether one was active.
            walletDao.getWallets().forEach { wallet ->
                if (wallet.isActive) {
                    hadActiveWallet = true
                }
                walletDao.deleteWallet(wallet.id)
            }
            // The active wallet is reset only if a deleted wallet was active. With no stored
            // wallets, nothing is reset and only the timestamp is cleared.
            if (hadActiveWallet) {
                walletDao.resetActiveWallet()
            }
            // The key must match the one the sync code writes, or the next sync will still see the
            // old timestamp.
            preferenceManager.remove("KEY_FLEET_LAST_SYNC_TIMESTAMP")
        }
    }
}
