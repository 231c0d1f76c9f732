package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.PaymentsServiceError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.utils.ErrorBodyParser
import com.alsaria.zap.utils.UniqueIdGenerator
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import my.setel.client.api.payments.EWalletsApi
import my.setel.client.api.payments.SubWalletApi
import my.setel.client.api.payments.VirtualGiftCardApi
import my.setel.client.api.payments.WalletsApi
import my.setel.client.model.EmptyResponse
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.AddGiftCardInput
import my.setel.client.model.payments.AddGiftCardResponse
import my.setel.client.model.payments.AutoTopUpInput
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.BankAccountTopupInput
import my.setel.client.model.payments.BankAccountTopupSuccess
import my.setel.client.model.payments.BankTopupMethod
import my.setel.client.model.payments.CheckWalletStatusSuccess
import my.setel.client.model.payments.ConvenienceFee
import my.setel.client.model.payments.CreateTopupInput
import my.setel.client.model.payments.CreateTopupResponse
import my.setel.client.model.payments.CreateWalletInput
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.CreateWalletTopupResponse
import my.setel.client.model.payments.GiftCardRestrictionResponse
import my.setel.client.model.payments.GrabPayTopupInput
import my.setel.client.model.payments.GrabPayTopupSuccess
import my.setel.client.model.payments.ReadWalletSuccess
import my.setel.client.model.payments.ShopeePayTopupInput
import my.setel.client.model.payments.SubWalletBalancesResponse
import my.setel.client.model.payments.TransactionPendingResponse
import my.setel.client.model.payments.UpdateWalletPinOtpTokenInput
import my.setel.client.model.payments.ValidateGiftCardInput
import my.setel.client.model.payments.WalletLimitSuccess
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each public method wraps one API call in APICall, so callers get an Either instead of an
 * exception. The second type argument picks the type an HTTP error body is parsed into.
 */
class PaymentsApiRepository @Inject constructor(
    private val walletsApi: WalletsApi,
    private val deviceTokenGenerator: UniqueIdGenerator,
    private val eWalletsApi: EWalletsApi,
    private val virtualGiftCardApi: VirtualGiftCardApi,
    private val subWalletApi: SubWalletApi,
) : BaseNetworkService() {

    /**
     * Runs [block] and wraps its result; HTTP errors have their body parsed as [E],
     * other failures become network or system errors.
     */
    private suspend inline fun <T, reified E : BackendTypedError> APICall(block: () -> T): Either<DomainError, T> {
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            // The block runs inside the try, so anything it throws, including the HttpException
            // built in readWallet, is turned into a DomainError here.
            value(block())
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // The error body is read once and kept, so the parse attempt and the crash log below
            // see the same text.
            val body = e.response()?.errorBody()?.string()
            try {
                // Parsing runs in its own try, so a body that fails to parse still yields an error
                // result instead of escaping APICall.
                error(
                    if (body == null) DomainError.ApiError<BackendTypedError>(code, message)
                    else DomainError.ApiError<BackendTypedError>(code, message, parser.fromJson(body, E::class.java) as BackendTypedError)
                )
            } catch (parseError: Exception) {
                // Only JsonSyntaxException failures are logged with code, message and body. Any other parse
                // failure goes unrecorded and becomes a SystemException, unless the code is 401.
                val isParseError = parseError is JsonSyntaxException
                if (isParseError) {
                    CrashReporter.logMessage("code=$code, message=$message, body=$body")
                    CrashReporter.logException(parseError)
                }
                error(
                    when {
                        // 401 is checked first, so an expired token is reported as a network error
                        // whatever went wrong with the body.
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        // The HTTP code is kept with no typed body. A code of 200 falls through to
                        // SystemException.
                        isParseError && code != 200 -> DomainError.ApiError<BackendTypedError>(code, message, null)
                        else -> DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // HttpException never reaches this branch because the earlier catch takes it.
            // Connectivity, TLS and token failures become NetworkException, and everything else
            // becomes SystemException.
            error(
                when (e) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                    else -> DomainError.SystemException(e)
                }
            )
        }
    }

    /**
     * Add gift card
     *
     */
    suspend fun addGiftCard(input: AddGiftCardInput): Either<DomainError, AddGiftCardResponse> = APICall<AddGiftCardResponse, SetelStandardError> {
        virtualGiftCardApi.addGiftCard(
                input,
        )
    }

    /**
     * Cancel topup
     *
     */
    suspend fun cancelTopup(referenceId: String): Either<DomainError, Response<Unit>> = APICall<Response<Unit>, SetelStandardError> {
        eWalletsApi.cancelTopup(
                referenceId,
        )
    }

    /**
     * Change wallet PIN code
     * Provide OTP Token as verification and New PIN Code.
     * @param phoneToken phone OTP token, may be null
     * @param emailToken email OTP token, may be null
     * @param otpToken OTP Token for updating PIN code
     * @param pin New PIN Code for wallet
     */
    suspend fun changeWalletPin(
        phoneToken: String?,
        emailToken: String?,
        otpToken: String,
        pin: String,
    ): Either<DomainError, EmptyResponse> = APICall<EmptyResponse, SetelStandardError> {
        // Either token may be null and is passed through unchanged; only otpToken and pin are
        // required.
        walletsApi.changeWalletPinByOtpToken(
                UpdateWalletPinOtpTokenInput(
                        phoneToken,
                        emailToken, otpToken, pin,),
        )
    }

    /**
     * Check wallet status
     * Check if has wallet.
     *
     */
    suspend fun checkWalletStatus(): Either<DomainError, CheckWalletStatusSuccess> = APICall<CheckWalletStatusSuccess, SetelStandardError> {
        walletsApi.checkWalletStatus()
    }

    /**
     * Create wallet
     * Create a new wallet for user with the given PIN code.
     * @param pin PIN code for new wallet
     */
    suspend fun createWallet(pin: String): Either<DomainError, Unit> = APICall<Unit, PaymentsServiceError> {
        // createWallet, createWalletAsync and topup parse error bodies as PaymentsServiceError.
        // The other calls use SetelStandardError.
        walletsApi.createWallet(
                CreateWalletInput(
                        pin,
                ),
        )
    }

    /**
     * Create wallet
     * Create a new wallet for user asynchronously with the given PIN code.
     * @param pin PIN code for new wallet
     */
    suspend fun createWalletAsync(pin: String): Either<DomainError, Unit> = APICall<Unit, PaymentsServiceError> {
        walletsApi.createWalletAsync(
                CreateWalletInput(
                        pin,
                ),
        )
    }

    /**
     * Topup to existing wallet
     *
     */
    suspend fun topup(createTopupInput: CreateTopupInput): Either<DomainError, CreateTopupResponse> = APICall<CreateTopupResponse, PaymentsServiceError> {
        walletsApi.topup(
                createTopupInput,
        )
    }

    /**
     * Get auto topup status
     *
     */
    suspend fun getAutoTopup(): Either<DomainError, AutoTopUpResponse> = APICall<AutoTopUpResponse, SetelStandardError> {
        eWalletsApi.getAutoTopup()
    }

    /**
     * Get convenience fee
     *
     */
    suspend fun getConvenienceFee(topupAmount: BigDecimal): Either<DomainError, ConvenienceFee> = APICall<ConvenienceFee, SetelStandardError> {
        // The fee is always requested for the "CreditCardTopup" method, whatever amount is given.
        eWalletsApi.getConvenienceFee(
                "CreditCardTopup",
                topupAmount,
        )
    }

    /**
     * Check incoming balance
     * Check if has incoming balance.
     *
     */
    suspend fun getIncomingBalance(): Either<DomainError, BigDecimal> = APICall<BigDecimal, SetelStandardError> {
        walletsApi.incomingBalance()
    }

    /**
     * Read balances
     *
     */
    suspend fun getBalances(): Either<DomainError, SubWalletBalancesResponse> = APICall<SubWalletBalancesResponse, SetelStandardError> {
        subWalletApi.getBalances()
    }

    /**
     * Get topup supported banks
     *
     */
    suspend fun getTopupSupportedBanks(): Either<DomainError, List<BankTopupMethod>> = APICall<List<BankTopupMethod>, SetelStandardError> {
        eWalletsApi.getTopupSupportedBanks()
    }

    /**
     * Check wallet limit
     *
     */
    suspend fun getWalletLimit(): Either<DomainError, WalletLimitSuccess> = APICall<WalletLimitSuccess, SetelStandardError> {
        walletsApi.walletLimit()
    }

    /**
     * List pending transaction
     *
     */
    suspend fun readPendingTransactions(): Either<DomainError, TransactionPendingResponse> = APICall<TransactionPendingResponse, SetelStandardError> {
        walletsApi.readListPendingTransaction()
    }

    /**
     * Read wallet information
     *
     */
    suspend fun readWallet(): Either<DomainError, ReadWalletSuccess> = APICall<ReadWalletSuccess, SetelStandardError> {
        val wallet = eWalletsApi.readWallet()
        // A wallet without an id is not returned as a success. Callers get the same error path as
        // a real 500 response.
        if (wallet.id == null) {
            // A wallet without an id is reported as a server error
            val errorBody = "Internal Server Error".toResponseBody("plain/text".toMediaTypeOrNull())
            // Thrown inside the block, this goes through APICall's HttpException handling. The
            // plain-text body is parsed like any server body; if parsing fails with JsonSyntaxException, the
            // result is an ApiError with code 500 and no typed body.
            throw HttpException(Response.error<Any>(500, errorBody))
        }
        // Reached only when wallet.id is non-null.
        wallet
    }

    /**
     * Resend topup receipt
     *
     */
    suspend fun resendTopupReceipt(orderId: String): Either<DomainError, ResendReceiptStatusSuccessDto> = APICall<ResendReceiptStatusSuccessDto, SetelStandardError> {
        walletsApi.resendTopupReceipt(
                orderId,
        )
    }

    /**
     * Topup using bank account
     *
     */
    suspend fun topupViaBankAccount(input: BankAccountTopupInput): Either<DomainError, BankAccountTopupSuccess> = APICall<BankAccountTopupSuccess, SetelStandardError> {
        walletsApi.topupViaBankAccount(
                input,
        )
    }

    /**
     * Topup using credit card
     *
     */
    suspend fun topupViaCreditCard(input: CreateWalletTopupInput): Either<DomainError, CreateWalletTopupResponse> = APICall<CreateWalletTopupResponse, SetelStandardError> {
        walletsApi.topupViaCreditCard(
                input,
        )
    }

    /**
     * Topup using GrabPay
     *
     */
    suspend fun topupViaGrabPay(input: GrabPayTopupInput): Either<DomainError, GrabPayTopupSuccess> = APICall<GrabPayTopupSuccess, SetelStandardError> {
        eWalletsApi.topupViaGrabPay(
                input,
        )
    }

    /**
     * Topup using ShopeePay
     *
     */
    suspend fun topupViaShopeePay(input: ShopeePayTopupInput): Either<DomainError, CreateTopupResponse> = APICall<CreateTopupResponse, SetelStandardError> {
        eWalletsApi.topupViaShopeePay(
                input,
        )
    }

    /**
     * Update auto topup
     * Update auto topup status
     *
     */
    suspend fun updateAutoTopup(input: AutoTopUpInput): Either<DomainError, AutoTopUpResponse> = APICall<AutoTopUpResponse, SetelStandardError> {
        walletsApi.updateAutoTopup(
                input,
        )
    }

    /**
     * Validate gift card
     *
     */
    suspend fun validateGiftCard(input: ValidateGiftCardInput): Either<DomainError, GiftCardRestrictionResponse> = APICall<GiftCardRestrictionResponse, SetelStandardError> {
        virtualGiftCardApi.validateRestriction(
                input,
        )
    }
}
