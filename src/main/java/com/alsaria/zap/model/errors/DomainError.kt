/*
 * Gathers every failure the app reports into one sealed hierarchy: backend HTTP errors with an
 * optional typed body, view or resource messages, network and system throwables, and an unknown
 * case. Each subtype derives errorCode and errorMessage from its own data, falling back to the
 * HTTP status or message when the body lacks a field. Network errors also map their throwable to a
 * string resource.
 */
package com.alsaria.zap.model.errors

import androidx.annotation.StringRes
import com.alsaria.zap.R
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

sealed class DomainError : DomainErrorInterface {
    data class ApiError<T : BackendTypedError>(
        val httpCode: Int,
        val httpMessage: String,
        val error: T? = null,
    ) :
        DomainError() {
        /**
         * Only SetelStandardError and CirclesInvitationError supply their own code; any other
         * body, or none, gives the HTTP status as text.
         */
        override val errorCode: String
            get() {
                return when (error) {
                    is SetelStandardError -> {
                        // Tries errorCode, then statusCode, then the HTTP status, so a body with
                        // both null on a 404 gives "404".
                        error.errorCode ?: error.statusCode ?: httpCode.toString()
                    }
                    is CirclesInvitationError -> {
                        error.errorCode ?: httpCode.toString()
                    }
                    else -> {
                        httpCode.toString()
                    }
                }
            }
        /**
         * Four body types may supply the message; a null message, another body type or no body
         * falls back to httpMessage.
         */
        override val errorMessage: String
            get() {
                return when (error) {
                    is SetelStandardError -> {
                        error.message ?: httpMessage
                    }
                    is AccountServiceError -> {
                        error.message ?: httpMessage
                    }
                    is SearchLoyaltyCardError -> {
                        error.message ?: httpMessage
                    }
                   is CustomerChargeLimitError -> {
                        error.message ?: httpMessage
                    }
                    else -> {
                        httpMessage
                    }
                }
            }
        val errorName: String
            get() = when (error) {
                is SetelStandardError -> {
                    // Takes the first non-null of code, error and name before falling back to
                    // httpMessage.
                    error.code ?: error.error ?: error.name ?: httpMessage
                }
                else -> {
                    httpMessage
                }
            }
    }

    data class StringError(val viewError: ViewError) : DomainError() {
        override val errorCode: String
            get() = ERRORCODE_STRING
        /**
         * A resource error yields only the numeric id as text, not the resolved string.
         */
        override val errorMessage: String
            get() = when (viewError) {
                is ViewError.ResourceError -> viewError.resId.toString()
                is ViewError.StringError -> viewError.error
            }
    }

    /**
     * The code is the string resource id itself rather than one of the fixed negative codes, and
     * the message is a fixed label.
     */
    data class ResourceError(@StringRes val resId: Int) : DomainError() {
        override val errorCode: String
            get() = resId.toString()
        override val errorMessage: String
            get() = "Resource Error"
    }


    data class NetworkException(val throwable: Throwable) : DomainError() {
        /**
         * These flags are set once at construction; isSocketError is also true for a
         * ConnectException, which subclasses SocketException.
         */
        val isOffline = throwable is UnknownHostException
        val isConnectionTimedOut = throwable is ConnectException
        val isSocketTimedOut = throwable is SocketTimeoutException
        val isSocketError = throwable is SocketException
        val isExpiredSession = throwable is ExpiredSecurityTokenException

        /**
         * The first matching branch wins, so ConnectException must stay above SocketException to
         * keep its own code; reading the code for any throwable not listed makes error() throw
         * IllegalStateException.
         */
        override val errorCode: String
            get() = when (throwable) {
                is NoNetworkException -> ERRORCODE_NETWORK_NO_NETWORK
                is ExpiredSecurityTokenException -> ERRORCODE_NETWORK_EXPIRED_SECURITY_TOKEN
                is UnknownHostException -> ERRORCODE_NETWORK_DNS
                is ConnectException -> ERRORCODE_NETWORK_CONNECTION_TIMED_OUT
                is SocketTimeoutException -> ERRORCODE_NETWORK_SOCKET_TIMED_OUT
                is SocketException -> ERRORCODE_NETWORK_SOCKET
                is SSLHandshakeException -> ERRORCODE_NETWORK_SSL_HANDSHAKE
                is SSLPeerUnverifiedException -> ERRORCODE_NETWORK_SSL_PEER_UNVERIFIED
                else -> error("unexpected: $throwable")
            }
        /**
         * Uses the throwable's class name, or an empty string for classes with no canonical name,
         * such as anonymous ones.
         */
        override val errorMessage: String
            get() = throwable::class.java.canonicalName ?: ""

        /**
         * Both SSL failures share one message resource while keeping separate codes; unlisted
         * throwables throw here just as in errorCode.
         */
        @get:StringRes
        val errorResource: Int
            get() = when (throwable) {
                is NoNetworkException -> R.string.error_no_network
                is ExpiredSecurityTokenException -> R.string.error_expired_token
                is UnknownHostException -> R.string.error_offline
                is ConnectException -> R.string.error_connection_timed_out
                is SocketTimeoutException -> R.string.error_socket_timed_out
                is SocketException -> R.string.error_socket_error
                is SSLHandshakeException -> R.string.error_ssl_handshake
                is SSLPeerUnverifiedException -> R.string.error_ssl_handshake
                else -> error("unexpected: $throwable")
            }
    }

    data class SystemException(val throwable: Throwable) : DomainError() {
        override val errorCode: String
            get() = ERRORCODE_SYSTEM
        /**
         * A null message becomes the text "null" here.
         */
        override val errorMessage: String
            get() = throwable.message.toString()
    }

    /**
     * Singleton with no cause; it shares ERRORCODE_SYSTEM with SystemException and has an empty
     * message.
     */
    data object UnknownError : DomainError() {
        override val errorCode: String = ERRORCODE_SYSTEM
        override val errorMessage: String = ""
    }
}
