package my.setel.client.api.maintenance;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The interface Health api.
 */
public interface HealthApi {
  /**
   * Index health call.
   *
   * @return the call
   */

  @GET("health")
  @retrofit2.http.Headers({
    "Content-Type:application/json"
  })
  Call<Void> indexHealth();
  

}
