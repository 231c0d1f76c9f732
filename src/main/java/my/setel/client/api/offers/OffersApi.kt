/*
 * Sends an OffersInputDto as a JSON body in one Retrofit POST and gets back the list of offers
 * that apply to it.
 */
package my.setel.client.api.offers

import my.setel.client.model.offers.OffersDto
import my.setel.client.model.offers.OffersInputDto
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface OffersApi {

    @POST("offers/get-applicable-offers")
    @Headers("Content-Type:application/json")
    suspend fun userGetApplicableOffers(@Body offersInputDto: OffersInputDto): List<OffersDto>
}
