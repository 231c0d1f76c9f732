/*
 * Retrofit service that lists reward campaigns. indexCampaigns sends a GET to campaigns with each
 * filter as a query parameter and returns a list of ReadCampaignResponse.
 */
package my.setel.client.api.rewards;

import params.ListParams;

import java.util.Date;
import java.util.List;

import my.setel.client.model.rewards.ReadCampaignResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface CampaignsApi {

  /**
   * Retrofit leaves out a query parameter whose argument is null, so callers may pass null for any
   * filter.
   */
  @GET("campaigns")
  @Headers({
          "Content-Type:application/json"
  })
  Call<List<ReadCampaignResponse>> indexCampaigns(
          @Query("isActive") Boolean isActive,
          @Query("origin") String origin,
          @Query("segmentIds") ListParams segmentIds,
          @Query("rewardType") String rewardType,
          @Query("createdDateFrom") Date createdDateFrom,
          @Query("createdDateTo") Date createdDateTo,
          @Query("updatedDateFrom") Date updatedDateFrom,
          @Query("updatedDateTo") Date updatedDateTo);
}
