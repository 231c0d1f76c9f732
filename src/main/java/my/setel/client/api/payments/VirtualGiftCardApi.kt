/*
 * Declares two Retrofit POST calls for cardless gift cards, each sending a JSON body: one adds a
 * card and one validates its restrictions.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.AddGiftCardInput
import my.setel.client.model.payments.AddGiftCardResponse
import my.setel.client.model.payments.GiftCardRestrictionResponse
import my.setel.client.model.payments.ValidateGiftCardInput
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface VirtualGiftCardApi {

    @Headers("Content-Type:application/json")
    @POST("cardless-gift/digitalize")
    suspend fun addGiftCard(
        @Body input: AddGiftCardInput
    ): AddGiftCardResponse

    /**
     * Sends a ValidateGiftCardInput and decodes GiftCardRestrictionResponse. A non-2xx status
     * throws instead.
     */
    @Headers("Content-Type:application/json")
    @POST("cardless-gift/card-restrictions/validate")
    suspend fun validateRestriction(
        @Body input: ValidateGiftCardInput
    ): GiftCardRestrictionResponse
}
