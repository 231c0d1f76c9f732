/*
 * Declares suspend Retrofit reads for roadside assistance: the service-type catalogue, one job by
 * id, and the caller's latest job.
 */
package my.setel.client.api.autoassistance

import my.setel.client.model.autoassistance.AutoAssistanceJobResponse
import my.setel.client.model.autoassistance.AutoAssistanceLatestJobResponse
import my.setel.client.model.autoassistance.AutoAssistanceServiceTypeResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface AutoAssistanceApi {

    @GET("service-type-catalogues")
    suspend fun getServiceTypes(): List<AutoAssistanceServiceTypeResponse>

    /**
     * Retrofit URL-encodes id before placing it into the {id} segment.
     */
    @GET("aa-jobs/{id}")
    suspend fun getJobId(@Path("id") id: String): AutoAssistanceJobResponse

    /**
     * No user id is passed, so the request itself must identify the user.
     */
    @GET("aa-jobs/get-latest-job-by-user")
    suspend fun getLatestJob(): AutoAssistanceLatestJobResponse
}
