/*
 * Runs a suspending download and returns an Either holding the response body on success, or a
 * DomainError chosen from whatever was thrown. For HTTP failures it tries to parse the error body
 * as a SetelStandardError with jsonConverter. If that parse fails, it logs the failure and picks a
 * fallback error. Cancellation is rethrown rather than wrapped.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.model.value
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import my.setel.client.api.download.DownloadFileApi
import okhttp3.ResponseBody
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class DownloadFileService @Inject constructor(private val downloadApi: DownloadFileApi) : BaseNetworkService() {

    suspend fun download(url: String): Either<DomainError, ResponseBody> {
        val errorClass = SetelStandardError::class
        application
        val parser = jsonConverter
        return try {
            value(downloadApi.downloadFile(url))
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // The body is read into a string once, before parsing, so the same text can be logged
            // if the parse fails.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    if (errorBody == null) {
                        DomainError.ApiError(code, message)
                    } else {
                        // fromJson can throw JsonSyntaxException here, and the inner catch below
                        // handles it.
                        DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java))
                    }
                )
            } catch (ex: Exception) {
                // The error body could not be parsed into the expected backend error
                val isParseError = ex is JsonSyntaxException
                if (isParseError) {
                    CrashReporter.logMessage("HTTP $code: $message, body: $errorBody")
                    CrashReporter.logException(ex)
                }
                error(
                    when {
                        // A 401 is checked first, so any failure while building its error is
                        // reported as an expired token, whatever the body held.
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        // Unparseable bodies keep the HTTP code and message without a parsed
                        // error; for example, a 500 with an HTML body becomes ApiError(500,
                        // message, null).
                        isParseError && code != 200 -> DomainError.ApiError(code, message, null)
                        else -> DomainError.SystemException(ex)
                    }
                )
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the generic catch
            // below would turn coroutine cancellation into a SystemException.
            throw e
        } catch (e: Exception) {
            // Connectivity and TLS failures are reported as network errors, anything else as a system error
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
}
