/*
 * Declares suspending support calls for live chat (visitor info and path, chat info, chat tags),
 * JWT generation, ticket creation with attachment upload, ticket listing and localized common
 * articles. Every call returns an Either holding either a DomainError or the result. Chat calls
 * take and return the chat library's own types, and createTicket takes the support library's
 * CreateRequest.
 */
package app.remote.api

import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.zendesk.JwtTokenDto
import my.setel.client.model.zendesk.SupportArticleModel
import my.setel.client.model.zendesk.SupportTicketModel
import java.io.File
import zendesk.chat.ChatInfo
import zendesk.chat.VisitorInfo
import zendesk.chat.VisitorPath
import zendesk.support.CreateRequest

interface ZendeskSupportApi {

    suspend fun setVisitorInfo(visitorInfo: VisitorInfo): Either<DomainError, Unit>

    suspend fun setVisitorPath(visitorPath: VisitorPath): Either<DomainError, Unit>

    suspend fun getChatInfo(): Either<DomainError, ChatInfo>

    /**
     * Adding and removing tags both take a list, so several tags can change in one call.
     */
    suspend fun addChatTags(chatTags: List<ZendeskChatTag>): Either<DomainError, Unit>

    suspend fun removeChatTags(chatTags: List<ZendeskChatTag>): Either<DomainError, Unit>

    /**
     * The success value is nullable, so a right-hand result may still carry no token.
     */
    suspend fun generateJwtToken(): Either<DomainError, JwtTokenDto?>

    suspend fun createTicket(createRequest: CreateRequest): Either<DomainError, String>

    /**
     * Success carries a String for the uploaded file.
     */
    suspend fun uploadAttachment(
        filename: String,
        file: File,
        mimeType: String
    ): Either<DomainError, String>

    suspend fun getAllSupportTickets(): Either<DomainError, List<SupportTicketModel>>

    /**
     * The locale string selects which language's articles are returned.
     */
    suspend fun getCommonArticles(locale: String): Either<DomainError, List<SupportArticleModel>>
}
