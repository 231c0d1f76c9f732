/*
 * Sends badge requests through BadgesApi and turns every outcome into an Either holding either a
 * DomainError or the response. The four public calls share one shape. Each reads application and
 * jsonConverter, runs the API call inside a try and wraps success with value. It then routes
 * HttpException to httpFailure, rethrows CancellationException and classifies any other Exception
 * with networkError. httpFailure tries to parse the HTTP error body into SetelStandardError and
 * falls back on status-code rules when parsing throws. submitVerification first builds a multipart
 * body from text fields and JPEG images.
 */
package com.alsaria.zap.data.datasource

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.network.services.BaseNetworkService
import com.alsaria.zap.utils.ErrorBodyParser
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass
import my.setel.client.api.rewards.BadgesApi
import my.setel.client.model.rewards.EnrollBadgeDYInputDto
import my.setel.client.model.rewards.ListUserBadgesResponse
import my.setel.client.model.rewards.SubmitVerificationResponseDto
import my.setel.client.model.rewards.UserBadgeDto
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class BadgesRemoteDataSource
@Inject
constructor(
    private val badgesApi: BadgesApi,
) : BaseNetworkService(), BadgeDataSource {

    override suspend fun submitVerification(
        badgeId: String,
        strings: Map<String, String>,
        images: Map<String, ByteArray>
    ): Either<DomainError, SubmitVerificationResponseDto> {
        // The type httpFailure tries to parse the error body into; the same class is used by every
        // call here.
        val errorClass = SetelStandardError::class
        // reading application runs outside the try, so anything it throws reaches the caller instead
        // of being wrapped in Either.
        application
        // Captured before the try so the HttpException branch can hand the parser to httpFailure.
        val errorBodyParser = jsonConverter

        return try {
            val parts = mutableListOf<MultipartBody.Part>()

            // add string fields
            val textMediaType = "text/plain".toMediaTypeOrNull()
            // Each text entry becomes one form part named by its key, with no filename and a
            // text/plain body; the key comes from the same map, so the lookup finds its value.
            strings.keys.forEach { name ->
                parts.add(
                    MultipartBody.Part.createFormData(
                        name,
                        null,
                        strings[name]!!.toRequestBody(textMediaType)
                    )
                )
            }

            // add file fields
            val imgMediaType = "image/jpeg".toMediaTypeOrNull()
            // Each image becomes a JPEG part whose filename is its key plus ".jpg", so the key
            // "front" gives a part named "front" with filename "front.jpg".
            images.keys.forEach { filename ->
                parts.add(
                    MultipartBody.Part.createFormData(
                        filename,
                        "$filename.jpg",
                        images[filename]!!.toRequestBody(imgMediaType)
                    )
                )
            }

            // Parts go out in the order they were added: all text fields first, then all images.
            val response = badgesApi.verifyBadge(badgeId, parts)
            value(response)
        } catch (e: HttpException) {
            httpFailure(e, errorBodyParser, errorClass)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun enrollToBadge(
        badgeId: String,
        enrollBadgeDYInputDto: EnrollBadgeDYInputDto
    ): Either<DomainError, Unit> {
        val errorClass = SetelStandardError::class
        application
        val errorBodyParser = jsonConverter
        return try {
            // The response is ignored; reaching the next line without an exception is what counts
            // as success.
            badgesApi.enrollToBadge(badgeId, enrollBadgeDYInputDto)
            value(Unit)
        } catch (e: HttpException) {
            httpFailure(e, errorBodyParser, errorClass)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    override suspend fun getUserBadges(): Either<DomainError, ListUserBadgesResponse> {
        val errorClass = SetelStandardError::class
        application
        val errorBodyParser = jsonConverter
        return try {
            value(badgesApi.getBadgesList())
        } catch (e: HttpException) {
            httpFailure(e, errorBodyParser, errorClass)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    // badgePeriodIndex is passed to the API unchanged, including when it is null.
    override suspend fun getBadge(badgeId: String, badgePeriodIndex: Int?): Either<DomainError, UserBadgeDto> {
        val errorClass = SetelStandardError::class
        application
        val errorBodyParser = jsonConverter
        return try {
            value(badgesApi.getBadge(badgeId, badgePeriodIndex))
        } catch (e: HttpException) {
            httpFailure(e, errorBodyParser, errorClass)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(networkError(e))
        }
    }

    private fun <T> httpFailure(
        e: HttpException,
        errorBodyParser: ErrorBodyParser,
        errorClass: KClass<SetelStandardError>
    ): Either<DomainError, T> {
        // The status code and message are kept so the fallback rules below can still use them if
        // parsing fails.
        val httpCode = e.code()
        val message = e.message ?: ""
        // The error body is null when the exception carries no response or the response has no
        // error body; in that case no parsing is attempted.
        val errorBodyString = e.response()
            ?.errorBody()
            ?.string()
        return try {
            error(
                errorBodyString?.let { body ->
                    val errorData = errorBodyParser.fromJson(
                        body,
                        errorClass.java
                    )
                    // A body that parses successfully is attached to the ApiError; without a body,
                    // the ApiError carries only the code and message.
                    DomainError.ApiError(httpCode, message, errorData)
                } ?: DomainError.ApiError(httpCode, message)
            )
        } catch (jsonParseException: Exception) {
            // JsonSyntaxException is the Gson exception type imported here. Only a failure of that type is
            // reported to CrashReporter, with the status code, message and raw body attached as
            // keys. Any other exception from parsing is converted without being reported.
            val isJsonError = jsonParseException is JsonSyntaxException
            if (isJsonError) {
                CrashReporter.configure {
                    key("httpCode", httpCode)
                    key("message", message)
                    key("errorBody", errorBodyString ?: "")
                }
                CrashReporter.logException(jsonParseException)
            }
            error(
                when {
                    // When parsing throws, a 401 always becomes an expired-token NetworkException,
                    // whatever the exception type. A 500 with malformed JSON gives ApiError(500,
                    // message, null), and a non-Gson failure on a 500 gives SystemException.
                    httpCode == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    isJsonError && httpCode != 200 -> DomainError.ApiError(httpCode, message, null)
                    else -> DomainError.SystemException(jsonParseException)
                }
            )
        }
    }

    // Only these connectivity, host, timeout, socket and TLS failures, plus the two app
    // exceptions, become NetworkException. Every other exception becomes SystemException, so a new
    // transport failure type is treated as a system error until it is added here.
    private fun networkError(e: Exception): DomainError =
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
}
