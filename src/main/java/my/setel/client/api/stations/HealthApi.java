/*
 * Declares a Retrofit GET on the relative health path, with an empty Void response.
 */
package my.setel.client.api.stations;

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
