/*
 * Declares a Retrofit endpoint that decodes the bank list from a JSON array.
 */
package my.setel.client.api.ipay88

import my.setel.client.model.ipay88.BankDto
import retrofit2.http.GET

interface IPay88Api {
    @GET("iPay88_banks")
    suspend fun getBanks(): List<BankDto>
}
