/*
 * Serves the support data source by calling the Zendesk API client, with exactly one API call per
 * method and no caching or mapping around it. With each call, the application and jsonConverter
 * inherited from BaseNetworkService are passed to eitherNetwork, which turns the raw outcome into
 * an Either.
 */
package com.alsaria.zap.data.datasource

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.network.services.BaseNetworkService
import javax.inject.Inject
import my.setel.client.api.zendesk.ZendeskApi
import my.setel.client.model.zendesk.JwtTokenResponseDto
import my.setel.client.model.zendesk.SupportArticleModel
import my.setel.client.model.zendesk.SupportTicketModel

/**
 * Each call is wrapped in eitherNetwork with SetelStandardError, so API failures come back as
 * DomainError values.
 */
class ZendeskSupportDataSource @Inject constructor(
    private val zendeskService: ZendeskApi
) : BaseNetworkService(), SupportDataSource {

    override suspend fun getAllSupportTickets(): Either<DomainError, List<SupportTicketModel>> {
        return eitherNetwork(application, jsonConverter) {
            zendeskService.getAllSupportTickets()
        }
    }

    override suspend fun getCommonArticles(locale: String): Either<DomainError, List<SupportArticleModel>> {
        return eitherNetwork(application, jsonConverter) {
            // The locale is not forwarded; the API's default is used.
            zendeskService.getCommonArticles()
        }
    }

    /**
     * Nothing is stored here, so every call asks the API for a fresh token.
     */
    override suspend fun generateJwtToken(): Either<DomainError, JwtTokenResponseDto> {
        return eitherNetwork(application, jsonConverter) {
            zendeskService.generateJwtToken()
        }
    }
}
