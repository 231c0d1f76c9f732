package my.setel.client.api.accounts;

import my.setel.client.model.accounts.ReadReferralsStatisticsSuccess;
import my.setel.client.model.accounts.ReadReferrersCountSuccess;
import my.setel.client.model.accounts.UpdateReferralInput;
import my.setel.client.model.accounts.UpdateReferralSuccess;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The interface Referrals api.
 */
public interface ReferralsApi {
  /**
   * Read referrals statistics call.
   *
   * @return the call
   */

  @GET("referrals/statistics")
  @retrofit2.http.Headers({
    "Content-Type:application/json"
  })
  Call<ReadReferralsStatisticsSuccess> readReferralsStatistics();
    
  /**
   * Read referrers count call.
   *
   * @param isBonusUnlocked the is bonus unlocked
   * @param referrerCode    the referrer code
   * @return the call
   */

  @GET("referrers/count")
  @retrofit2.http.Headers({
    "Content-Type:application/json"
  })
  Call<ReadReferrersCountSuccess> readReferrersCount(@Query("isBonusUnlocked") Boolean isBonusUnlocked, @Query("referrerCode") String referrerCode);
    
  /**
   * Update referral account call.
   *
   * @param updateReferralInput the update referral input
   * @return the call
   */

  @Headers({
    "Content-Type:application/json"
  })
  @PUT("referrals")
  Call<UpdateReferralSuccess> updateReferralAccount(@Body UpdateReferralInput updateReferralInput);
  

}
