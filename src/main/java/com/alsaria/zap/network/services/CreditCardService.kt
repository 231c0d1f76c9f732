/*
 * Turns each card-related backend call into an Either, so callers get either the response or a
 * DomainError instead of a thrown exception. Every public method follows one sequence: fetch the
 * inherited jsonConverter, make exactly one call on CreditCardsApi or SchemeCardApi, and wrap the
 * result with value. Failures split three ways. An HttpException has its error body parsed into a
 * SetelStandardError and becomes an ApiError, and JSON syntax failures are reported to
 * CrashReporter. Coroutine cancellation is rethrown, and any other exception becomes
 * NetworkException or SystemException by its type. No state is kept between calls apart from the
 * two injected API clients.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetworkLogger
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import my.setel.client.api.payments.CreditCardsApi
import my.setel.client.api.payments.SchemeCardApi
import my.setel.client.model.EmptyResponse
import my.setel.client.model.payments.AddCardEncryptResponse
import my.setel.client.model.payments.AddCardResponse
import my.setel.client.model.payments.CreateCreditCardDto
import my.setel.client.model.payments.CreditCardSuccessDto
import my.setel.client.model.payments.SubmitAddCardRequest
import my.setel.client.model.payments.SubmitAddCardResponse
import my.setel.client.model.payments.UpdateCreditCardInput
import my.setel.client.model.verifications.ProviderCredentialsDto
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the credit card and scheme card endpoints. Each method reads application, makes one API
 * call, and returns the response as a value or the failure as a DomainError. All methods use the
 * same error mapping described in addCard.
 */
class CreditCardService @Inject constructor(
        private val creditCardsApi: CreditCardsApi,
        private val schemeCardApi: SchemeCardApi
) : BaseNetworkService() {

    /**
     * Sends submitAddCardRequest together with sessionId to SchemeCardApi.createCard and returns
     * the AddCardResponse. Its catch blocks are repeated line for line in every other method here,
     * so a change to the error mapping has to be made in each method separately.
     */
    suspend fun addCard(
            sessionId: String,
            submitAddCardRequest: SubmitAddCardRequest
    ): Either<DomainError,AddCardResponse> {
        application
        // The converter is fetched before the call and is used only in the HttpException branch,
        // to parse the error body.
        val converter = jsonConverter
        try {
            // Any exception from this suspended call lands in one of the catch clauses below,
            // including a failure to map a successful response; a normal return is wrapped with
            // value.
            val response = schemeCardApi.createCard(sessionId,submitAddCardRequest)
            return value(response)
        } catch (e: HttpException) {
            val httpException = e
            // The status code decides the outcome in the fallback branch below, so it is read
            // before any parsing that might throw.
            val code = httpException.code()
            // Retrofit builds this message from the status code and reason phrase, for example
            // HTTP 404 Not Found for a 404.
            val erroMessage = e.message ?: ""
            // The error body is read once into a string, because an OkHttp body can be consumed
            // only once, and the same text is reused for parsing and for the crash log. A missing
            // response or a missing body gives null.
            val body = httpException.response()?.errorBody()?.string()

            try {
                // With no body there is nothing to parse, so a 404 without a body becomes
                // ApiError(404, message) carrying no backend error.
                return error(if (body == null) {
                    DomainError.ApiError(code, erroMessage)
                } else {
                    // The body is parsed as SetelStandardError and cast to BackendTypedError.
                    // Malformed JSON and a failing cast both throw, and the catch below handles
                    // them instead of letting them escape.
                    val error = converter.fromJson(
                            body,
                            SetelStandardError::class.java
                    ) as BackendTypedError
                    DomainError.ApiError(code, erroMessage, error)
                })
            } catch (innerException: Exception) {
                // Records whether the failure was malformed JSON, as opposed to another exception
                // such as a failed cast, because the two cases map to different errors below.
                var isParseException = false
                if (innerException is JsonSyntaxException) {
                    isParseException = true
                    // The status code, message and raw body are attached to the crash report
                    // before the exception is logged, so the report shows what the server sent.
                    CrashReporter.configure(eitherNetworkLogger(code, erroMessage, body))
                    CrashReporter.logException(innerException)
                }

                // A 401 always maps to NetworkException wrapping a new
                // ExpiredSecurityTokenException, whatever went wrong while parsing, so callers can
                // treat it as an expired session.
                return error(
                        if(code == HttpURLConnection.HTTP_UNAUTHORIZED)
                            DomainError.NetworkException(ExpiredSecurityTokenException())
                        else {
                            // Worked cases: a 500 with malformed JSON gives ApiError(500, message,
                            // null), a 500 whose body parses but fails the cast gives
                            // SystemException, and malformed JSON with status 200 also gives
                            // SystemException.
                            if (!isParseException || code == HttpURLConnection.HTTP_OK)
                            //This is either JsonSyntaxException or unknown error from the server
                                DomainError.SystemException(innerException)
                            else
                                DomainError.ApiError(code, erroMessage, null)
                        }
                )
            }
        } catch (e: CancellationException) {
            // This clause must stay above the generic Exception catch; otherwise a cancelled
            // coroutine would be turned into a returned SystemException, and the cancellation
            // would not reach the caller's scope.
            throw e
        } catch (e: Exception) {
            // Connection-level failures become NetworkException: DNS lookup, refused or reset
            // connections, timeouts, and TLS handshake or peer verification errors, plus
            // NoNetworkException and ExpiredSecurityTokenException. Anything else becomes
            // SystemException.
            return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException,
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    }
            )
        }
    }

    /**
     * Builds a CreateCreditCardDto from the CreditCard, posts it through
     * CreditCardsApi.createCreditCard and returns the stored card as CreditCardSuccessDto. Errors
     * are mapped as in addCard.
     */
    suspend fun createCreditCard(
        creditCard: CreditCard
    ): Either<DomainError,CreditCardSuccessDto> {
        application
        val converter = jsonConverter
        try {
            // Fields are copied one by one, and some names differ between the two types, for
            // example lastFourDigit to lastFourDigits, expDate to expiryDate and getCardSchema()
            // to cardSchema. A new field on either side therefore needs a line here. Because the
            // DTO is built inside the try, an exception from these getters is also turned into an
            // error value.
            val creditCardPayment = CreateCreditCardDto().apply {
                cardSchema = creditCard.getCardSchema()
                lastFourDigits = creditCard.lastFourDigit
                paymentToken = creditCard.paymentToken
                isDefault = creditCard.isDefault
                tokenizationRequestId = creditCard.tokenizationRequestId
                issuingCountry = creditCard.issuingCountry
                issuingBank = creditCard.issuingBank
                cardType = creditCard.cardType
                cardCategory = creditCard.cardCategory
                paymentType = creditCard.paymentType
                firstSixDigits = creditCard.firstSixDigits
                firstEightDigits = creditCard.firstEightDigits
                expiryDate = creditCard.expDate
            }
            val response = creditCardsApi.createCreditCard(creditCardPayment)
            return value(response)
        } catch (e: HttpException) {
            val httpException = e
            val code = httpException.code()
            val erroMessage = e.message ?: ""
            // As in addCard, the error body text is kept in one variable so the parser and
            // CrashReporter see the same content.
            val body = httpException.response()?.errorBody()?.string()

            try {
                return error(if (body == null) {
                    DomainError.ApiError(code, erroMessage)
                } else {
                    val error = converter.fromJson(
                            body,
                            SetelStandardError::class.java
                    ) as BackendTypedError
                    DomainError.ApiError(code, erroMessage, error)
                })
            } catch (innerException: Exception) {
                var isParseException = false
                if (innerException is JsonSyntaxException) {
                    isParseException = true
                    CrashReporter.configure(eitherNetworkLogger(code, erroMessage, body))
                    CrashReporter.logException(innerException)
                }

                // For this call a 401 is reported as an expired token only when parsing the error
                // body failed; a parsable 401 body returns through the ApiError path above
                // instead.
                return error(
                        if(code == HttpURLConnection.HTTP_UNAUTHORIZED)
                            DomainError.NetworkException(ExpiredSecurityTokenException())
                        else {
                            if (!isParseException || code == HttpURLConnection.HTTP_OK)
                            //This is either JsonSyntaxException or unknown error from the server
                                DomainError.SystemException(innerException)
                            else
                                DomainError.ApiError(code, erroMessage, null)
                        }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException,
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    }
            )
        }
    }

    /**
     * Deletes the card with the given id through CreditCardsApi. Success carries an EmptyResponse,
     * so callers only need to know which side of the Either they received.
     */
    suspend fun deleteCreditCard(
            id: String
    ): Either<DomainError,EmptyResponse> {
        application
        val converter = jsonConverter
        try {
            val response = creditCardsApi.deleteCreditCard(id)
            return value(response)
        } catch (e: HttpException) {
            val httpException = e
            val code = httpException.code()
            val erroMessage = e.message ?: ""
            val body = httpException.response()?.errorBody()?.string()

            try {
                return error(if (body == null) {
                    DomainError.ApiError(code, erroMessage)
                } else {
                    val error = converter.fromJson(
                            body,
                            SetelStandardError::class.java
                    ) as BackendTypedError
                    DomainError.ApiError(code, erroMessage, error)
                })
            } catch (innerException: Exception) {
                var isParseException = false
                if (innerException is JsonSyntaxException) {
                    isParseException = true
                    CrashReporter.configure(eitherNetworkLogger(code, erroMessage, body))
                    CrashReporter.logException(innerException)
                }

                return error(
                        if(code == HttpURLConnection.HTTP_UNAUTHORIZED)
                            DomainError.NetworkException(ExpiredSecurityTokenException())
                        else {
                            // Only malformed JSON under a status other than 200 or 401 keeps the
                            // ApiError type, and then no backend error is attached.
                            if (!isParseException || code == HttpURLConnection.HTTP_OK)
                            //This is either JsonSyntaxException or unknown error from the server
                                DomainError.SystemException(innerException)
                            else
                                DomainError.ApiError(code, erroMessage, null)
                        }
                )
            }
        } catch (e: CancellationException) {
            // Must precede the generic catch so that cancelling the deleting coroutine propagates
            // instead of becoming a SystemException.
            throw e
        } catch (e: Exception) {
            return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException,
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    }
            )
        }
    }

    /**
     * Deletes through SchemeCardApi rather than CreditCardsApi, although the client method is also
     * named deleteCreditCard. The result type and error mapping are the same as deleteCreditCard
     * above.
     */
    suspend fun deleteSchemeCard(
            id: String
    ): Either<DomainError,EmptyResponse> {
        application
        val converter = jsonConverter
        try {
            val response = schemeCardApi.deleteCreditCard(id)
            return value(response)
        } catch (e: HttpException) {
            val httpException = e
            val code = httpException.code()
            val erroMessage = e.message ?: ""
            val body = httpException.response()?.errorBody()?.string()

            try {
                // A 404 with no body here gives ApiError(404, message) without a parsed backend
                // error.
                return error(if (body == null) {
                    DomainError.ApiError(code, erroMessage)
                } else {
                    val error = converter.fromJson(
                            body,
                            SetelStandardError::class.java
                    ) as BackendTypedError
                    DomainError.ApiError(code, erroMessage, error)
                })
            } catch (innerException: Exception) {
                var isParseException = false
                if (innerException is JsonSyntaxException) {
                    isParseException = true
                    CrashReporter.configure(eitherNetworkLogger(code, erroMessage, body))
                    CrashReporter.logException(innerException)
                }

                return error(
                        if(code == HttpURLConnection.HTTP_UNAUTHORIZED)
                            DomainError.NetworkException(ExpiredSecurityTokenException())
                        else {
                            if (!isParseException || code == HttpURLConnection.HTTP_OK)
                            //This is either JsonSyntaxException or unknown error from the server
                                DomainError.SystemException(innerException)
                            else
                                DomainError.ApiError(code, erroMessage, null)
                        }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException,
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    }
            )
        }
    }

    /**
     * Takes no input and returns what SchemeCardApi.getAddCardEncryptPublicKey responds with. It
     * goes through the same HttpException, cancellation and generic catches as the other methods.
     */
    suspend fun getAddCardEncryptKey(): Either<DomainError,AddCardEncryptResponse> {
        application
        val converter = jsonConverter
        try {
            val response = schemeCardApi.getAddCardEncryptPublicKey()
            return value(response)
        } catch (e: HttpException) {
            val httpException = e
            val code = httpException.code()
            val erroMessage = e.message ?: ""
            val body = httpException.response()?.errorBody()?.string()

            try {
                return error(if (body == null) {
                    DomainError.ApiError(code, erroMessage)
                } else {
                    val error = converter.fromJson(
                            body,
                            SetelStandardError::class.java
                    ) as BackendTypedError
                    DomainError.ApiError(code, erroMessage, error)
                })
            } catch (innerException: Exception) {
                var isParseException = false
                if (innerException is JsonSyntaxException) {
                    isParseException = true
                    CrashReporter.configure(eitherNetworkLogger(code, erroMessage, body))
                    CrashReporter.logException(innerException)
                }

                return error(
                        if(code == HttpURLConnection.HTTP_UNAUTHORIZED)
                            DomainError.NetworkException(ExpiredSecurityTokenException())
                        else {
                            if (!isParseException || code == HttpURLConnection.HTTP_OK)
                            //This is either JsonSyntaxException or unknown error from the server
                                DomainError.SystemException(innerException)
                            else
                                DomainError.ApiError(code, erroMessage, null)
                        }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A timeout while fetching the key gives NetworkException wrapping the
            // SocketTimeoutException rather than SystemException.
            return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException,
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    }
            )
        }
    }

    /**
     * Lists cards from SchemeCardApi.getCards. The element type, CreditCardSuccessDto, is the same
     * one indexCreditCards returns from CreditCardsApi.
     */
    suspend fun getSchemeCards(
    ): Either<DomainError,List<CreditCardSuccessDto>> {
        application
        val converter = jsonConverter
        try {
            val response = schemeCardApi.getCards()
            return value(response)
        } catch (e: HttpException) {
            val httpException = e
            val code = httpException.code()
            val erroMessage = e.message ?: ""
            val body = httpException.response()?.errorBody()?.string()

            try {
                return error(if (body == null) {
                    DomainError.ApiError(code, erroMessage)
                } else {
                    // An error body that is valid JSON but fails the BackendTypedError cast does
                    // not set isParseException, so it ends as SystemException for any status
                    // except 401.
                    val error = converter.fromJson(
                            body,
                            SetelStandardError::class.java
                    ) as BackendTypedError
                    DomainError.ApiError(code, erroMessage, error)
                })
            } catch (innerException: Exception) {
                var isParseException = false
                if (innerException is JsonSyntaxException) {
                    isParseException = true
                    CrashReporter.configure(eitherNetworkLogger(code, erroMessage, body))
                    CrashReporter.logException(innerException)
                }

                return error(
                        if(code == HttpURLConnection.HTTP_UNAUTHORIZED)
                            DomainError.NetworkException(ExpiredSecurityTokenException())
                        else {
                            if (!isParseException || code == HttpURLConnection.HTTP_OK)
                            //This is either JsonSyntaxException or unknown error from the server
                                DomainError.SystemException(innerException)
                            else
                                DomainError.ApiError(code, erroMessage, null)
                        }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException,
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    }
            )
        }
    }

    /**
     * Calls CreditCardsApi.getMobileAppConfigurations and returns its result typed as
     * ProviderCredentialsDto; errors follow the same mapping as addCard.
     */
    suspend fun getProviderCredentials(
    ): Either<DomainError, ProviderCredentialsDto> {
        application
        val converter = jsonConverter
        try {
            val response = creditCardsApi.getMobileAppConfigurations()
            return value(response)
        } catch (e: HttpException) {
            val httpException = e
            val code = httpException.code()
            val erroMessage = e.message ?: ""
            val body = httpException.response()?.errorBody()?.string()

            try {
                return error(if (body == null) {
                    DomainError.ApiError(code, erroMessage)
                } else {
                    val error = converter.fromJson(
                            body,
                            SetelStandardError::class.java
                    ) as BackendTypedError
                    DomainError.ApiError(code, erroMessage, error)
                })
            } catch (innerException: Exception) {
                var isParseException = false
                if (innerException is JsonSyntaxException) {
                    isParseException = true
                    // Crash reporting happens only for JsonSyntaxException; a failed cast or
                    // another exception is mapped without being reported.
                    CrashReporter.configure(eitherNetworkLogger(code, erroMessage, body))
                    CrashReporter.logException(innerException)
                }

                return error(
                        if(code == HttpURLConnection.HTTP_UNAUTHORIZED)
                            DomainError.NetworkException(ExpiredSecurityTokenException())
                        else {
                            if (!isParseException || code == HttpURLConnection.HTTP_OK)
                            //This is either JsonSyntaxException or unknown error from the server
                                DomainError.SystemException(innerException)
                            else
                                DomainError.ApiError(code, erroMessage, null)
                        }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException,
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    }
            )
        }
    }

    /**
     * Lists credit cards through CreditCardsApi.indexCreditCards, with no parameters.
     */
    suspend fun indexCreditCards(): Either<DomainError,List<CreditCardSuccessDto>> {
        application
        val converter = jsonConverter
        try {
            val response = creditCardsApi.indexCreditCards()
            return value(response)
        } catch (e: HttpException) {
            val httpException = e
            val code = httpException.code()
            val erroMessage = e.message ?: ""
            val body = httpException.response()?.errorBody()?.string()

            try {
                return error(if (body == null) {
                    DomainError.ApiError(code, erroMessage)
                } else {
                    val error = converter.fromJson(
                            body,
                            SetelStandardError::class.java
                    ) as BackendTypedError
                    DomainError.ApiError(code, erroMessage, error)
                })
            } catch (innerException: Exception) {
                var isParseException = false
                if (innerException is JsonSyntaxException) {
                    isParseException = true
                    CrashReporter.configure(eitherNetworkLogger(code, erroMessage, body))
                    CrashReporter.logException(innerException)
                }

                // Example: a 401 whose body cannot be parsed gives
                // NetworkException(ExpiredSecurityTokenException), and the server's own error text
                // is not kept in the result.
                return error(
                        if(code == HttpURLConnection.HTTP_UNAUTHORIZED)
                            DomainError.NetworkException(ExpiredSecurityTokenException())
                        else {
                            if (!isParseException || code == HttpURLConnection.HTTP_OK)
                            //This is either JsonSyntaxException or unknown error from the server
                                DomainError.SystemException(innerException)
                            else
                                DomainError.ApiError(code, erroMessage, null)
                        }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException,
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    }
            )
        }
    }

    /**
     * Sends an UpdateCreditCardInput with only isDefault set to true for cardId, so every call
     * marks that card as the default; this method has no way to change other fields.
     */
    suspend fun updateCreditCard(
            cardId: String
    ): Either<DomainError,CreditCardSuccessDto> {
        application
        val converter = jsonConverter
        try {
            // The input is built inside the try before the request, and the API takes the body
            // first and the card id second.
            val updateCreditCardInput = UpdateCreditCardInput().apply {
                isDefault =true
            }
            val response = creditCardsApi.updateCreditCard(updateCreditCardInput,cardId)
            return value(response)
        } catch (e: HttpException) {
            val httpException = e
            val code = httpException.code()
            val erroMessage = e.message ?: ""
            val body = httpException.response()?.errorBody()?.string()

            try {
                return error(if (body == null) {
                    DomainError.ApiError(code, erroMessage)
                } else {
                    val error = converter.fromJson(
                            body,
                            SetelStandardError::class.java
                    ) as BackendTypedError
                    DomainError.ApiError(code, erroMessage, error)
                })
            } catch (innerException: Exception) {
                var isParseException = false
                if (innerException is JsonSyntaxException) {
                    isParseException = true
                    CrashReporter.configure(eitherNetworkLogger(code, erroMessage, body))
                    CrashReporter.logException(innerException)
                }

                return error(
                        if(code == HttpURLConnection.HTTP_UNAUTHORIZED)
                            DomainError.NetworkException(ExpiredSecurityTokenException())
                        else {
                            // Same fallback rule as the other methods: SystemException unless the
                            // body was malformed JSON under a non-200 status, in which case an
                            // ApiError without a backend error is returned.
                            if (!isParseException || code == HttpURLConnection.HTTP_OK)
                            //This is either JsonSyntaxException or unknown error from the server
                                DomainError.SystemException(innerException)
                            else
                                DomainError.ApiError(code, erroMessage, null)
                        }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException,
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    }
            )
        }
    }

    /**
     * Sends submitAddCardRequest to SchemeCardApi.submitAddCardRequest and returns a
     * SubmitAddCardResponse. It takes the same request type as addCard but no sessionId, and it
     * calls a different endpoint.
     */
    suspend fun submitAddCard(
            submitAddCardRequest: SubmitAddCardRequest
    ): Either<DomainError,SubmitAddCardResponse> {
        application
        val converter = jsonConverter
        try {
            val response = schemeCardApi.submitAddCardRequest(submitAddCardRequest)
            return value(response)
        } catch (e: HttpException) {
            val httpException = e
            val code = httpException.code()
            val erroMessage = e.message ?: ""
            // A response without an error body, or an HttpException without a response, gives null
            // here and leads to the plain ApiError branch.
            val body = httpException.response()?.errorBody()?.string()

            try {
                return error(if (body == null) {
                    DomainError.ApiError(code, erroMessage)
                } else {
                    val error = converter.fromJson(
                            body,
                            SetelStandardError::class.java
                    ) as BackendTypedError
                    DomainError.ApiError(code, erroMessage, error)
                })
            } catch (innerException: Exception) {
                var isParseException = false
                if (innerException is JsonSyntaxException) {
                    isParseException = true
                    CrashReporter.configure(eitherNetworkLogger(code, erroMessage, body))
                    CrashReporter.logException(innerException)
                }

                return error(
                        if(code == HttpURLConnection.HTTP_UNAUTHORIZED)
                            DomainError.NetworkException(ExpiredSecurityTokenException())
                        else {
                            if (!isParseException || code == HttpURLConnection.HTTP_OK)
                            //This is either JsonSyntaxException or unknown error from the server
                                DomainError.SystemException(innerException)
                            else
                                DomainError.ApiError(code, erroMessage, null)
                        }
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine during submission stops it rather
            // than returning an error value.
            throw e
        } catch (e: Exception) {
            return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException,
                        is UnknownHostException, is ConnectException, is SocketTimeoutException,
                        is SocketException, is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    }
            )
        }
    }
}
