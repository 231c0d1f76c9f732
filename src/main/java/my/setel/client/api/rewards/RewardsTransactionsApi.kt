/*
 * Declares one call that lists pending cashback transactions. A null fromDate or toDate is left
 * out, so the range may be open on either side.
 */
package my.setel.client.api.rewards

import my.setel.client.model.rewards.RewardsTransactionsDto

import retrofit2.http.GET
import retrofit2.http.Query

interface RewardsTransactionsApi {

    @GET("v1/transactions")
    suspend fun indexPendingCashbackTransactions(
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?
    ): List<RewardsTransactionsDto>
}
