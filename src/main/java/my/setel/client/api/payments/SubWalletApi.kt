/*
 * Declares one Retrofit call that reads the user's sub-wallet balances as a single response
 * object.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.SubWalletBalancesResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface SubWalletApi {

    @GET("users/sub-wallets/balances")
    @Headers("Content-Type:application/json")
    suspend fun getBalances(): SubWalletBalancesResponse

}
