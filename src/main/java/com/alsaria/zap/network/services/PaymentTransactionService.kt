/*
 * Wraps the payment-transactions API so callers get transaction lists, single transactions and
 * timelines as an Either instead of exceptions. Every method that returns an Either uses the same
 * try block. A success is wrapped with value, and an HttpException goes to failure, which tries to
 * parse the error body. Cancellation is rethrown, and any other exception is sorted by keyFailure
 * into a network or system error. listTransactions alone returns the raw list and lets every
 * exception reach its caller.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetworkLogger
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.repo.ViewType
import com.alsaria.zap.utils.ErrorBodyParser

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.reflect.KClass

import my.setel.client.api.payments.PaymentTransactionsApi
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The two error-mapping helpers are private extensions, so every error from these calls is mapped
 * in this class.
 */
class PaymentTransactionService @Inject constructor(private val api: PaymentTransactionsApi) : BaseNetworkService() {

	/**
	 * This method has no try block, so HTTP, network and cancellation exceptions all propagate to
	 * the caller unchanged.
	 */
	suspend fun listTransactions(
		viewType: ViewType,
		perPage: Int,
		page: Int,
		fromDate: String? = null,
		toDate: String? = null,
		referenceType: String? = null,
	): List<IndexTransactionsDto> =
		api.indexTransactions(viewType.value, perPage, page, fromDate, toDate, referenceType)

	/**
	 * The last three filters go to the API by parameter name, so their order here need not match
	 * the API signature.
	 */
	suspend fun searchTransactions(
		viewType: ViewType,
		perPage: Int,
		page: Int,
		fromDate: String? = null,
		toDate: String? = null,
		referenceType: String? = null,
		isCircleTransaction: Boolean? = null,
		isProcessing: Boolean? = null,
		referenceId: String? = null
	): Either<DomainError, List<IndexTransactionsDto>> {
		val activeApplication = application
		// The inherited parser is read once, before the suspending call, and that same instance
		// decodes any error body afterwards.
		val activeJsonConverter = jsonConverter

		return try {
			value(api.indexTransactions(
				viewType.value,
				perPage,
				page,
				fromDate,
				toDate,
				referenceType,
				isCircleTransaction = isCircleTransaction,
				isProcessing = isProcessing,
				referenceId = referenceId
			))
		} catch (e: HttpException) {
			// Parses the body into a SetelStandardError; for example, a 401 whose body cannot be
			// parsed ends up as an expired-token network error.
			e.failure(activeJsonConverter, SetelStandardError::class)
		} catch (e: CancellationException) {
			// This catch must stay before the generic Exception branch; otherwise a cancelled
			// coroutine would be reported as a SystemException instead of stopping.
			throw e
		} catch (e: Exception) {
			e.keyFailure()
		}
	}

	suspend fun listTransactionsByReference(
		viewType: ViewType,
		perPage: Int,
		page: Int,
		referenceType: IndexTransactionsDto.ReferenceType
	): Either<DomainError, List<IndexTransactionsDto>> {
		val activeApplication = application
		val activeJsonConverter = jsonConverter

		return try {
			// Only referenceType is passed as a filter; the date and other filter parameters keep
			// their default values.
			value(api.indexTransactions(
				viewType.value,
				perPage,
				page,
				referenceType = referenceType.value
			))
		} catch (e: HttpException) {
			e.failure(activeJsonConverter, SetelStandardError::class)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			e.keyFailure()
		}
	}

	suspend fun listTransactionsByPaymentMethod(
		viewType: ViewType,
		perPage: Int,
		page: Int,
		paymentMethod: String?
	): Either<DomainError, List<IndexTransactionsDto>> {
		val activeApplication = application
		val activeJsonConverter = jsonConverter

		return try {
			// paymentMethod is forwarded exactly as given, including null.
			value(api.indexTransactions(
				viewType.value,
				perPage,
				page,
				paymentMethod = paymentMethod
			))
		} catch (e: HttpException) {
			e.failure(activeJsonConverter, SetelStandardError::class)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			e.keyFailure()
		}
	}

	suspend fun fetchTransaction(transactionId: String): Either<DomainError, TransactionDto> {
		val activeApplication = application
		val activeJsonConverter = jsonConverter

		return try {
			// transactionId goes straight into the request, and errors are mapped the same way as
			// for the list calls.
			value(api.readTransaction(transactionId))
		} catch (e: HttpException) {
			e.failure(activeJsonConverter, SetelStandardError::class)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			e.keyFailure()
		}
	}

	suspend fun fetchTimeline(
		orderId: String?,
		transactionId: String?
	): Either<DomainError, List<TimelineTransactionDto>> {
		val activeApplication = application
		val activeJsonConverter = jsonConverter

		return try {
			// Both ids are nullable and passed in order, so the caller decides which one
			// identifies the timeline.
			value(api.fetchTimeline(
				orderId,
				transactionId
			))
		} catch (e: HttpException) {
			e.failure(activeJsonConverter, SetelStandardError::class)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			e.keyFailure()
		}
	}

	suspend fun fetchMemberTransactions(
		memberId: String,
		perPage: Int,
		page: Int
	): Either<DomainError, List<IndexTransactionsDto>> {
		val activeApplication = application
		val activeJsonConverter = jsonConverter

		return try {
			// memberId selects the member, and paging works like the other list calls.
			value(api.indexMemberTransactions(
				memberId,
				perPage,
				page
			))
		} catch (e: HttpException) {
			e.failure(activeJsonConverter, SetelStandardError::class)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			e.keyFailure()
		}
	}

	/**
	 * Builds an ApiError from the status code, the message (empty if null) and, when a body
	 * exists, the parsed error. For example, a 422 with a JSON body gives ApiError(422, message,
	 * parsed). A 500 with no body gives ApiError(500, message) without a parsed error.
	 */
	@Suppress("ThrowsCount")
	private fun <T> HttpException.failure(
		mappedJsonConverter: ErrorBodyParser,
		mappedType: KClass<out BackendTypedError>
	): Either<DomainError, T> {
		val errorCode = code()
		val errorMessage = message ?: ""
		// The body is read into a string once and kept, because both parsing and the crash report
		// need it.
		val errorData = response()?.errorBody()?.string()

		return try {
			// The parse runs inside this try, so a body that cannot be mapped goes to the catch
			// below instead of escaping to the caller.
			error(
				errorData?.let { rawData ->
					DomainError.ApiError<BackendTypedError>(
						httpCode = errorCode,
						httpMessage = errorMessage,
						error = mappedJsonConverter.fromJson(
							rawData,
							mappedType.java
						)
					)
				} ?: DomainError.ApiError<BackendTypedError>(
					httpCode = errorCode,
					httpMessage = errorMessage
				)
			)
		} catch (exception: Exception) {
			// a malformed error body is reported together with the failed response
			if (exception is JsonSyntaxException) {
				// The raw status, message and body are attached before logging, so the crash
				// report shows which response could not be parsed. Only JsonSyntaxException failures are reported;
				// other exceptions fall through silently.
				CrashReporter.configure(eitherNetworkLogger(errorCode, errorMessage, errorData))
				CrashReporter.logException(exception)
			}

			// Fallback after the body could not be mapped. A 401 always becomes an expired-token
			// network error, whatever the parse failure was. Any other exception type, or a 200
			// status, becomes a SystemException. Only an JsonSyntaxException failure on a non-200 response keeps
			// the ApiError with its status and message and no data.
			error(
				if (errorCode == 401) DomainError.NetworkException(ExpiredSecurityTokenException())
				else if (exception !is JsonSyntaxException || errorCode == 200) {
					// For example, a 503 whose parse throws an IllegalStateException lands here
					// and keeps no status code.
					DomainError.SystemException(exception)
				} else {
					DomainError.ApiError(
						httpCode = errorCode,
						httpMessage = errorMessage,
						error = null
					)
				}
			)
		}
	}

	/**
	 * Connectivity, DNS, timeout and TLS failures, along with the app's no-network and
	 * expired-token exceptions, become NetworkException with the original exception kept. For
	 * example, a SocketTimeoutException becomes NetworkException(SocketTimeoutException).
	 */
	private fun <T> Exception.keyFailure(): Either<DomainError, T> =
		error(
			when (this) {
				is NoNetworkException,
				is ExpiredSecurityTokenException,
				is UnknownHostException,
				is ConnectException,
				is SocketTimeoutException,
				is SocketException,
				is SSLHandshakeException,
				is SSLPeerUnverifiedException -> DomainError.NetworkException(this)
				else -> {
					// Any other exception, such as an IllegalArgumentException, is wrapped
					// unchanged as a SystemException.
					DomainError.SystemException(this)
				}
			}
		)
}
