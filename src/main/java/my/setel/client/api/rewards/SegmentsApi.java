package my.setel.client.api.rewards;

import java.util.Date;

import my.setel.client.model.rewards.IndexSegmentsSuccess;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The interface Segments api.
 */
public interface SegmentsApi {
  /**
   * Index segments call.
   *
   * @param segmentName     the segment name
   * @param memberId        the member id
   * @param createdDateFrom the created date from
   * @param createdDateTo   the created date to
   * @param updatedDateFrom the updated date from
   * @param updatedDateTo   the updated date to
   * @return the call
   */

  @GET("segments")
  @retrofit2.http.Headers({
    "Content-Type:application/json"
  })
  Call<IndexSegmentsSuccess> indexSegments(@Query("segmentName") String segmentName, @Query("memberId") String memberId, @Query("createdDateFrom") Date createdDateFrom, @Query("createdDateTo") Date createdDateTo, @Query("updatedDateFrom") Date updatedDateFrom, @Query("updatedDateTo") Date updatedDateTo);
    
}
