/*
 * Declares the Retrofit calls that create, delete, update and POS-refresh stations under
 * administration/stations. Each method returns a Call that has not yet run. The paths are
 * relative, so they resolve against the base URL of the Retrofit instance that builds this
 * interface.
 */
package my.setel.client.api.stations;

import my.setel.client.model.stations.CreateStationInput;
import my.setel.client.model.stations.ReadStationSuccess;
import my.setel.client.model.stations.UpdateStationInput;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AdminApi {
    @POST("administration/stations")
    @Headers({
            "Content-Type:application/json"
    })
    Call<ReadStationSuccess> createStation(@Body CreateStationInput createStationInput);

    @DELETE("administration/stations/{stationId}")
    @Headers({
            "Content-Type:application/json"
    })
    Call<Void> deleteStation(@Path("stationId") String stationId);

    /**
     * The stationId argument fills the {stationId} URL segment, and the configured converter
     * serializes the body object to JSON.
     */
    @PUT("administration/stations/{stationId}")
    @Headers({
            "Content-Type:application/json"
    })
    Call<ReadStationSuccess> updateStation(@Body UpdateStationInput updateStationInput, @Path("stationId") String stationId);

    @PUT("administration/stations/{stationId}/pos")
    @Headers({
            "Content-Type:application/json"
    })
    Call<ReadStationSuccess> updateStationFromPos(@Path("stationId") String stationId);
}
