/*
 * Retrofit endpoints for street parking: finding councils, regions, zones, streets and parking
 * locations, checking vehicle state and duration options, starting or extending normal and
 * monthly-pass sessions, and reading sessions, compound sessions, statuses and receipts. Calls
 * that start or extend a session take an optional x-pin-token header, which Retrofit drops when
 * null. Listings page through results with perPage and page, and any nullable query argument is
 * left out of the URL when null.
 */
package my.setel.client.api.parking

import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.ExtendStreetParkingInput
import my.setel.client.model.parking.streetparking.MonthlyPassStreetParkingProfileInput
import my.setel.client.model.parking.streetparking.ParkingStatus
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.parking.streetparking.Region
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.parking.streetparking.Street
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.StreetParkingMonthlyPassVehicleStateData
import my.setel.client.model.parking.streetparking.StreetParkingProfileInput
import my.setel.client.model.parking.streetparking.StreetParkingVehicleStateData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StreetParkingApi {

    /**
     * Receipt data and status share the all-sessions prefix and are both keyed by the session's
     * referenceId.
     */
    @GET("all-sessions/{referenceId}/receipt-data")
    suspend fun loadOnStreetParkingReceipt(
        @Path("referenceId") referenceId: String
    ): ReceiptOrderStreetParkingResponse

    @GET("all-sessions/{referenceId}/status")
    suspend fun retrieveSessionStatus(
        @Path("referenceId") referenceId: String
    ): ParkingStatus

    /**
     * Starts a monthly-pass session. pinToken defaults to null and is then left out of the
     * headers, while the JSON body carries the session details.
     */
    @POST("monthly-pass-session")
    @Headers("Content-Type:application/json")
    suspend fun confirmMonthlyPassSessionParking(
        @Header("x-pin-token") pinToken: String? = null,
        @Body monthlyPassStreetParkingProfileInput: MonthlyPassStreetParkingProfileInput
    ): ResponseStreetParkingSession

    @POST("sessions")
    @Headers("Content-Type:application/json")
    suspend fun confirmSessionParking(
        @Header("x-pin-token") pinToken: String? = null,
        @Body streetParkingProfileInput: StreetParkingProfileInput
    ): ResponseStreetParkingSession

    /**
     * Extension posts its own input type to sessions/extend but returns the same session response
     * type as creation.
     */
    @POST("sessions/extend")
    @Headers("Content-Type:application/json")
    suspend fun extendSessionParking(
        @Header("x-pin-token") pinToken: String? = null,
        @Body extendStreetParkingInput: ExtendStreetParkingInput
    ): ResponseStreetParkingSession

    /**
     * Unlike searchParkingLocation, councilId and zoneId have no defaults, so callers must pass
     * them, though null is still allowed and then omitted. Origin and paging are always sent; for
     * example, page=1 and perPage=20 add page=1&perPage=20.
     */
    @GET("monthly-pass-session/parking-locations")
    suspend fun searchMonthlyPassParkingLocation(
        @Query("masterCouncilName") masterCouncilName: String? = null,
        @Query("councilId") councilId: String?,
        @Query("zoneId") zoneId: Int?,
        @Query("search") search: String? = null,
        @Query("originLat") originLat: Double,
        @Query("originLong") originLong: Double,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): List<StreetParkingData>

    /**
     * Takes no zoneId. A null search or masterCouncilName is dropped, leaving only councilId,
     * origin and paging.
     */
    @GET("street-parkings/v2")
    suspend fun searchParkingLocation(
        @Query("masterCouncilName") masterCouncilName: String? = null,
        @Query("councilId") councilId: String?,
        @Query("search") search: String? = null,
        @Query("originLat") originLat: Double,
        @Query("originLong") originLong: Double,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): List<StreetParkingData>

    @GET("street-parkings/nearest")
    suspend fun getNearestStreetParking(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): StreetParkingData

    /**
     * The Kotlin parameter is named referenceId but fills the {id} path segment.
     */
    @GET("street-parkings/{id}")
    suspend fun getStreetParking(
        @Path("id") referenceId: String
    ): StreetParkingData

    @GET("monthly-pass-session/councils")
    suspend fun getMonthlyPassCouncils(
        @Query("isGroupedByMasterCouncil") isGroupedByMasterCouncil: Boolean,
        @Query("perPage") perPage: Int
    ): List<Council>

    @GET("councils/{councilId}")
    suspend fun getCouncil(
        @Path("councilId") councilId: String
    ): Council

    /**
     * Pages through councils and can filter by region, which is omitted when null;
     * getMonthlyPassCouncils takes only a page size.
     */
    @GET("councils")
    suspend fun getCouncils(
        @Query("perPage") perPage: Int,
        @Query("page") page: Int,
        @Query("isGroupedByMasterCouncil") isGroupedByMasterCouncil: Boolean,
        @Query("region") region: String?
    ): List<Council>

    /**
     * Both coordinates are nullable, and each is dropped from the query when null, so a call with
     * no location sends no coordinates.
     */
    @GET("regions")
    suspend fun getRegions(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): List<Region>

    /**
     * councilId is required, while vehicleNumber and zoneId are sent only when non-null.
     */
    @GET("monthly-pass-session/get-vehicle-state")
    suspend fun getVehicleMonthlyPassState(
        @Query("councilId") councilId: String,
        @Query("vehicleNumber") vehicleNumber: String?,
        @Query("zoneId") zoneId: Int?
    ): StreetParkingMonthlyPassVehicleStateData

    @GET("street-parkings/near-by")
    suspend fun getAllNearByStreetParking(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): List<StreetParkingData>

    /**
     * The active and expired lookups take identical arguments and differ only in path.
     * filterLatestCompoundSession and viewType are always sent; the location id is sent only when
     * non-null.
     */
    @GET("compound-sessions/get-all-active")
    suspend fun getAllActiveSessions(
        @Query("streetParkingLocationId") streetParkingLocationId: String? = null,
        @Query("filterLatestCompoundSession") filterLatestCompoundSession: Boolean,
        @Query("viewType") viewType: String,
    ): List<ParkingUserSession>

    @GET("compound-sessions/get-all-expired")
    suspend fun getAllExpired(
        @Query("streetParkingLocationId") streetParkingLocationId: String? = null,
        @Query("filterLatestCompoundSession") filterLatestCompoundSession: Boolean,
        @Query("viewType") viewType: String,
    ): List<ParkingUserSession>

    /**
     * Takes only an optional viewType, so a call with no arguments sends no query string at all.
     */
    @GET("compound-sessions/get-all-processing")
    suspend fun getAllProcessingCompoundSession(
        @Query("viewType") viewType: String? = null,
    ): List<ParkingUserSession>

    /**
     * Only streetParkingLocationId is mandatory, and each other filter defaults to null and is
     * then omitted. For example, passing a location and a vehicleNumber sends exactly those two
     * parameters.
     */
    @GET("sessions/get-vehicle-state")
    suspend fun getVehicleState(
        @Query("streetParkingLocationId") streetParkingLocationId: String,
        @Query("vehicleNumber") vehicleNumber: String? = null,
        @Query("compoundSessionGroupId") compoundSessionGroupId: String? = null,
        @Query("parkingRuleId") parkingRuleId: String? = null,
        @Query("streetId") streetId: Int? = null
    ): StreetParkingVehicleStateData

    /**
     * A null councilId requests zones with no councilId parameter.
     */
    @GET("zones")
    suspend fun getZones(
        @Query("councilId") councilId: String?
    ): List<DbklZone>

    @GET("streets")
    suspend fun getStreets(
        @Query("locationId") locationId: String,
        @Query("search") search: String
    ): List<Street>

    /**
     * appInterfaceVersion is a required query value on every request; compoundSessionGroupId is
     * added only when non-null.
     */
    @GET("sessions/duration-options")
    suspend fun getDurationOptions(
        @Query("streetParkingLocationId") streetParkingLocationId: String,
        @Query("compoundSessionGroupId") compoundSessionGroupId: String? = null,
        @Query("appInterfaceVersion") appInterfaceVersion: String
    ): List<DurationData>

    @GET("sessions/{referenceId}")
    suspend fun getSessionParking(
        @Path("referenceId") referenceId: String
    ): ResponseStreetParkingSession

    /**
     * Reads by compound group id under compound-sessions and returns ParkingUserSession, unlike
     * getSessionParking, which reads by referenceId and returns ResponseStreetParkingSession.
     */
    @GET("compound-sessions/{compoundSessionGroupId}")
    suspend fun getCompoundSession(
        @Path("compoundSessionGroupId") compoundSessionGroupId: String
    ): ParkingUserSession
}
