package my.setel.client.api.store_orders;

import java.util.Date;
import java.util.List;

import my.setel.client.model.store_orders.ReadStoreOrderResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface AdministrationApi {
    /**
     * The Date query values are turned into strings by Retrofit's converters, each status and
     * state is sent as its own query value, and a null argument leaves that query parameter out.
     */
    @GET("store-orders/admin")
    @Headers({
            "Content-Type:application/json"
    })
    Call<List<ReadStoreOrderResponse>> indexStoreOrders(@Query("createdDateFrom") Date createdDateFrom, @Query("createdDateTo") Date createdDateTo, @Query("statuses") List<String> statuses, @Query("states") List<String> states, @Query("userId") String userId);
}
