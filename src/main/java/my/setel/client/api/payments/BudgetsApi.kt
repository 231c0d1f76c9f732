/*
 * Retrofit endpoint that posts an EmailStatementDto to statements/email and returns nothing on
 * success.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.EmailStatementDto
import retrofit2.http.Body
import retrofit2.http.POST

interface BudgetsApi {
    @POST("statements/email")
    suspend fun sendEmail(@Body body: EmailStatementDto)
}
