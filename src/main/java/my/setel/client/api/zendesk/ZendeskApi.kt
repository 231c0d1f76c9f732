/*
 * Declares Retrofit suspend calls for support: listing tickets, requesting a messaging JWT through
 * a POST with no body, and fetching common-issue articles for a locale.
 */
package my.setel.client.api.zendesk

import my.setel.client.model.zendesk.JwtTokenResponseDto
import my.setel.client.model.zendesk.SupportArticleModel
import my.setel.client.model.zendesk.SupportTicketModel
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ZendeskApi {
	@GET("tickets/indexTickets")
	suspend fun getAllSupportTickets(): List<SupportTicketModel>

	@POST("oauth/messaging/jwt")
	suspend fun generateJwtToken(): JwtTokenResponseDto

	/**
	 * Callers that omit the locale send locale=en-us.
	 */
	@GET("articles/common-issues")
	suspend fun getCommonArticles(
		@Query("locale") locale: String = "en-us"
	): List<SupportArticleModel>

}
