/*
 * Retrofit service with one GET to health/services/status, which returns the service statuses as a
 * JSON list.
 */
package my.setel.client.api.payments;

import java.util.List;

import my.setel.client.model.payments.ServiceStatus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface HealthApi {

  @GET("health/services/status")
  @Headers({
          "Content-Type:application/json"
  })
  Call<List<ServiceStatus>> indexServiceStatuses();
}
