/*
 * Wraps the loyalty card and loyalty transaction HTTP clients in suspend functions that return an
 * Either instead of throwing: the API result wrapped by value on success, a DomainError on
 * failure. Every public method follows the same path. It reads application and jsonConverter,
 * calls one API method, and sends an HttpException to httpFailure and any other Exception to
 * networkFailure. httpFailure turns a status code and error body into an ApiError, a
 * NetworkException or a SystemException, parsing the body as the error class the caller passes.
 * networkFailure sorts transport failures and rethrows coroutine cancellation rather than mapping
 * it.
 */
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
import com.alsaria.zap.model.errors.SearchLoyaltyCardError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.utils.ErrorBodyParser

import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.reflect.KClass

import my.setel.client.api.loyalty.LoyaltyCardsApi
import my.setel.client.api.loyalty.LoyaltyTransactionsApi
import my.setel.client.model.EmptyResponse
import my.setel.client.model.accounts.UpdateAccountInput
import my.setel.client.model.loyalty.CardBalanceResponse
import my.setel.client.model.loyalty.CreateCardByNumberInput
import my.setel.client.model.loyalty.IndexMyTransactionsResponse
import my.setel.client.model.loyalty.MesraCardGoogleWalletJWTResponse
import my.setel.client.model.loyalty.ReadCardResponse
import my.setel.client.model.loyalty.RedeemPointsInput
import my.setel.client.model.loyalty.RedeemPointsResponse
import my.setel.client.model.loyalty.RedemptionCapResponse
import my.setel.client.model.loyalty.SearchLoyaltyCardsResponse
import my.setel.client.model.loyalty.SwitchToLoyaltyCardInput
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.loyalty.UpdatePhysicalRedemptionInput

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Both clients are injected. Card reads, issuing, switching and transaction listing go through
 * cardsApi. redeemCap, readTransaction, readTransactionByReference and redeemPoints go through
 * loyaltyTransactionsApi. Besides these two clients, the class declares no state of its own.
 */
class LoyaltyRepository @Inject constructor(
    private val cardsApi: LoyaltyCardsApi,
    private val loyaltyTransactionsApi: LoyaltyTransactionsApi,
) : BaseNetworkService() {

    suspend fun activateCard(): Either<DomainError, ReadCardResponse> {
        application
        // The converter is read once, after reading application, and handed to httpFailure. Error
        // parsing then uses the instance from the start of this request. Every method below
        // follows the same sequence.
        val converter = jsonConverter
        return try {
            value(cardsApi.activateMyCard())
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun createCardByNumber(cardNumber: String): Either<DomainError, ReadCardResponse> {
        application
        val converter = jsonConverter
        return try {
            value(cardsApi.createCardByNumber(CreateCardByNumberInput().apply { this.cardNumber = cardNumber }))
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun deleteCard(): Either<DomainError, EmptyResponse> {
        application
        val converter = jsonConverter
        return try {
            value(cardsApi.deleteMyCard())
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    /**
     * The API response is discarded and Unit is returned, so callers learn only whether the call
     * succeeded. isDisable is passed unchanged into UpdatePhysicalRedemptionInput.
     */
    suspend fun disablePhysicalRedemption(isDisable: Boolean): Either<DomainError, Unit> {
        application
        val converter = jsonConverter
        return try {
            cardsApi.disableMyPhysicalRedemption(UpdatePhysicalRedemptionInput(isDisable))
            value(Unit)
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun getGoogleWalletJwt(): Either<DomainError, MesraCardGoogleWalletJWTResponse> {
        application
        val converter = jsonConverter
        return try {
            value(cardsApi.getGoogleWalletJwt())
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun indexTransactions(
        perPage: BigDecimal,
        nextToken: String?,
    ): Either<DomainError, IndexMyTransactionsResponse> {
        application
        val converter = jsonConverter
        return try {
            // The two trailing arguments are always passed as null, so only the page size and
            // nextToken vary between calls. A null nextToken is forwarded as it is.
            value(cardsApi.indexMyTransactions(perPage, nextToken, null, null))
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun readCard(): Either<DomainError, ReadCardResponse> {
        application
        val converter = jsonConverter
        return try {
            value(cardsApi.readMyCard())
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun readCardBalance(): Either<DomainError, CardBalanceResponse> {
        application
        val converter = jsonConverter
        return try {
            value(cardsApi.readMyCardBalance())
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun redeemCap(): Either<DomainError, RedemptionCapResponse> {
        application
        val converter = jsonConverter
        return try {
            value(loyaltyTransactionsApi.redeemCap())
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun readTransaction(transactionId: String): Either<DomainError, TransactionDto> {
        application
        val converter = jsonConverter
        return try {
            value(loyaltyTransactionsApi.readTransaction(transactionId))
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun readTransactionByReference(referenceId: String): Either<DomainError, TransactionDto> {
        application
        val converter = jsonConverter
        return try {
            value(loyaltyTransactionsApi.readTransactionByRef(referenceId))
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun issueCard(): Either<DomainError, ReadCardResponse> {
        application
        val converter = jsonConverter
        return try {
            value(cardsApi.issueCard())
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun redeemPoints(
        walletId: String,
        amount: BigDecimal,
        isPayWithPoints: Boolean,
    ): Either<DomainError, RedeemPointsResponse> {
        application
        val converter = jsonConverter
        return try {
            value(
                loyaltyTransactionsApi.redeemPoints(
                    RedeemPointsInput().apply {
                        // The destination is fixed to the wallet balance, with walletId as its id,
                        // so this method cannot redeem into any other destination type.
                        redemptionDestination = RedeemPointsInput.RedemptionDestinationEnum.WALLETBALANCE
                        redemptionDestinationId = walletId
                        this.amount = amount
                        // tags is assigned only when isPayWithPoints is true. Otherwise this code
                        // leaves tags at whatever RedeemPointsInput holds by default.
                        if (isPayWithPoints) {
                            tags = listOf("pay_with_points")
                        }
                    },
                ),
            )
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun searchLoyaltyCards(
        type: UpdateAccountInput.IdentityTypeEnum,
        idNumber: String,
    ): Either<DomainError, SearchLoyaltyCardsResponse> {
        application
        val converter = jsonConverter
        return try {
            // idNumber goes first and the enum's value second, which is the order the API method
            // takes them in.
            value(cardsApi.searchLoyaltyCards(idNumber, type.value))
        } catch (e: HttpException) {
            // This is the only method that parses its error body as SearchLoyaltyCardError. Every
            // other method uses SetelStandardError, so the class passed here decides what type the
            // backend error inside the ApiError has.
            httpFailure(e, SearchLoyaltyCardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    /**
     * This overload sends only the card number to the API. The overload below also sends an
     * identity type and number, wrapped in SwitchToLoyaltyCardInput.
     */
    suspend fun switchToPhysicalCardByNumber(cardNumber: String): Either<DomainError, ReadCardResponse> {
        application
        val converter = jsonConverter
        return try {
            value(cardsApi.switchToPhysicalCard(cardNumber))
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun switchToPhysicalCard(
        cardNumber: String,
        idType: UpdateAccountInput.IdentityTypeEnum,
        idNumber: String,
    ): Either<DomainError, ReadCardResponse> {
        application
        val converter = jsonConverter
        return try {
            // The input is built inside the try, so an exception from its constructor is also
            // caught and mapped by networkFailure, where it becomes a SystemException.
            val input = SwitchToLoyaltyCardInput(cardNumber, idType, idNumber)
            value(cardsApi.switchToPhysicalCard(input))
        } catch (e: HttpException) {
            httpFailure(e, SetelStandardError::class, converter)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    private fun <T> httpFailure(
        e: HttpException,
        defaultValueClass: KClass<*>,
        jsonConverter: ErrorBodyParser,
    ): Either<DomainError, T> {
        val code = e.code()
        val message = e.message.orEmpty()
        // The body is read into a string once, before the try, so the same text serves both the
        // parse and the crash report below. A missing response or a missing error body yields null
        // here.
        val errorBody = e.response()?.errorBody()?.string()
        return try {
            // Example: a 404 with no body gives ApiError(404, message) with no backend error. A
            // 422 whose body parses gives ApiError(422, message, parsedError).
            val cause = if (errorBody == null) {
                DomainError.ApiError(code, message)
            } else {
                val type = defaultValueClass.java
                // If fromJson throws, or its result cannot be cast to BackendTypedError, the catch
                // below decides the outcome instead of this branch.
                val backendError = jsonConverter.fromJson(errorBody, type) as BackendTypedError
                DomainError.ApiError(code, message, backendError)
            }
            error(cause)
        } catch (ex: Exception) {
            // Only failures of type JsonSyntaxException are sent to the crash reporter, tagged with the status
            // code, message and raw error body. Any other exception from parsing the body is
            // mapped below without being logged.
            if (ex is JsonSyntaxException) {
                CrashReporter.configure {
                    key("code", code)
                    key("message", message)
                    key("errorBody", errorBody.orEmpty())
                }
                CrashReporter.logException(ex)
            }
            when {
                // The 401 check comes first, so a 401 whose body fails to parse is reported as an
                // expired token even when the failure is a JsonSyntaxException. Worked case: a 401
                // with malformed JSON is logged above, then returned as
                // NetworkException(ExpiredSecurityTokenException). A 401 whose body parses never
                // reaches here and returns an ApiError from the try.
                code == 401 -> error(DomainError.NetworkException(ExpiredSecurityTokenException()))
                // An JsonSyntaxException failure on a non-200 status keeps the HTTP code and message but drops the
                // typed backend error. Every other case, including a 200, becomes a system error
                // that carries the parsing exception.
                ex is JsonSyntaxException && code != 200 -> error(DomainError.ApiError(code, message, null))
                else -> error(DomainError.SystemException(ex))
            }
        }
    }

    /**
     * Sorts non-HTTP failures. Connectivity, DNS, timeout, TLS and expired-token exceptions become
     * NetworkException, so callers can offer a retry. Anything else becomes SystemException.
     * Coroutine cancellation is rethrown, not turned into an error.
     */
    private fun <T> networkFailure(e: Exception): Either<DomainError, T> {
        // The when is evaluated before error is called, so the CancellationException branch throws
        // out of this function without building any Either. HttpException never arrives here,
        // because every caller catches it first and sends it to httpFailure.
        return error(
            when (e) {
                is CancellationException -> throw e
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException,
                -> DomainError.NetworkException(e)
                else -> DomainError.SystemException(e)
            },
        )
    }
}
