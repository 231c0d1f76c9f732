/*
 * Wraps the ExperienceApi endpoints for preferences, AlroVio, NBA cards, top-up configuration and
 * campaign engagement, returning each outcome as an Either. The four override methods each carry
 * their own copy of the try/catch error mapping. prefetch and submitDecision go through the
 * private inline request, which holds the same mapping. Successful preferences and top-up results
 * are kept in two MutableStateFlows that callers observe read-only, and fetch fills both in
 * sequence. Coroutine cancellation is rethrown at both levels of every mapping rather than turned
 * into an error value.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetworkLogger
import com.alsaria.zap.model.error
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.model.experience.PreferenceKey
import com.alsaria.zap.model.value
import app.network.providers.PreferencesApi
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import my.setel.client.api.experience.ExperienceApi
import my.setel.client.model.experience.PersonalisedNBADto
import my.setel.client.model.experience.UpdatePreferenceDto
import my.setel.client.model.experience.UserPreferencesResponseDto
import my.setel.client.model.experience.AlroVioDto
import my.setel.client.model.experience.CampaignEngagementInput
import domain.TopupConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Calls ExperienceApi and turns every outcome into an Either. The result is either the response
 * DTO, or a DomainError classified as ApiError, NetworkException or SystemException. Each method
 * repeats the same error mapping (request holds it for the later calls), so a change to one must be
 * copied to all of them.
 */
class ExperienceRemoteRepository @Inject constructor(
    private val experienceApi: ExperienceApi,
) : BaseNetworkService(), PreferencesApi {

    override suspend fun getPreferences(): Either<DomainError, UserPreferencesResponseDto> {
        application
        // jsonConverter is read once before the call and is used only if an HTTP error body has to
        // be parsed.
        val converter = jsonConverter
        // The try is the returned expression: every branch ends in value(...) or error(...), so
        // failures come back as values and only a CancellationException escapes.
        return try {
            val result = experienceApi.getPreferences()
            // value(...) builds the success side of the Either; the catch blocks build the failure
            // side with error(...).
            value(result)
        } catch (e: HttpException) {
            // HttpException is caught before the generic Exception handler, so every non-2xx
            // response takes this path and not the network classification below.
            val errStatusCode = e.code()
            // A null message becomes an empty string, so ApiError always receives non-null text.
            val errMessage = e.message ?: ""
            // The body is read into a string once and kept, so the same text is both parsed below
            // and passed to the crash logger. It is null when the response or its error body is
            // absent.
            val errB = e.response()?.errorBody()?.string()
            try {
                when (errB) {
                    // With no body there is nothing to parse, so the ApiError carries only the
                    // status code and message, with no typed error.
                    null -> error(DomainError.ApiError(errStatusCode, errMessage))
                    else -> error(
                        DomainError.ApiError(
                            httpCode = errStatusCode,
                            httpMessage = errMessage,
                            error = converter.fromJson(errB, SetelStandardError::class.java),
                        ),
                    )
                }
            } catch (e: CancellationException) {
                // This must come before the generic catch, because CancellationException is an
                // Exception; without it, cancelling the coroutine would be reported as a
                // SystemException.
                throw e
            } catch (e: Exception) {
                // Only JsonSyntaxException failures are sent to CrashReporter. Other exceptions raised while
                // building the error are turned into a result without being logged.
                val errorBodyParseError = e is JsonSyntaxException
                if (errorBodyParseError) {
                    // CrashReporter is configured with the status, message and raw body before
                    // logException runs, so that context is set when the parse failure is logged.
                    CrashReporter.configure(eitherNetworkLogger(errStatusCode, errMessage, errB))
                    CrashReporter.logException(e)
                }
                val error = when {
                    // The 401 check comes first, so it wins even over a parse failure. For
                    // example, a 401 whose body is not JSON is logged and then returned as
                    // NetworkException(ExpiredSecurityTokenException) rather than as ApiError.
                    errStatusCode == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // A conversion failure of type JsonSyntaxException on a non-200 status still gives the caller
                    // an ApiError with its code and message, only without a typed error. Any other
                    // failure falls through to SystemException.
                    errorBodyParseError && errStatusCode != 200 -> DomainError.ApiError(errStatusCode, errMessage, null)
                    else -> DomainError.SystemException(e)
                }
                error(error)
            }
        } catch (e: CancellationException) {
            // Rethrown for the same reason as the inner handler: the outer catch would otherwise
            // wrap cancellation in SystemException.
            throw e
        } catch (e: Exception) {
            // Matching is by instance, so subclasses of the listed types also count as
            // NetworkException. Any other failure, for example an IllegalStateException thrown
            // while the call runs, becomes SystemException.
            val error = when (e) {
                is NoNetworkException -> DomainError.NetworkException(e)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(e)
                is UnknownHostException -> DomainError.NetworkException(e)
                is ConnectException -> DomainError.NetworkException(e)
                is SocketTimeoutException -> DomainError.NetworkException(e)
                is SocketException -> DomainError.NetworkException(e)
                is SSLHandshakeException -> DomainError.NetworkException(e)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                else -> DomainError.SystemException(e)
            }
            error(error)
        }
    }

    override suspend fun setPreference(
        key: PreferenceKey,
        value: Any,
    ): Either<DomainError, UserPreferencesResponseDto> {
        application
        val converter = jsonConverter
        return try {
            // The DTO is built inside the try, so a failure while building it is mapped like any
            // other exception. key is sent as key.value, and value is passed through as it was
            // given.
            val param = UpdatePreferenceDto(
                key = key.value,
                value = value,
            )
            val result = experienceApi.updatePreference(param)
            value(result)
        } catch (e: HttpException) {
            val errStatusCode = e.code()
            val errMessage = e.message ?: ""
            val errB = e.response()?.errorBody()?.string()
            try {
                when (errB) {
                    null -> error(DomainError.ApiError(errStatusCode, errMessage))
                    else -> error(
                        DomainError.ApiError(
                            httpCode = errStatusCode,
                            httpMessage = errMessage,
                            error = converter.fromJson(errB, SetelStandardError::class.java),
                        ),
                    )
                }
            } catch (e: CancellationException) {
                // Same ordering rule as in getPreferences: cancellation is rethrown before the
                // generic catch can wrap it.
                throw e
            } catch (e: Exception) {
                // Only a JsonSyntaxException counts as a body parse failure. Any other exception
                // raised while building the ApiError skips logging.
                val errorBodyParseError = e is JsonSyntaxException
                if (errorBodyParseError) {
                    CrashReporter.configure(eitherNetworkLogger(errStatusCode, errMessage, errB))
                    CrashReporter.logException(e)
                }
                val error = when {
                    errStatusCode == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: status 503 with a malformed body is logged and then returned as
                    // ApiError(503, message, null). Status 404 with a failure other than
                    // JsonSyntaxException is not logged and becomes SystemException.
                    errorBodyParseError && errStatusCode != 200 -> DomainError.ApiError(errStatusCode, errMessage, null)
                    else -> DomainError.SystemException(e)
                }
                error(error)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The same classification as in getPreferences; a socket reset during the update, for
            // instance, yields NetworkException, not ApiError.
            val error = when (e) {
                is NoNetworkException -> DomainError.NetworkException(e)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(e)
                is UnknownHostException -> DomainError.NetworkException(e)
                is ConnectException -> DomainError.NetworkException(e)
                is SocketTimeoutException -> DomainError.NetworkException(e)
                is SocketException -> DomainError.NetworkException(e)
                is SSLHandshakeException -> DomainError.NetworkException(e)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                else -> DomainError.SystemException(e)
            }
            error(error)
        }
    }

    override suspend fun getAlroVio(userCreatedAt: String): Either<DomainError, AlroVioDto> {
        application
        val converter = jsonConverter
        return try {
            // userCreatedAt is forwarded unchanged to userGetPersonalizedVideo. Apart from that
            // call, the method follows the mapping in getPreferences line for line.
            val result = experienceApi.userGetPersonalizedVideo(userCreatedAt)
            value(result)
        } catch (e: HttpException) {
            val errStatusCode = e.code()
            val errMessage = e.message ?: ""
            val errB = e.response()?.errorBody()?.string()
            try {
                when (errB) {
                    null -> error(DomainError.ApiError(errStatusCode, errMessage))
                    else -> error(
                        DomainError.ApiError(
                            httpCode = errStatusCode,
                            httpMessage = errMessage,
                            error = converter.fromJson(errB, SetelStandardError::class.java),
                        ),
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val errorBodyParseError = e is JsonSyntaxException
                if (errorBodyParseError) {
                    CrashReporter.configure(eitherNetworkLogger(errStatusCode, errMessage, errB))
                    CrashReporter.logException(e)
                }
                // Example: status 500 with a body that fails with JsonSyntaxException gives
                // ApiError(500, message, null). If the HttpException itself reports status 200,
                // the same failure falls through to SystemException.
                val error = when {
                    errStatusCode == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    errorBodyParseError && errStatusCode != 200 -> DomainError.ApiError(errStatusCode, errMessage, null)
                    else -> DomainError.SystemException(e)
                }
                error(error)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val error = when (e) {
                is NoNetworkException -> DomainError.NetworkException(e)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(e)
                is UnknownHostException -> DomainError.NetworkException(e)
                is ConnectException -> DomainError.NetworkException(e)
                is SocketTimeoutException -> DomainError.NetworkException(e)
                is SocketException -> DomainError.NetworkException(e)
                is SSLHandshakeException -> DomainError.NetworkException(e)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                else -> DomainError.SystemException(e)
            }
            error(error)
        }
    }

    /**
     * userCreatedAt is forwarded unchanged, and errors are mapped the same way as in
     * getAlroVio.
     */
    override suspend fun getPersonalisedNba(userCreatedAt: String): Either<DomainError, PersonalisedNBADto> {
        application
        val converter = jsonConverter
        return try {
            // The call's DTO is returned as it is; nothing is stored, unlike the results of
            // loadPreferences and prefetch.
            val result = experienceApi.userGetNBACards(userCreatedAt)
            value(result)
        } catch (e: HttpException) {
            val errStatusCode = e.code()
            val errMessage = e.message ?: ""
            val errB = e.response()?.errorBody()?.string()
            try {
                when (errB) {
                    null -> error(DomainError.ApiError(errStatusCode, errMessage))
                    else -> error(
                        DomainError.ApiError(
                            httpCode = errStatusCode,
                            httpMessage = errMessage,
                            error = converter.fromJson(errB, SetelStandardError::class.java),
                        ),
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val errorBodyParseError = e is JsonSyntaxException
                if (errorBodyParseError) {
                    CrashReporter.configure(eitherNetworkLogger(errStatusCode, errMessage, errB))
                    CrashReporter.logException(e)
                }
                val error = when {
                    // As in the other methods, a 401 always maps to an expired token here, whether
                    // the failure came from parsing or from something else.
                    errStatusCode == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    errorBodyParseError && errStatusCode != 200 -> DomainError.ApiError(errStatusCode, errMessage, null)
                    else -> DomainError.SystemException(e)
                }
                error(error)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any failure that is not an HttpException and not cancellation ends here. Only the
            // listed network and TLS types become NetworkException.
            val error = when (e) {
                is NoNetworkException -> DomainError.NetworkException(e)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(e)
                is UnknownHostException -> DomainError.NetworkException(e)
                is ConnectException -> DomainError.NetworkException(e)
                is SocketTimeoutException -> DomainError.NetworkException(e)
                is SocketException -> DomainError.NetworkException(e)
                is SSLHandshakeException -> DomainError.NetworkException(e)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                else -> DomainError.SystemException(e)
            }
            error(error)
        }
    }

    /**
     * Starts as null. In this class only loadPreferences writes it, through onValue.
     */
    private val preferences = MutableStateFlow<UserPreferencesResponseDto?>(null)
    /**
     * Starts as null and is written only by prefetch. The function topupConfig() shares this name;
     * Kotlin keeps property and function names apart, so the function returns this flow.
     */
    private val topupConfig = MutableStateFlow<TopupConfig?>(null)

    /**
     * The user's preferences as last loaded; null until loadPreferences or fetch has read them.
     */
    fun experiencePreferences(): StateFlow<UserPreferencesResponseDto?> = preferences

    /**
     * The top-up configuration as last loaded; null until prefetch or fetch has read it.
     */
    fun topupConfig(): StateFlow<TopupConfig?> = topupConfig

    /**
     * Reads the preferences and keeps them; a failure leaves the last ones in place.
     */
    suspend fun loadPreferences(): Either<DomainError, UserPreferencesResponseDto> =
        getPreferences().onValue { preferences.value = it }

    /**
     * Reads the top-up configuration ahead of the screen and keeps it; a failure leaves the last one
     * in place.
     */
    suspend fun prefetch(): Either<DomainError, TopupConfig> =
        request { experienceApi.userGetTopupConfig() }.onValue { topupConfig.value = it }

    /**
     * Reads both the preferences and the top-up configuration.
     */
    suspend fun fetch() {
        // The two loads run one after the other: preferences first, then the top-up config. Both
        // results are discarded, and errors come back as values, so a failed first load does not
        // stop the second. Only a rethrown cancellation ends fetch early.
        loadPreferences()
        prefetch()
    }

    /**
     * decisionId is wrapped in CampaignEngagementInput and sent. The outcome goes only to the
     * caller, and neither StateFlow is touched.
     */
    suspend fun submitDecision(decisionId: String): Either<DomainError, Unit> =
        request { experienceApi.submitCampaignEngagement(CampaignEngagementInput(decisionId)) }

    /**
     * Runs [block] with the error mapping of the calls above.
     */
    private suspend inline fun <T> request(block: () -> T): Either<DomainError, T> {
        // Same setup as the override methods: the converter is captured before block runs, for use
        // if an error body must be parsed.
        application
        val converter = jsonConverter
        return try {
            // block runs inside the try, so an HttpException or any other failure it throws is
            // mapped exactly as in the override methods. Because request is inline, block is
            // inlined into its suspend caller, which lets the lambdas call suspend API methods.
            value(block())
        } catch (e: HttpException) {
            val errStatusCode = e.code()
            val errMessage = e.message ?: ""
            val errB = e.response()?.errorBody()?.string()
            try {
                when (errB) {
                    null -> error(DomainError.ApiError(errStatusCode, errMessage))
                    else -> error(
                        DomainError.ApiError(
                            httpCode = errStatusCode,
                            httpMessage = errMessage,
                            error = converter.fromJson(errB, SetelStandardError::class.java),
                        ),
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation raised while the error is being mapped is rethrown here, before the
                // generic catch below can catch it.
                throw e
            } catch (e: Exception) {
                val errorBodyParseError = e is JsonSyntaxException
                if (errorBodyParseError) {
                    CrashReporter.configure(eitherNetworkLogger(errStatusCode, errMessage, errB))
                    CrashReporter.logException(e)
                }
                val error = when {
                    // For prefetch, a 401 surfaces as
                    // NetworkException(ExpiredSecurityTokenException) and topupConfig keeps its
                    // previous value.
                    errStatusCode == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    errorBodyParseError && errStatusCode != 200 -> DomainError.ApiError(errStatusCode, errMessage, null)
                    else -> DomainError.SystemException(e)
                }
                error(error)
            }
        } catch (e: CancellationException) {
            // Cancellation from block itself is rethrown here, so a cancelled prefetch or
            // submitDecision stops rather than returning an error.
            throw e
        } catch (e: Exception) {
            // The same type list as the override methods. A change to one list has to be repeated
            // in all five copies to keep the results consistent.
            val error = when (e) {
                is NoNetworkException -> DomainError.NetworkException(e)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(e)
                is UnknownHostException -> DomainError.NetworkException(e)
                is ConnectException -> DomainError.NetworkException(e)
                is SocketTimeoutException -> DomainError.NetworkException(e)
                is SocketException -> DomainError.NetworkException(e)
                is SSLHandshakeException -> DomainError.NetworkException(e)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                else -> DomainError.SystemException(e)
            }
            error(error)
        }
    }
}
