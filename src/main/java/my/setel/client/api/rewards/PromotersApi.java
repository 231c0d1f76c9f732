package my.setel.client.api.rewards;

import params.ListParams;

import java.util.Date;

import my.setel.client.model.rewards.CreatePromoterInput;
import my.setel.client.model.rewards.CreatePromoterSuccess;
import my.setel.client.model.rewards.IndexPromotersSuccess;
import my.setel.client.model.rewards.UpdatePromoterInput;
import my.setel.client.model.rewards.UpdatePromoterSuccess;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The interface Promoters api.
 */
public interface PromotersApi {
  /**
   * Create promoter call.
   *
   * @param createPromoterInput the create promoter input
   * @return the call
   */

  @Headers({
    "Content-Type:application/json"
  })
  @POST("promoters")
  Call<CreatePromoterSuccess> createPromoter(@Body CreatePromoterInput createPromoterInput);
    
  /**
   * Index promoters call.
   *
   * @param name            the name
   * @param tags            the tags
   * @param startDateFrom   the start date from
   * @param startDateTo     the start date to
   * @param endDateFrom     the end date from
   * @param endDateTo       the end date to
   * @param createdDateFrom the created date from
   * @param createdDateTo   the created date to
   * @param updatedDateFrom the updated date from
   * @param updatedDateTo   the updated date to
   * @return the call
   */

  @GET("promoters")
  @retrofit2.http.Headers({
    "Content-Type:application/json"
  })
  Call<IndexPromotersSuccess> indexPromoters(@Query("name") String name, @Query("tags") ListParams tags, @Query("startDateFrom") Date startDateFrom, @Query("startDateTo") Date startDateTo, @Query("endDateFrom") Date endDateFrom, @Query("endDateTo") Date endDateTo, @Query("createdDateFrom") Date createdDateFrom, @Query("createdDateTo") Date createdDateTo, @Query("updatedDateFrom") Date updatedDateFrom, @Query("updatedDateTo") Date updatedDateTo);
    
  /**
   * Update promoter call.
   *
   * @param updatePromoterInput the update promoter input
   * @return the call
   */

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("promoters")
  Call<UpdatePromoterSuccess> updatePromoter(@Body UpdatePromoterInput updatePromoterInput);
  

}
