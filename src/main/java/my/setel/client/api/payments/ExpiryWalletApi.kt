/*
 * Retrofit interface that reads the expiry balance and the expiry transactions, each for a window
 * of periodDays days sent as a query parameter.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.ExpiryTransactionSuccessDto
import my.setel.client.model.payments.ExpiryWalletDto
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ExpiryWalletApi {
    @GET("user/expiry-balance")
    @Headers("Content-Type:application/json")
    suspend fun expiryBalance(
        @Query("periodDays") periodDays: Int
    ): ExpiryWalletDto

    /**
     * Pass the same periodDays given to expiryBalance so the list covers the same window.
     */
    @GET("user/expiry-transactions")
    @Headers("Content-Type:application/json")
    suspend fun expiryTransactions(
        @Query("periodDays") periodDays: Int
    ): ExpiryTransactionSuccessDto
}
