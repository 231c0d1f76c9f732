package my.setel.client.api.ev_charging

import my.setel.client.model.ev_charging.ReadEvStationSuccess

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Unlike EvChargingApi, these calls take no session id and read only station data.
 */
interface EvChargingPublicApi {
    /**
     * Check if a QR code link is in a supported format
     *
     * @param station QR code link
     * @return [okhttp3.ResponseBody]
     */
    @GET("stations/qr/get-deeplink")
    suspend fun checkQRLinkFormat(@Query("station") station: String): ResponseBody

    /**
     * Get an EV station
     *
     * @param evStationId
     * @return [ReadEvStationSuccess]
     */
    @GET("stations/{evStationId}")
    suspend fun readEvStation(@Path("evStationId") evStationId: String): ReadEvStationSuccess
}
