/*
 * Implements FeedbackApi over the generated FeedbacksApi, fetching the feedback list for a
 * reference and submitting new feedback, with each result wrapped in an Either. Both methods run
 * the same error pipeline: a Retrofit HttpException body is parsed with the inherited
 * jsonConverter into a SetelStandardError, parse failures are reported and mapped by status code,
 * and other exceptions are split into network or system errors. Cancellation is caught in its own
 * clause ahead of the general one and rethrown. No state is shared between calls beyond the
 * injected client and the converter.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetworkLogger
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import app.network.providers.FeedbackApi

import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.cancellation.CancellationException

import my.setel.client.api.feedbacks.FeedbacksApi
import my.setel.client.model.feedbacks.CreateUserFeedbackInput
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.feedbacks.UserFeedback

import retrofit2.HttpException

/**
 * Implementing FeedbackApi lets this class be used wherever that interface is expected, while the
 * generated FeedbacksApi stays private.
 */
class FeedbacksService @Inject constructor(
    private val feedbacksApi: FeedbacksApi,
) : BaseNetworkService(), FeedbackApi {

    /**
     * Returns the feedback list for referenceId exactly as the API delivers it. No filtering
     * happens here, so an empty list comes back as a successful value.
     */
    override suspend fun getUserFeedbacks(referenceId: String): Either<DomainError, List<UserFeedback>> {
        application
        val parser = jsonConverter
        return try {
            // Any non-2xx status throws HttpException instead of returning, which sends control to
            // the body-parsing path below.
            val availability = feedbacksApi.getUserFeedbacks(referenceId)
            value(availability)
        } catch (exception: HttpException) {
            val code = exception.code()
            val message = exception.message ?: ""
            // Reading the body consumes it, so the string is captured once and reused for both the
            // parse and the crash log. It is null when Retrofit attached no error body.
            val rawBody = exception.response()?.errorBody()?.string()
            try {
                // Example: a 404 whose body parses into a SetelStandardError returns ApiError(404,
                // message, that error). With no body it returns ApiError(404, message) and skips
                // parsing entirely.
                val parsedError = when (rawBody) {
                    null -> DomainError.ApiError(
                        httpCode = code,
                        httpMessage = message,
                    )
                    else -> {
                        DomainError.ApiError(
                            httpCode = code,
                            httpMessage = message,
                            error = parser.fromJson(
                                rawBody,
                                SetelStandardError::class.java,
                            ) as BackendTypedError,
                        )
                    }
                }
                // At this point the status code is kept as is, including 401, because parsing did
                // not fail.
                error(parsedError)
            } catch (exception: Exception) {
                // Only JsonSyntaxException failures are reported, with code, message and raw body attached. Other
                // exceptions such as a failed cast are not reported.
                val isReportableError = exception is JsonSyntaxException
                if (isReportableError) {
                    CrashReporter.configure(
                        eitherNetworkLogger(
                            code = code,
                            message = message,
                            body = rawBody,
                        ),
                    )
                    CrashReporter.logException(exception)
                }

                when (code) {
                    // Any 401 whose body fails to parse, whether from bad JSON or from another
                    // exception, becomes an expired-token NetworkException. It returns
                    // immediately, ahead of the status checks below.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> return error(DomainError.NetworkException(throwable = ExpiredSecurityTokenException()))
                    else -> {
                        val domainError = when {
                            // An JsonSyntaxException failure on a non-200 code keeps the status as an ApiError.
                            // Other failures become SystemException.
                            isReportableError && code != HttpURLConnection.HTTP_OK -> {
                                DomainError.ApiError(
                                    httpCode = code,
                                    httpMessage = message,
                                    error = null,
                                )
                            }
                            else -> DomainError.SystemException(throwable = exception)
                        }
                        error(domainError)
                    }
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // DNS, refused-connection, timeout, socket and TLS failures map to NetworkException.
            // Anything not listed maps to SystemException.
            error(
                when (exception) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException,
                    -> DomainError.NetworkException(exception)
                    else -> DomainError.SystemException(exception)
                },
            )
        }
    }

    /**
     * Success carries Unit because the response is not used. The nullable feedback is passed
     * through unchanged, and npsRating is not range-checked here.
     */
    override suspend fun submitFeedback(
        topic: FeedbackTopicEnum,
        feedback: String?,
        npsRating: Int,
        referenceId: String,
    ): Either<DomainError, Unit> {
        application
        val parser = jsonConverter
        return try {
            // The arguments are passed by position, so their order must match the
            // CreateUserFeedbackInput constructor: topic, feedback, npsRating, then referenceId.
            val input = CreateUserFeedbackInput(
                topic,
                feedback,
                npsRating,
                referenceId,
            )
            // Whatever sendUserFeedbacks returns is discarded; only whether it throws matters.
            feedbacksApi.sendUserFeedbacks(input)
            value(Unit)
        } catch (exception: HttpException) {
            val code = exception.code()
            val message = exception.message ?: ""
            val rawBody = exception.response()?.errorBody()?.string()
            try {
                val parsedError = when (rawBody) {
                    null -> DomainError.ApiError(
                        httpCode = code,
                        httpMessage = message,
                    )
                    else -> {
                        DomainError.ApiError(
                            httpCode = code,
                            httpMessage = message,
                            error = parser.fromJson(
                                rawBody,
                                SetelStandardError::class.java,
                            ) as BackendTypedError,
                        )
                    }
                }
                // Reaching this line means the error body was absent or parsed cleanly, so the
                // caller sees the real status code.
                error(parsedError)
            } catch (exception: Exception) {
                // Same reporting rule as getUserFeedbacks: only JsonSyntaxException parse failures go to
                // CrashReporter.
                val isReportableError = exception is JsonSyntaxException
                if (isReportableError) {
                    CrashReporter.configure(
                        eitherNetworkLogger(
                            code = code,
                            message = message,
                            body = rawBody,
                        ),
                    )
                    CrashReporter.logException(exception)
                }

                when (code) {
                    // As in getUserFeedbacks, a failed parse on a 401 is reported to the caller as
                    // an expired security token.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> return error(DomainError.NetworkException(throwable = ExpiredSecurityTokenException()))
                    else -> {
                        val domainError = when {
                            // For example, a 422 whose body is not valid JSON gives ApiError(422,
                            // message) with a null error. The same failure under code 200 falls to
                            // SystemException.
                            isReportableError && code != HttpURLConnection.HTTP_OK -> {
                                DomainError.ApiError(
                                    httpCode = code,
                                    httpMessage = message,
                                    error = null,
                                )
                            }
                            else -> DomainError.SystemException(throwable = exception)
                        }
                        error(domainError)
                    }
                }
            }
        } catch (exception: CancellationException) {
            // Cancellation bypasses the Either so that the calling coroutine stops as requested.
            throw exception
        } catch (exception: Exception) {
            // Reached for exceptions other than HttpException and cancellation, such as failures
            // while the request is being sent.
            error(
                when (exception) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException,
                    -> DomainError.NetworkException(exception)
                    else -> DomainError.SystemException(exception)
                },
            )
        }
    }

}
