/*
 * Implements the circles data source by calling the remote CirclesApi and turning each suspend
 * call into an Either that holds either the converted result or a DomainError. Every public method
 * follows the same path: call one endpoint, wrap the result (or Unit) with value, and route
 * failures through three catch clauses in a fixed order. HTTP failures go to httpError, which
 * tries to parse the error body into a typed backend error. Cancellation is rethrown, and any
 * other exception goes to networkError, which separates connectivity and TLS failures from
 * everything else. Beyond the injected API, the only collaborators used are application and
 * jsonConverter, both inherited from BaseNetworkService.
 */
package com.alsaria.zap.data.datasource

import circles.CirclesInviteMembersInput
import circles.CirclesMemberInput
import circles.CirclesRemoveMemberInput
import circles.CirclesResendInvitationInput
import circles.CirclesSubmitMonthlyLimitInput
import circles.CirclesUpdatePaymentMethodInput
import circles.CirclesUpdatePaymentMethodNameInput
import com.google.gson.JsonSyntaxException
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.CirclesInvitationError
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.network.services.BaseNetworkService
import java.math.BigDecimal
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass
import my.setel.client.api.circles.CirclesApi
import my.setel.client.model.circles.CircleCreateAccountInput
import my.setel.client.model.circles.CirclesInviteMembersResponse
import my.setel.client.model.circles.CirclesMaximumMembersNumResponse
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * No override depends on another or on shared mutable state here. The overrides differ mainly in
 * which endpoint they call and whether the response is converted, discarded or only partly
 * extracted.
 */
class CirclesRemoteDataSource @Inject constructor(
    private val circlesApi: CirclesApi,
) : BaseNetworkService(), CirclesDataSource {

    /**
     * Converts each returned item with toPaymentMethod and keeps only those that convert without
     * throwing, so one malformed entry shrinks the list instead of failing the call. If every item
     * fails, the result is an empty list wrapped in value, not an error.
     */
    override suspend fun getAvailablePaymentMethods(): Either<DomainError, List<CirclesPaymentMethod>> {
        application
        return try {
            value(circlesApi.getAvailablePaymentMethods()
                .mapNotNull {
                    try {
                        toPaymentMethod(it)
                    } catch (e: Exception) {
                        // Returning null is what makes mapNotNull drop the entry. The conversion
                        // exception is neither reported nor rethrown.
                        null
                    }
                })
        } catch (e: HttpException) {
            // SetelStandardError is the error-body type tried by every method except
            // acceptInvitation, which asks for CirclesInvitationError instead.
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            // This clause must stay ahead of the catch-all Exception clause. Coroutine
            // cancellation arrives as CancellationException, and turning it into an error value
            // would hide the cancellation from the caller's scope.
            throw e
        } catch (e: Exception) {
            // Anything that is neither an HTTP failure nor cancellation is classified by
            // networkError, including exceptions thrown while converting a response inside the
            // try.
            error(networkError(e))
        }
    }

    override suspend fun fetchCircle(includeMemberPhones: Boolean): Either<DomainError, SetelCircle> {
        application
        return try {
            // includeMemberPhones goes straight to getCircles. toCircle runs inside the try, so a
            // conversion failure becomes an error value instead of escaping.
            value(toCircle(circlesApi.getCircles(includeMemberPhones)))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun inviteMembers(
        circleId: String,
        pin: String,
        members: List<Pair<String, String>>
    ): Either<DomainError, CirclesInviteMembersResponse> {
        application
        return try {
            // Each pair becomes a CirclesMemberInput, with first and second passed positionally.
            // The call goes to addMember, and its raw response is returned unchanged. addMembers
            // below builds the same input but calls inviteMembers and keeps only nonSetelUsers.
            val membersInput = members.map { CirclesMemberInput(it.first, it.second) }
            value(circlesApi.addMember(circleId, CirclesInviteMembersInput(pin, membersInput)))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun joinCircleWithPin(
        circleId: String,
        invitationToken: String,
        pin: String
    ): Either<DomainError, Unit> {
        application
        return try {
            // Sends the pin and invitation token to the resendInvitation endpoint and ignores the
            // response body, so success carries only Unit.
            circlesApi.resendInvitation(
                circleId = circleId,
                resendInvitationInput = CirclesResendInvitationInput(
                    pin = pin,
                    invitationToken = invitationToken
                )
            )
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    /**
     * Removes a single member by id. removeMembers below instead passes a caller-built
     * CirclesRemoveMemberInput through unchanged.
     */
    override suspend fun removeMember(memberId: String): Either<DomainError, Unit> {
        application
        return try {
            circlesApi.removeMember(memberId)
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun removeMembers(circlesRemoveMemberInput: CirclesRemoveMemberInput): Either<DomainError, Unit> {
        application
        return try {
            circlesApi.removeMembers(circlesRemoveMemberInput)
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun cancelInvitation(
        circleId: String,
        invitationToken: String
    ): Either<DomainError, Unit> {
        application
        return try {
            circlesApi.cancelInvitation(circleId, invitationToken)
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun joinCircleByCode(
        circleId: String,
        invitationCode: String
    ): Either<DomainError, Unit> {
        application
        return try {
            // Calls the same acceptInvitation endpoint as the acceptInvitation method further
            // down. The two differ only in how an HTTP error body is parsed; here it is parsed as
            // SetelStandardError.
            circlesApi.acceptInvitation(circleId, invitationCode)
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun validatePhoneNumber(phoneNumber: String): Either<DomainError, Unit> {
        application
        return try {
            // Success means only that the endpoint returned without an HTTP error. A rejected
            // number reaches the caller as whatever httpError builds from the response.
            circlesApi.validatePhoneNumber(phoneNumber)
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun makeCirclePayment(
        circleId: String,
        pin: String,
        amount: BigDecimal
    ): Either<DomainError, Unit> {
        application
        return try {
            // The BigDecimal amount is sent as chargeLimit after conversion with toFloat, so
            // 150.00 is sent as 150.0f. The response is discarded.
            circlesApi.submitMonthlyLimit(
                circleId = circleId,
                submitMonthlyLimitInput = CirclesSubmitMonthlyLimitInput(
                    pin = pin,
                    chargeLimit = amount.toFloat()
                )
            )
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun createCircle(): Either<DomainError, SetelCircle> {
        application
        return try {
            val result = circlesApi.createCircle()
            value(toCircle(result))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun acceptInvitation(
        circleId: String,
        invitationCode: String
    ): Either<DomainError, Unit> {
        application
        return try {
            circlesApi.acceptInvitation(circleId, invitationCode)
            value(Unit)
        } catch (e: HttpException) {
            // Parsing the error body as CirclesInvitationError gives callers invitation-specific
            // details inside ApiError. A missing or unparseable body falls back exactly as it does
            // in the other methods.
            httpError(e, CirclesInvitationError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun deleteCircle(): Either<DomainError, SetelCircle> {
        application
        return try {
            // The payload returned by deleteCircle is itself converted with toCircle, so this
            // method yields a SetelCircle just as createCircle does.
            value(toCircle(circlesApi.deleteCircle()))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun renameCircle(
        circleId: String,
        name: String
    ): Either<DomainError, Unit> {
        application
        return try {
            // The new name travels as circlePaymentMethodName. No validation happens here, so an
            // empty or blank name is sent as it is.
            circlesApi.updatePaymentMethodName(
                circleId = circleId,
                circlesUpdatePaymentMethodNameInput = CirclesUpdatePaymentMethodNameInput(circlePaymentMethodName = name)
            )
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun selectPaymentMethod(
        circleId: String,
        paymentMethodId: String
    ): Either<DomainError, Unit> {
        application
        return try {
            circlesApi.updatePaymentMethod(
                circleId = circleId,
                circlesUpdatePaymentMethodInput = CirclesUpdatePaymentMethodInput(paymentMethodId = paymentMethodId)
            )
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun fetchMaximumMembersResponse(): Either<DomainError, CirclesMaximumMembersNumResponse> {
        application
        return try {
            // Returns the whole response. getMaximumMembersNum below calls the same endpoint and
            // unwraps only maximumMembersNum.
            value(circlesApi.getMaximumMembersNum())
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun addMembers(
        circleId: String,
        pin: String,
        members: List<Pair<String, String>>
    ): Either<DomainError, List<CirclesMemberAdded>> {
        application
        return try {
            val membersInput = members.map { CirclesMemberInput(it.first, it.second) }
            val result = circlesApi.inviteMembers(
                circleId = circleId,
                circlesInviteMembersInput = CirclesInviteMembersInput(pin = pin, members = membersInput),
            )
            // A null nonSetelUsers becomes an empty list, so callers never receive null. Each
            // entry keeps only fullName and phone, with phone renamed to phoneNumber. For example,
            // two entries in nonSetelUsers yield two CirclesMemberAdded in the same order.
            value(result.nonSetelUsers?.map {
                CirclesMemberAdded(
                    fullName = it.fullName,
                    phoneNumber = it.phone,
                )
            } ?: listOf())
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun getMaximumMembersNum(): Either<DomainError, Int> {
        application
        return try {
            val result = circlesApi.getMaximumMembersNum()
            value(result.maximumMembersNum)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun createAccount(
        createAccountInput: CircleCreateAccountInput
    ): Either<DomainError, Unit> {
        application
        return try {
            // The caller builds the whole CircleCreateAccountInput, and it is forwarded untouched.
            // Any response body is dropped in favour of Unit.
            circlesApi.createAccount(createAccountInput)
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun cancelPendingAccount(memberId: String): Either<DomainError, Unit> {
        application
        return try {
            circlesApi.cancelPendingAccount(memberId)
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    /**
     * Maps an HTTP failure to an [DomainError.ApiError], parsing the error body as [errorClass]
     * when present; unparseable bodies are reported and mapped by status code.
     */
    private fun <T> httpError(
        e: HttpException,
        errorClass: KClass<out BackendTypedError>
    ): Either<DomainError, T> {
        // The HTTP status drives the fallback mapping in the catch block below.
        val code = e.code()
        // A null exception message is replaced with an empty string, so every ApiError built here
        // has a non-null message.
        val message = e.message ?: ""
        // The error body is read into a string once, before the try. An exception while reading it
        // is therefore not mapped here and leaves the public method as a throw, because it is
        // raised inside that method's catch clause.
        val jsonString = e.response()?.errorBody()?.string()
        return try {
            // When there is no response or no error body, the result is an ApiError with no parsed
            // payload. No parsing is attempted, so the catch below is never reached on this path.
            if (jsonString == null) {
                error(DomainError.ApiError<BackendTypedError>(code, message))
            } else {
                // jsonConverter is inherited from BaseNetworkService. The parsed object becomes
                // the third ApiError argument, with its type chosen by errorClass.
                error(
                    DomainError.ApiError<BackendTypedError>(
                        code, message, jsonConverter.fromJson(jsonString, errorClass.java)
                    )
                )
            }
        } catch (e: Exception) {
            // Only parse failures of type JsonSyntaxException are reported, with status, message and raw body as
            // keys. Any other exception from parsing goes unreported and maps to a system error
            // below.
            val isExpectedException = e is JsonSyntaxException
            if (isExpectedException) {
                CrashReporter.configure {
                    key("code", code)
                    key("message", message)
                    key("body", jsonString.orEmpty())
                }
                CrashReporter.logException(e)
            }
            error(
                when (code) {
                    // Status 401 maps to a NetworkException wrapping a new
                    // ExpiredSecurityTokenException, whatever the parse threw. An unauthorised
                    // response with an unreadable body thus lands in the same category that
                    // networkError uses for ExpiredSecurityTokenException.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(
                        ExpiredSecurityTokenException()
                    )
                    else -> if (isExpectedException) {
                        // A JsonSyntaxException on status 200 becomes a SystemException, while any
                        // other status keeps its code and message in an ApiError without a parsed
                        // body. For example, a 404 whose body throws JsonSyntaxException gives
                        // ApiError(404, message, null).
                        if (code == HttpURLConnection.HTTP_OK) {
                            DomainError.SystemException(e)
                        } else {
                            DomainError.ApiError(code, message, null)
                        }
                    } else {
                        // This e is the parsing exception caught above, which shadows the
                        // HttpException parameter. SystemException therefore carries the parse
                        // failure, not the HTTP error.
                        DomainError.SystemException(e)
                    }
                }
            )
        }
    }

    /** Connectivity and TLS failures become network errors, anything else a system error. */
    private fun networkError(e: Exception) =
        when (e) {
            is NoNetworkException,
            is ExpiredSecurityTokenException,
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException,
            is SocketException,
            is SSLHandshakeException,
            is SSLPeerUnverifiedException -> {
                // ConnectException is a subclass of SocketException, so listing both does not
                // change which inputs land here. For example, an UnknownHostException from a
                // failed host lookup becomes a NetworkException.
                DomainError.NetworkException(e)
            }
            else -> {
                // Every exception type not listed above ends here, such as an
                // IllegalStateException thrown while converting a response in a public method's
                // try block.
                DomainError.SystemException(e)
            }
        }
}
