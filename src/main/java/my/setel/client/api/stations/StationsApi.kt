/*
 * Declares station endpoints: a paged sync of stations changed since a timestamp, a single station
 * read, and the list of feature types. Unlike the places sync calls, perPage and page are non-null
 * here, so both are always sent. Each call suspends and throws on a non-2xx reply.
 */
package my.setel.client.api.stations

import java.math.BigDecimal

import my.setel.client.model.stations.ReadStationSuccess
import my.setel.client.model.stations.StationFeatureTypeSuccess
import my.setel.client.model.stations.SyncStationsSuccess

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface StationsApi {
    @Headers("Content-Type:application/json")
    @GET("stations/sync")
    suspend fun syncStations(
        @Query("lastSyncedTimestamp") lastSyncedTimestamp: String,
        @Query("perPage") perPage: BigDecimal,
        @Query("page") page: BigDecimal
    ): SyncStationsSuccess

    @Headers("Content-Type:application/json")
    @GET("stations/{stationId}")
    suspend fun readStation(
        @Path("stationId") stationId: String
    ): ReadStationSuccess

    @Headers("Content-Type:application/json")
    @GET("stations/feature/types")
    suspend fun indexStationFeatureTypes(): List<StationFeatureTypeSuccess>
}
