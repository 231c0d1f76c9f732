package my.setel.client.api.store_orders;

import com.alsaria.zap.circles.ui.removemembers.CircleMemberViewState;

import java.util.Date;
import java.util.List;

import my.setel.client.model.store_orders.ReadStoreOrderResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface AdministrationApi {
    /**
     * The Date and CircleMemberViewState query values are turned into strings by Retrofit's
     * converters, and a null argument leaves that query parameter out.
     */
    @GET("store-orders/admin")
    @Headers({
            "Content-Type:application/json"
    })
    Call<List<ReadStoreOrderResponse>> indexStoreOrders(@Query("createdDateFrom") Date createdDateFrom, @Query("createdDateTo") Date createdDateTo, @Query("statuses") CircleMemberViewState statuses, @Query("states") CircleMemberViewState states, @Query("userId") String userId);
}
