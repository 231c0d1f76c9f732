/*
 * Declares the data-access contract for wallets and payments: reading and watching wallets, cards,
 * payment methods, balances and auto top-up settings; top-ups through several channels;
 * scan-to-pay and DuitNow sessions; receipt download and resend; and PIN changes. Calls that can
 * fail return Either with a DomainError on the left, so failure is part of each declared result
 * type. Several one-shot requests have a matching stream of the same payload type, such as
 * fetchBalance's BigDecimal beside observeBalance's StateFlow<BigDecimal>. Store, persist, sync,
 * delete and clear methods return Unit, so their signatures carry no error channel.
 */
package com.alsaria.zap.repo

import app.model.LastUsedPaymentMethod
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.v2.RevalidateCardPromptSchedule
import payment2.Ipay88Config

import java.math.BigDecimal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import my.setel.client.model.EmptyResponse
import my.setel.client.model.ewallet.EWalletScanQRResponse
import my.setel.client.model.orders.ResendEWalletReceiptSuccessDto
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.AddCardEncryptResponse
import my.setel.client.model.payments.AddCardResponse
import my.setel.client.model.payments.AddGiftCardInput
import my.setel.client.model.payments.AddGiftCardResponse
import my.setel.client.model.payments.AutoTopUpInput
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.BankAccountTopupInput
import my.setel.client.model.payments.BankAccountTopupSuccess
import my.setel.client.model.payments.BankTopupMethod
import my.setel.client.model.payments.CheckWalletStatusSuccess
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.ConvenienceFee
import my.setel.client.model.payments.CreateTopupInput
import my.setel.client.model.payments.CreateTopupResponse
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.CreateWalletTopupResponse
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.DuitNowInstitutionDto
import my.setel.client.model.payments.DuitNowPayToAccountSessionInput
import my.setel.client.model.payments.DuitNowPaymentInput
import my.setel.client.model.payments.DuitNowSessionInput
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.DuitNowTransferConfirmationInput
import my.setel.client.model.payments.DuitNowTransferSessionInput
import my.setel.client.model.payments.ExpiryTransactionSuccessDto
import my.setel.client.model.payments.ExpiryWalletDto
import my.setel.client.model.payments.GiftCardRestrictionResponse
import my.setel.client.model.payments.GrabPayTopupInput
import my.setel.client.model.payments.GrabPayTopupSuccess
import my.setel.client.model.payments.LastTopupMethodResponse
import my.setel.client.model.payments.LastUsedPaymentMethodResponse
import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.payments.POSReceiptResponse
import my.setel.client.model.payments.PayWithScanQRCodeInput
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.PreparePurchaseResponse
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.payments.ReadWalletSuccess
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.payments.ShopeePayTopupInput
import my.setel.client.model.payments.SubWalletBalancesResponse
import my.setel.client.model.payments.SubmitAddCardRequest
import my.setel.client.model.payments.SubmitAddCardResponse
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.payments.ValidateGiftCardInput

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * There are no default bodies, so an implementing class must supply every member; default argument
 * values declared here still apply to every caller, because a Kotlin override cannot redeclare
 * them.
 */
interface WalletRepository {

    /**
     * The element type is nullable, so collectors must handle null emissions as well as wallets.
     */
    fun observeWallet(): Flow<Wallet?>

    /**
     * The list itself is non-null, so having no methods can only show as an empty list; this
     * stream carries the db PaymentMethod model, while observePaymentMethodDtos carries network
     * DTOs.
     */
    fun observePaymentMethods(): Flow<List<PaymentMethod>>

    /**
     * A StateFlow always holds a current value readable without collecting, and here null is a
     * state distinct from an empty list.
     */
    fun observePaymentMethodDtos(): StateFlow<List<PaymentMethodDto>?>

    suspend fun getAddCardEncryptPublicKey(): Either<DomainError, AddCardEncryptResponse>

    suspend fun submitAddCardRequest(submitAddCardRequest: SubmitAddCardRequest): Either<DomainError, SubmitAddCardResponse>

    /**
     * Takes the same SubmitAddCardRequest type as submitAddCardRequest, plus a separate sessionId.
     */
    suspend fun createCard(
        sessionId: String,
        submitAddCardRequest: SubmitAddCardRequest
    ): Either<DomainError, AddCardResponse>

    suspend fun fetchPaymentMethods(): Either<DomainError, List<PaymentMethodDto>>

    /**
     * The parameter is the db PaymentMethod type, while fetchPaymentMethods yields
     * PaymentMethodDto, so fetched results must be converted before they can be saved.
     */
    suspend fun savePaymentMethods(paymentMethods: List<PaymentMethod>)

    suspend fun fetchCreditCards(): Either<DomainError,List<CreditCardSuccessDto>>

    suspend fun fetchWallet(): Either<DomainError, Wallet>

    /**
     * Succeeds with an Ipay88Config, not a Wallet.
     */
    suspend fun fetchWalletSummary(): Either<DomainError, Ipay88Config>

    /**
     * Both the emitted list and each emission can be null, so collectors handle null apart from an
     * empty list.
     */
    fun observeWalletList(): Flow<List<Wallet>?>

    /**
     * Returns a nullable Wallet with no Either, so the only non-exception failure signal is null;
     * getDefaultWallet, by contrast, declares a non-null Wallet.
     */
    suspend fun getActiveWallet(): Wallet?

    suspend fun getSelectedWallet(): Wallet?

    suspend fun fetchCreditCard(cardId: String): Either<DomainError, CreditCardSuccessDto>

    suspend fun fetchWithdrawableBalance(): Either<DomainError, BigDecimal>

    suspend fun storeWallet(wallet: Wallet)

    /**
     * This is a suspend function, whereas reset and clearAll are plain functions that can be
     * called outside a coroutine.
     */
    suspend fun clearCachedData()

    suspend fun persistWallet(wallet: Wallet)

    /**
     * A Right may carry a null body, so callers check the body as well as the side; an OkHttp
     * ResponseBody must be closed after reading to release its connection.
     */
    suspend fun downloadReceipt(
        userId: String,
        referenceId: String,
        type: String
    ): Either<DomainError, ResponseBody?>
    /**
     * Unlike downloadReceipt, the success type here is a non-null ResponseBody.
     */
    suspend fun downloadQRPaymentReceipt(
        referenceId: String,
    ): Either<DomainError, ResponseBody>

    /**
     * Both enum parameters are nullable, so a receipt can be requested without a known type or
     * subtype.
     */
    suspend fun downloadDuitNowTransferPDFReceipt(
        userId: String,
        referenceId: String,
        transactionType: TransactionDto.TypeEnum?,
        transactionSubType: TransactionDto.SubtypeEnum?
    ): Either<DomainError, ResponseBody?>

    suspend fun fetchBalance(): Either<DomainError, BigDecimal>
    /**
     * The StateFlow type requires a value at all times, so collectors get a BigDecimal
     * immediately, even before any fetch completes.
     */
    fun observeBalance(): StateFlow<BigDecimal>
    /**
     * A SharedFlow has no required current value, so whether a late collector sees earlier
     * messages depends on the replay the implementation configures; emitted strings may be null.
     */
    fun observeMessages(): SharedFlow<String?>
    fun observeWalletUpdates(): SharedFlow<Wallet?>
    /**
     * Not a suspend function, so the plans are returned synchronously.
     */
    fun getTopupPlans(): List<RevalidateCardPromptSchedule>

    suspend fun fetchSubWalletBalances(): Either<DomainError, SubWalletBalancesResponse>
    /**
     * Holds null until a value is set, so null must be handled separately from a response.
     */
    fun observeSubWalletBalances(): StateFlow<SubWalletBalancesResponse?>

    fun reset()

    suspend fun createDuitNowTransferSession(code: DuitNowTransferSessionInput):
        Either<DomainError, DuitNowSessionResponse>

    suspend fun readCheckoutOrder(referenceId: String): Either<DomainError, CheckoutReceiptOrderResponse>

    suspend fun checkWalletStatus(): Either<DomainError, CheckWalletStatusSuccess>

    suspend fun readWallet(id: String): Either<DomainError, ReadWalletSuccess>

    suspend fun createTopup(createTopupInput: CreateTopupInput): Either<DomainError, CreateTopupResponse>

    suspend fun readExpiryWallet(): Either<DomainError, ExpiryWalletDto>

    suspend fun readExpiryTransaction(): Either<DomainError, ExpiryTransactionSuccessDto>

    suspend fun topupViaCreditCard(input: CreateWalletTopupInput): Either<DomainError, CreateWalletTopupResponse>

    suspend fun topupViaBankAccount(
        input: BankAccountTopupInput,
        source: TopupSource
    ): Either<DomainError, BankAccountTopupSuccess>

    suspend fun topupViaGrabPay(grabPayTopupInput: GrabPayTopupInput): Either<DomainError, GrabPayTopupSuccess>

    suspend fun topupViaShopeePay(createTopupInput: ShopeePayTopupInput): Either<DomainError, CreateTopupResponse>

    suspend fun readOPTOrder(referenceId: String): Either<DomainError, OPTReceiptResponse>

    suspend fun readPOSOrder(referenceId: String): Either<DomainError, POSReceiptResponse>

    suspend fun addGiftCard(input: AddGiftCardInput): Either<DomainError, AddGiftCardResponse>

    suspend fun preparePurchase(
        method: String, merchantId: String
    ): Either<DomainError, PreparePurchaseResponse>

    suspend fun payWithScanQRCode(
        pinToken: String?,
        payWithScanQRCodeInput: PayWithScanQRCodeInput
    ): Either<DomainError, PayWithScanQRCodeResponse>

    /**
     * When type is omitted it is null, so callers that only have a reference id can use the
     * single-argument form.
     */
    suspend fun readPayWithScanQRHistory(
        referenceId: String,
        type: TransactionDto.TypeEnum? = null
    ): Either<DomainError, PayWithScanQRCodeResponse>

    /**
     * isLocalUpdate defaults to true, so callers must pass false explicitly to get the other path.
     */
    suspend fun updateLastUsedPaymentMethod(
        lastUsedPaymentMethod: LastUsedPaymentMethod,
        isLocalUpdate: Boolean = true
    ): Either<DomainError, LastUsedPaymentMethodResponse>

    /**
     * merchantId defaults to null, so the request can be made with no arguments.
     */
    suspend fun getPaymentDetail(merchantId: String? = null): Either<DomainError, EWalletScanQRResponse>

    /**
     * Each resend method takes one id and returns ResendReceiptStatusSuccessDto, except
     * resendQRPaymentReceipt and resendDuitNowTransfer, which return
     * ResendEWalletReceiptSuccessDto; resendTopupReceipt and resendStoreOrder take an orderId
     * rather than a referenceId.
     */
    suspend fun resendOPTOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendQRPaymentReceipt(referenceId: String): Either<DomainError, ResendEWalletReceiptSuccessDto>

    /**
     * Type and subtype are nullable here, as they are for downloadDuitNowTransferPDFReceipt.
     */
    suspend fun resendDuitNowTransfer(
        referenceId: String,
        type: TransactionDto.TypeEnum?,
        subType: TransactionDto.SubtypeEnum?
    ): Either<DomainError, ResendEWalletReceiptSuccessDto>

    suspend fun resendPOSOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendCheckoutOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendTopupReceipt(orderId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendDealOrderReceipt(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendTollOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>
    suspend fun resendEVChargingOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendStoreOrder(orderId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendAutoTopupOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendPosCdsOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendAutoAssistance(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendBillsReloadsReceipt(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendStreetParkingOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendInsurance(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendParkingOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    suspend fun resendQRParkingOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto>

    /**
     * The fee is requested for a specific BigDecimal top-up amount, so callers query again
     * whenever the amount changes.
     */
    suspend fun getConvenienceFee(
        topupAmount: BigDecimal
    ): Either<DomainError, ConvenienceFee>

    suspend fun getAutoTopup(): Either<DomainError, AutoTopUpResponse>
    fun observeAutoTopup(): StateFlow<AutoTopUpResponse?>
    suspend fun updateAutoTopup(input: AutoTopUpInput): Either<DomainError, AutoTopUpResponse>
    /**
     * Takes a mutable ArrayList whose elements may be null, together with the WalletType the list
     * belongs to.
     */
    suspend fun syncWallets(serverList: ArrayList<Wallet?>, type: WalletType)

    suspend fun getTopupSupportedBanks(): Either<DomainError, List<BankTopupMethod>>

    suspend fun getLastTopupMethod(): Either<DomainError, LastTopupMethodResponse>

    /**
     * Declares the same result type as fetchCreditCards.
     */
    suspend fun fetchSavedCreditCards(): Either<DomainError, List<CreditCardSuccessDto>>

    /**
     * Declares a non-null Wallet with no Either, so no absent-wallet value can reach the caller
     * through the return type.
     */
    suspend fun getDefaultWallet(): Wallet
    /**
     * paymentMethodId defaults to null, so the call can be made with no arguments.
     */
    suspend fun resetLastUsedPaymentMethod(paymentMethodId: String? = null)
    suspend fun addCreditCard(
        creditCard: CreditCard,
        source: AddCreditCardSource
    ): Either<DomainError, CreditCardSuccessDto>
    /**
     * shouldResetActiveWallet defaults to true; pass false to delete the card wallet with the flag
     * off.
     */
    suspend fun deleteCardWallet(id: String, shouldResetActiveWallet: Boolean = true)
    /**
     * Succeeds with Unit, so the only outcome a caller can read is Left versus Right.
     */
    suspend fun changePin(pin: String): Either<DomainError, Unit>
    suspend fun verifyPin(pin: String): Either<DomainError, Unit>
    /**
     * Phone and email tokens are nullable, while the OTP token and the new PIN are always
     * required.
     */
    suspend fun resetPin(
        phoneToken: String?,
        emailToken: String?,
        otpToken: String,
        newPin: String
    ): Either<DomainError, EmptyResponse>
    /**
     * The result has two layers: a Right can still carry false, so callers check both the side and
     * the Boolean.
     */
    suspend fun deleteCreditCard(cardId: String): Either<DomainError, Boolean>

    /**
     * Makes the card with [cardId] the default on the server.
     */
    suspend fun setDefaultCard(cardId: String): Either<DomainError, CreditCardSuccessDto>
    /**
     * Reports failure through Either, unlike getActiveWallet and getSelectedWallet, which return a
     * nullable Wallet.
     */
    suspend fun getWallet(): Either<DomainError, Wallet>
    suspend fun deleteWallet(walletId: String)
    suspend fun validateGiftCard(input: ValidateGiftCardInput) : Either<DomainError, GiftCardRestrictionResponse>
    /**
     * Returns a plain Boolean with no error channel.
     */
    suspend fun shouldShowScreen(screenName: ScreenName): Boolean
    fun observeSelectedPaymentMethod(): Flow<PaymentMethod?>
    fun observeDefaultWallet(): Flow<Wallet?>
    /**
     * Scoped to one wallet id; emissions may be null.
     */
    fun observeWalletById(walletId: String): Flow<Wallet?>
    fun observePaymentState(): Flow<WalletOutageState>
    /**
     * A plain function, so it can be called outside a coroutine.
     */
    fun removeCachedCard(cardId: String)
    suspend fun replaceWalletId(oldId: String, newId: String)

    /** Makes the wallet with [walletId] the only active (selected) one. */
    suspend fun selectWallet(walletId: String)

    suspend fun createDuitNowSession(code: DuitNowSessionInput): Either<DomainError, DuitNowSessionResponse>

    suspend fun payWithDuitNow(
        paymentIntentId: String,
        input: DuitNowPaymentInput
    ): Either<DomainError, DuitNowSessionResponse>

    suspend fun createDuitNowPayToAccountSession(input: DuitNowPayToAccountSessionInput): Either<DomainError, DuitNowSessionResponse>

    /**
     * The proxy type is passed separately from the confirmation input, alongside the payment
     * intent id.
     */
    suspend fun confirmDuitNowTransfer(
        proxyType: ProxyType,
        paymentIntentId: String,
        input: DuitNowTransferConfirmationInput,
    ): Either<DomainError, DuitNowSessionResponse>

    /**
     * requireWebLoginUrl defaults to false, so callers must pass true explicitly to turn it on.
     */
    suspend fun fetchDuitNowInstitutions(requireWebLoginUrl: Boolean = false): Either<DomainError, List<DuitNowInstitutionDto>>

    /**
     * A suspend function, unlike clearAll, which can be called from non-coroutine code.
     */
    suspend fun clearWalletSession()

    fun clearAll()
    /**
     * The Right side wraps a raw Retrofit Response<Unit>, so a Right can still hold an HTTP error;
     * callers check isSuccessful() or code() on it as well as the Either side.
     */
    suspend fun cancelTopup(referenceId: String): Either<DomainError, Response<Unit>>

    /**
     * Syncs the wallets from the server; with [screenName], that screen's last used payment method
     * is selected again when it still stands.
     */
    suspend fun refreshWallets(screenName: ScreenName? = null)

    /**
     * Returns a nullable Wallet with no Either, so callers must handle null.
     */
    suspend fun getSetelShareWallet(): Wallet?
}
