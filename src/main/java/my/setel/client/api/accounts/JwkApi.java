package my.setel.client.api.accounts;

import my.setel.client.model.accounts.ReadPublicJwkSuccess;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The interface Jwk api.
 */
public interface JwkApi {
  /**
   * Read public jwk call.
   *
   * @return the call
   */

  @GET("jwk")
  @retrofit2.http.Headers({
    "Content-Type:application/json"
  })
  Call<ReadPublicJwkSuccess> getPublicJwk();
  

}
