/*
 * Declares Retrofit endpoints that sync places, place groups and place types changed since a
 * timestamp, plus the places deleted since one. Each call takes the same three query values: a
 * sync timestamp, a page size and a page number. Each call is a suspend function that returns the
 * decoded body and throws on a non-2xx status.
 */
package my.setel.client.api.places

import java.math.BigDecimal

import my.setel.client.model.places.SyncDeletedPlacesResponseDto
import my.setel.client.model.places.SyncPlaceGroupsResponseDto
import my.setel.client.model.places.SyncPlaceTypesResponseDto
import my.setel.client.model.places.SyncPlacesResponseDto

import retrofit2.http.GET
import retrofit2.http.Query

interface PlacesApi {

    /**
     * Retrofit leaves a query value out of the URL when it is null, so perPage and page are sent
     * only when given. All three parameters have defaults here and in syncPlacesTypes, unlike the
     * two places calls.
     */
    @GET("groups/sync")
    suspend fun syncPlacesGroups(
        @Query("lastSyncedTimestamp") lastSyncedTimestamp: String = "",
        @Query("perPage") perPage: BigDecimal? = null,
        @Query("page") page: BigDecimal? = null
    ): SyncPlaceGroupsResponseDto

    /**
     * Nothing has a default here, so callers must pass every argument, even when it is null.
     */
    @GET("places/sync-deleted")
    suspend fun syncDeletedPlaces(
        @Query("lastSyncedTimestamp") lastSyncedTimestamp: String,
        @Query("perPage") perPage: BigDecimal?,
        @Query("page") page: BigDecimal?
    ): SyncDeletedPlacesResponseDto

    @GET("place-types/sync")
    suspend fun syncPlacesTypes(
        @Query("lastSyncedTimestamp") lastSyncedTimestamp: String = "",
        @Query("perPage") perPage: BigDecimal? = null,
        @Query("page") page: BigDecimal? = null
    ): SyncPlaceTypesResponseDto

    @GET("places/sync")
    suspend fun syncPlaces(
        @Query("lastSyncedTimestamp") lastSyncedTimestamp: String,
        @Query("perPage") perPage: BigDecimal?,
        @Query("page") page: BigDecimal?
    ): SyncPlacesResponseDto
}
