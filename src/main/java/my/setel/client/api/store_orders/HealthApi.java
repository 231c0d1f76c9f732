/*
 * A Retrofit GET on the relative health path whose response body is discarded as Void.
 */
package my.setel.client.api.store_orders;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface HealthApi {
    @GET("health")
    @Headers({
            "Content-Type:application/json"
    })
    Call<Void> indexHealth();
}
