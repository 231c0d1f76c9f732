/*
 * Turns callback-based Zendesk Support and Chat SDK calls into suspend functions that return
 * Either<DomainError, T>, and forwards JWT, ticket-list and article queries to the injected
 * SupportDataSource. Each SDK-backed method switches to the background dispatcher, then suspends
 * in suspendCoroutine until something resumes the continuation. That is either a private
 * ZendeskCallback subclass resuming with Value or Failure, or the method itself resuming with
 * success. Every SDK access goes through providers()!! or provider()!!, so a null provider throws
 * NullPointerException out of the call instead of returning a Failure.
 */
package com.alsaria.zap.data.repo

import app.remote.api.ZendeskSupportApi
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.data.datasource.SupportDataSource
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.map
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import app.dispatch.DispatcherProvider
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import my.setel.client.model.zendesk.JwtTokenDto
import my.setel.client.model.zendesk.SupportArticleModel
import my.setel.client.model.zendesk.SupportTicketModel
import zendesk.chat.Chat
import zendesk.chat.ChatInfo
import zendesk.chat.ChatProvidersConfiguration
import zendesk.chat.VisitorInfo
import zendesk.chat.VisitorPath
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.UploadResponse

/**
 * A single shared instance holds no mutable state of its own, since all session state lives in the
 * Support and Chat SDK singletons.
 */
@Singleton
class ZendeskSupportRepository @Inject constructor(
    private val zendeskService: SupportDataSource,
    private val dispatchersProvider: DispatcherProvider,
) : ZendeskSupportApi {

    /**
     * Suspends until UploadAttachmentCallback resumes it with the upload token or an error; with
     * suspendCoroutine there is no timeout, so a callback that never fires leaves the caller
     * suspended.
     */
    override suspend fun uploadAttachment(filename: String, file: File, mimeType: String): Either<DomainError, String> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            suspendCoroutine { continuation ->
                Support.INSTANCE.provider()!!.uploadProvider()
                    .uploadAttachment(filename, file, mimeType, UploadAttachmentCallback(continuation))
            }
        }

    /**
     * FetchChatInfoCallback turns a successful but null ChatInfo into UnknownError, so a Value
     * here always carries a non-null ChatInfo.
     */
    override suspend fun getChatInfo(): Either<DomainError, ChatInfo> = withContext(dispatchersProvider.backgroundDispatcher) {
        suspendCoroutine { continuation ->
            Chat.INSTANCE.providers()!!.chatProvider().getChatInfo(FetchChatInfoCallback(continuation))
        }
    }

    /**
     * Returns Value(Unit) whenever providers() is non-null, whatever the SDK later does with the
     * path.
     */
    override suspend fun setVisitorPath(path: VisitorPath): Either<DomainError, Unit> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            suspendCoroutine { continuation ->
                // The SDK call is not awaited; success is reported right away.
                TrackVisitorPathCallback(continuation)
                Chat.INSTANCE.providers()!!.profileProvider()
                    .trackVisitorPath(path, null)
                continuation.resume(Either.Value(Unit))
            }
        }
    }

    override suspend fun setVisitorInfo(visitorInfo: VisitorInfo): Either<DomainError, Unit> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            suspendCoroutine { continuation ->
                val configuration = ChatProvidersConfiguration.builder()
                    .withVisitorInfo(visitorInfo).build()
                // The same visitorInfo is applied twice, in this order: first inside a newly built
                // ChatProvidersConfiguration set on Chat.INSTANCE, then directly through the
                // profile provider below.
                Chat.INSTANCE.setChatProvidersConfiguration(configuration)
                // The SDK call is not awaited; success is reported right away.
                SetVisitorInfoCallback(continuation)
                Chat.INSTANCE.providers()!!.profileProvider()
                    .setVisitorInfo(visitorInfo, null)
                continuation.resume(Either.Value(Unit))
            }
        }
    }

    /**
     * Resumes with the created request's id, or with an empty string if the SDK returns a Request
     * whose id is null, so callers cannot tell that case from a real id by the Either alone.
     */
    override suspend fun createTicket(createRequest: CreateRequest): Either<DomainError, String> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            suspendCoroutine { continuation ->
                Support.INSTANCE.provider()!!.requestProvider()
                    .createRequest(createRequest, CreateTicketCallback(continuation))
            }
        }
    }

    override suspend fun addChatTags(chatTags: List<ZendeskChatTag>): Either<DomainError, Unit> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            suspendCoroutine { continuation ->
                if (chatTags.isEmpty()) {
                    continuation.resume(Either.Value(Unit))
                } else {
                    // The SDK call is not awaited; success is reported right away.
                    AddVisitorTagsCallback(continuation)
                    Chat.INSTANCE.providers()!!.profileProvider().addVisitorTags(
                        chatTags.map { it.tag }.toList(),
                        null
                    )
                    continuation.resume(Either.Value(Unit))
                }
            }
        }

    override suspend fun removeChatTags(chatTags: List<ZendeskChatTag>): Either<DomainError, Unit> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            // As in addChatTags, an empty list skips the SDK entirely and reports success.
            suspendCoroutine { continuation ->
                if (chatTags.isEmpty()) {
                    continuation.resume(Either.Value(Unit))
                } else {
                    // The SDK call is not awaited; success is reported right away.
                    RemoveVisitorTagsCallback(continuation)
                    Chat.INSTANCE.providers()!!.profileProvider().removeVisitorTags(
                        chatTags.map { it.tag },
                        null
                    )
                    continuation.resume(Either.Value(Unit))
                }
            }
        }

    /**
     * Either.map unwraps the response's data field on success and passes a Failure through
     * untouched; data itself may be null, hence the nullable result type.
     */
    override suspend fun generateJwtToken(): Either<DomainError, JwtTokenDto?> {
        return zendeskService.generateJwtToken().map {
            it.data
        }
    }

    /**
     * Pure pass-through to the data source, with no dispatcher switch or mapping here.
     */
    override suspend fun getAllSupportTickets(): Either<DomainError, List<SupportTicketModel>> {
        return zendeskService.getAllSupportTickets()
    }

    /**
     * The locale string goes to the data source unchanged, and its Either result is returned as
     * is.
     */
    override suspend fun getCommonArticles(locale: String): Either<DomainError, List<SupportArticleModel>> {
        return zendeskService.getCommonArticles(locale)
    }

    /**
     * Unit callbacks share one error rule: a non-null ErrorResponse becomes SystemException
     * wrapping an Exception built from its reason, and a null one becomes UnknownError.
     */
    private class TrackVisitorPathCallback(private val continuation: Continuation<Either<DomainError, Unit>>) :
        ZendeskCallback<Void>() {
        override fun onSuccess(result: Void?) = continuation.resume(Either.Value(Unit))
        override fun onError(errorResponse: ErrorResponse?) = continuation.resume(
            Either.Failure(
                if (errorResponse != null) DomainError.SystemException(Exception(errorResponse.reason)) else DomainError.UnknownError
            )
        )
    }

    private class SetVisitorInfoCallback(private val continuation: Continuation<Either<DomainError, Unit>>) :
        ZendeskCallback<Void>() {
        override fun onSuccess(result: Void?) = continuation.resume(Either.Value(Unit))
        override fun onError(errorResponse: ErrorResponse?) = continuation.resume(
            Either.Failure(
                if (errorResponse != null) DomainError.SystemException(Exception(errorResponse.reason)) else DomainError.UnknownError
            )
        )
    }

    private class FetchChatInfoCallback(private val continuation: Continuation<Either<DomainError, ChatInfo>>) :
        ZendeskCallback<ChatInfo>() {
        /**
         * Success carries Value only when result is non-null; for example, onSuccess(null) resumes
         * with Failure(UnknownError), not Value(null).
         */
        override fun onSuccess(result: ChatInfo?) =
            result?.let { continuation.resume(Either.Value(result)) } ?: continuation.resume(
                Either.Failure(DomainError.UnknownError)
            )

        override fun onError(errorResponse: ErrorResponse?) = continuation.resume(
            Either.Failure(
                if (errorResponse != null) DomainError.SystemException(Exception(errorResponse.reason)) else DomainError.UnknownError
            )
        )
    }

    private class AddVisitorTagsCallback(private val continuation: Continuation<Either<DomainError, Unit>>) :
        ZendeskCallback<Void>() {
        override fun onSuccess(result: Void?) = continuation.resume(Either.Value(Unit))
        override fun onError(errorResponse: ErrorResponse?) = continuation.resume(
            Either.Failure(
                if (errorResponse != null) DomainError.SystemException(Exception(errorResponse.reason)) else DomainError.UnknownError
            )
        )
    }

    /**
     * Unlike the other callbacks, the error reason is wrapped in a plain Throwable rather than an
     * Exception.
     */
    private class CreateTicketCallback(private val continuation: Continuation<Either<DomainError, String>>) :
        ZendeskCallback<Request>() {
        /**
         * The parameter is declared non-null, so Kotlin's parameter check throws on a null Request
         * before any resume happens.
         */
        override fun onSuccess(createTicketResponse: Request) = continuation.resume(Either.Value(createTicketResponse.id ?: ""))
        override fun onError(errorResponse: ErrorResponse?) = continuation.resume(
            Either.Failure(
                if (errorResponse != null) DomainError.SystemException(Throwable(errorResponse.reason)) else DomainError.UnknownError
            )
        )
    }

    private class RemoveVisitorTagsCallback(private val continuation: Continuation<Either<DomainError, Unit>>) :
        ZendeskCallback<Void>() {
        override fun onSuccess(result: Void?) = continuation.resume(Either.Value(Unit))
        override fun onError(errorResponse: ErrorResponse?) = continuation.resume(
            Either.Failure(
                if (errorResponse != null) DomainError.SystemException(Exception(errorResponse.reason)) else DomainError.UnknownError
            )
        )
    }

    /**
     * Resumes with the token's string form, which the caller gets from uploadAttachment as its
     * Value.
     */
    private class UploadAttachmentCallback(private val continuation: Continuation<Either<DomainError, String>>) :
        ZendeskCallback<UploadResponse>() {
        override fun onSuccess(uploadResponse: UploadResponse) = continuation.resume(Either.Value(uploadResponse.token.toString()))
        /**
         * A continuation may be resumed only once, so the SDK must call exactly one of onSuccess
         * or onError once per upload.
         */
        override fun onError(errorResponse: ErrorResponse?) = continuation.resume(
            Either.Failure(
                if (errorResponse != null) DomainError.SystemException(Exception(errorResponse.reason)) else DomainError.UnknownError
            )
        )
    }
}
