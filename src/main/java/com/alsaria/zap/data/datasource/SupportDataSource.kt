/*
 * Declares the support operations: listing support tickets, fetching common articles for a locale
 * and generating a JWT token. Each suspend call returns either a DomainError or its result.
 */
package com.alsaria.zap.data.datasource

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.zendesk.JwtTokenResponseDto
import my.setel.client.model.zendesk.SupportArticleModel
import my.setel.client.model.zendesk.SupportTicketModel

interface SupportDataSource {
    suspend fun getAllSupportTickets(): Either<DomainError, List<SupportTicketModel>>

    suspend fun getCommonArticles(locale: String): Either<DomainError, List<SupportArticleModel>>

    suspend fun generateJwtToken(): Either<DomainError, JwtTokenResponseDto>
}
