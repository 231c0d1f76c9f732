/*
 * Wraps StreetParkingService calls for on-street parking, running each on the provider's main
 * dispatcher and returning the service's Either result. Three loads also cache their result in
 * state flows: the nearest parking, the active sessions and the typed sessions. On failure, each
 * of these resets its cache to null or an empty list, so observers never keep stale data. Payment
 * payloads and payment processing status travel through separate flows that are written only by
 * the emit methods. The paging factories hand the service and the search parameters to new paging
 * sources.
 */
package com.alsaria.zap.repo

import androidx.paging.PagingSource
import app.dispatch.DispatcherProvider
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.parking.onstreet.searchlocation.CouncilSearchPagingSource
import com.alsaria.zap.parking.onstreet.searchlocation.ParkingSearchPage
import com.alsaria.zap.parking.onstreet.searchlocation.SearchPagingSource
import com.alsaria.zap.parking.onstreet.searchlocation.ZoneSearchPagingSource
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.ExtendStreetParkingInput
import my.setel.client.model.parking.streetparking.MonthlyPassStreetParkingProfileInput
import my.setel.client.model.parking.streetparking.ParkingStatus
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ParkingViewType
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.StreetParkingMonthlyPassVehicleStateData
import my.setel.client.model.parking.streetparking.StreetParkingProfileInput
import my.setel.client.model.parking.streetparking.StreetParkingVehicleStateData
import my.setel.client.model.payments.PayLoadParkingPayment

@Singleton
class StreetParkingRepo @Inject constructor(
    private val dispatchersProvider: DispatcherProvider,
    private val streetParkingService: StreetParkingService
) {
    /**
     * Filled by loadSessions and emptied on its failure or by clearSessions. It starts empty, so a
     * collector gets an empty list before any load completes.
     */
    private val _sessionsFlow = MutableStateFlow<List<ParkingUserSession>>(emptyList())
    val sessionsFlow: StateFlow<List<ParkingUserSession>> = _sessionsFlow.asStateFlow()

    /**
     * Written only by loadTypedSessions and clearTypedSessions. It is kept apart from
     * _sessionsFlow so the two loads never overwrite each other's lists.
     */
    private val _typedSessionsFlow = MutableStateFlow<List<ParkingUserSession>>(emptyList())
    val typedSessionsFlow: StateFlow<List<ParkingUserSession>> = _typedSessionsFlow.asStateFlow()

    private val _selectedParkingFlow = MutableStateFlow<StreetParkingData?>(null)
    /**
     * Although exposed as a SharedFlow, it is backed by a StateFlow, so a new collector receives
     * the current value at once and consecutive equal values are not delivered again.
     */
    val selectedParkingFlow: SharedFlow<StreetParkingData?> = _selectedParkingFlow.asSharedFlow()

    /**
     * It has no replay and no buffer. Emit suspends until every current subscriber has taken the
     * value, and a payment emitted while nobody collects is dropped rather than held for later
     * collectors.
     */
    private val _paymentEventsFlow = MutableSharedFlow<PayLoadParkingPayment>()
    val paymentEventsFlow: SharedFlow<PayLoadParkingPayment> = _paymentEventsFlow.asSharedFlow()

    /**
     * The status is nullable and starts at DEFAULT. As a StateFlow, it does not notify collectors
     * again when the same status is emitted twice in a row.
     */
    private val _paymentProcessingStatusFlow =
        MutableStateFlow<PaymentProcessingStatus?>(PaymentProcessingStatus.DEFAULT)
    val paymentStatusFlow: StateFlow<PaymentProcessingStatus?> = _paymentProcessingStatusFlow.asStateFlow()

    /**
     * The Either is returned unchanged even when the cached selection differs from it. For
     * example, a Value whose id is null leaves selectedParkingFlow at null while the caller still
     * receives that Value.
     */
    suspend fun loadSelectedParking(latitude: Double, longitude: Double): Either<DomainError, StreetParkingData> =
        withContext(dispatchersProvider.mainDispatcher) {
            when (val result = streetParkingService.getNearestStreetParking(latitude, longitude)) {
                is Either.Value -> {
                    // Parking data without an id is treated as no selection
                    _selectedParkingFlow.value = result.value.takeIf { it.id != null }
                    result
                }

                is Either.Failure -> {
                    // This keeps the parking found for an earlier location from staying selected
                    // after a failed lookup.
                    _selectedParkingFlow.value = null
                    result
                }
            }
        }

    /**
     * The view type reaches the service as its type field. A null accessToken is passed through as
     * is.
     */
    suspend fun loadSessions(
        accessToken: String? = null,
        isIncludeCancelledStatus: Boolean = false,
        parkingViewType: ParkingViewType = ParkingViewType.ALL_HOURLY_PARKING
    ): Either<DomainError, List<ParkingUserSession>> = withContext(dispatchersProvider.mainDispatcher) {
        when (
            val result = streetParkingService.getActiveSessions(
                accessToken,
                isIncludeCancelledStatus,
                parkingViewType.type
            )
        ) {
            is Either.Value -> {
                _sessionsFlow.value = result.value
                result
            }

            is Either.Failure -> {
                // A failed load empties the list, so the flow never mixes old sessions with a new
                // error.
                _sessionsFlow.value = emptyList()
                result
            }
        }
    }

    /**
     * This method uses getProcessingCompoundSessions and caches into the typed flow, not the main
     * sessions flow.
     */
    suspend fun loadTypedSessions(
        parkingViewType: ParkingViewType = ParkingViewType.ALL_HOURLY_PARKING
    ): Either<DomainError, List<ParkingUserSession>> = withContext(dispatchersProvider.mainDispatcher) {
        when (
            val result = streetParkingService.getProcessingCompoundSessions(
                parkingViewType.type
            )
        ) {
            is Either.Value -> {
                _typedSessionsFlow.value = result.value
                result
            }

            is Either.Failure -> {
                _typedSessionsFlow.value = emptyList()
                result
            }
        }
    }

    /**
     * It takes the same parameters as loadSessions but calls getExpiredSessions and leaves every
     * flow untouched; only the returned Either carries the data.
     */
    suspend fun fetchSessions(
        accessToken: String? = null,
        isIncludeCancelledStatus: Boolean = false,
        parkingViewType: ParkingViewType = ParkingViewType.ALL_HOURLY_PARKING
    ): Either<DomainError, List<ParkingUserSession>> = withContext(dispatchersProvider.mainDispatcher) {
        streetParkingService.getExpiredSessions(accessToken, isIncludeCancelledStatus, parkingViewType.type)
    }

    suspend fun fetchNearbyStreetParking(latitude: Double, longitude: Double) = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        // Only the first page of up to 50 entries is requested, so any further nearby parking is
        // never fetched here.
        streetParkingService.getNearbyStreetParking(latitude, longitude, 50, page = 1)
    }

    suspend fun fetchRegions(latitude: Double?, longitude: Double?) = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        // Both coordinates may be null; they are forwarded without checks.
        streetParkingService.getRegions(latitude, longitude)
    }

    suspend fun fetchUserSession(sessionId: String): Either<DomainError, ParkingUserSession> =
        withContext(dispatchersProvider.mainDispatcher) {
            streetParkingService.getCompoundSession(sessionId)
        }

    suspend fun fetchCouncil(councilId: String): Either<DomainError, Council> =
        withContext(dispatchersProvider.mainDispatcher) {
            streetParkingService.getCouncil(councilId)
        }

    suspend fun fetchReceipt(
        sessionId: String
    ): Either<DomainError, ReceiptOrderStreetParkingResponse> = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        streetParkingService.loadOnStreetParkingReceipt(sessionId)
    }

    /**
     * It asks for only the first page of 50 councils. isEnabled defaults to false and is forwarded
     * as given.
     */
    suspend fun fetchCouncils(isEnabled: Boolean = false, searchText: String? = null) =
        withContext(dispatchersProvider.mainDispatcher) {
            streetParkingService.getCouncils(50, 1, isEnabled, searchText)
        }

    suspend fun fetchAllCouncils() = withContext(dispatchersProvider.mainDispatcher) {
        // Both arguments are fixed, so every call sends the same request.
        streetParkingService.getMonthlyPassCouncils(true, 80)
    }

    suspend fun fetchSessionById(sessionId: String) = withContext(dispatchersProvider.mainDispatcher) {
        streetParkingService.getSessionParking(sessionId)
    }

    /**
     * Unlike loadSelectedParking, this fetch does not update selectedParkingFlow.
     */
    suspend fun fetchStreetParkingData(parkingId: String): Either<DomainError, StreetParkingData> =
        withContext(dispatchersProvider.mainDispatcher) {
            streetParkingService.getStreetParking(parkingId)
        }

    suspend fun fetchMonthlyPassVehicleState(
        councilId: String,
        vehicleNumber: String?,
        zoneId: Int?
    ): Either<DomainError, StreetParkingMonthlyPassVehicleStateData> = withContext(
        dispatchersProvider.mainDispatcher
    ) {
        streetParkingService.getVehicleMonthlyPassState(
            councilId = councilId,
            vehicleNumber = vehicleNumber,
            zoneId = zoneId
        )
    }

    /**
     * All three fetchVehicleState overloads call the same five-argument getVehicleState, each
     * filling a different subset of its positions and passing null for the rest.
     */
    suspend fun fetchVehicleState(
        plateNumber: String,
        vehicleCategory: String? = null,
        vehicleModel: String? = null,
        vehicleBrand: String? = null,
        councilId: Int? = null
    ): Either<DomainError, StreetParkingVehicleStateData> = withContext(dispatchersProvider.mainDispatcher) {
        streetParkingService.getVehicleState(
            plateNumber,
            vehicleCategory,
            vehicleBrand,
            vehicleModel,
            councilId
        )
    }

    /**
     * compoundSessionGroupId goes in the third position, while the second, fourth and fifth are
     * null.
     */
    suspend fun fetchVehicleState(
        streetParkingLocationId: String,
        compoundSessionGroupId: String?,
    ): Either<DomainError, StreetParkingVehicleStateData> = withContext(dispatchersProvider.mainDispatcher) {
        streetParkingService.getVehicleState(streetParkingLocationId, null, compoundSessionGroupId, null, null)
    }

    /**
     * Here vehicleNumber fills the second position and parkingRuleId and streetId fill the fourth
     * and fifth, leaving the third null.
     */
    suspend fun fetchVehicleState(
        streetParkingLocationId: String,
        vehicleNumber: String?,
        parkingRuleId: String?,
        streetId: Int?,
    ): Either<DomainError, StreetParkingVehicleStateData> = withContext(dispatchersProvider.mainDispatcher) {
        streetParkingService.getVehicleState(streetParkingLocationId, vehicleNumber, null, parkingRuleId, streetId)
    }

    suspend fun fetchDbklZones(zoneId: String): Either<DomainError, List<DbklZone>> =
        withContext(dispatchersProvider.mainDispatcher) {
            streetParkingService.getZones(zoneId)
        }

    /**
     * Each call builds a new paging source. Paging cannot reuse a source once it is invalidated,
     * so a refresh needs a fresh instance from here. listOfCouncil is optional and is forwarded
     * untouched.
     */
    fun createSearchPagingSource(
        search: String?,
        masterCouncilName: String?,
        councilId: String?,
        latitude: Double,
        longitude: Double,
        isLocationEnabled: Boolean,
        listOfCouncil: MutableStateFlow<List<StreetParkingData>>? = null,
        source: ParkingOnStreetSetupPageFragment.Source
    ): PagingSource<Int, ParkingSearchPage> = CouncilSearchPagingSource(
        streetParkingService,
        search,
        masterCouncilName,
        councilId,
        latitude,
        longitude,
        isLocationEnabled,
        listOfCouncil,
        source
    )

    /**
     * This factory builds a new ZoneSearchPagingSource on every call, with selectedZoneId passed
     * along with the search inputs.
     */
    fun createNearbyZonePagingSource(
        search: String?,
        masterCouncilName: String?,
        councilId: String?,
        latitude: Double,
        longitude: Double,
        source: ParkingOnStreetSetupPageFragment.Source,
        selectedZoneId: Int?
    ): PagingSource<Int, ParkingSearchPage> = ZoneSearchPagingSource(
        streetParkingService,
        search,
        masterCouncilName,
        councilId,
        latitude,
        longitude,
        source,
        selectedZoneId
    )

    /**
     * The given StreetParkingData is handed to the source as is, together with the optional search
     * text.
     */
    fun createStreetParkingPagingSource(
        searchValue: String?,
        streetParkingData: StreetParkingData
    ): PagingSource<Int, ParkingSearchPage> = SearchPagingSource(
        streetParkingService,
        searchValue,
        streetParkingData
    )

    /**
     * The profile input is sent as is, and a null accessToken is forwarded unchanged.
     */
    suspend fun createSession(
        accessToken: String?,
        onStreetParkingProfileInput: StreetParkingProfileInput
    ): Either<DomainError, ResponseStreetParkingSession> =
        withContext(dispatchersProvider.mainDispatcher) {
            streetParkingService.confirmSessionParking(accessToken, onStreetParkingProfileInput)
        }

    suspend fun createMonthlyPassSession(
        accessToken: String?,
        monthlyPassStreetParkingProfileInput: MonthlyPassStreetParkingProfileInput
    ): Either<DomainError, ResponseStreetParkingSession> =
        withContext(dispatchersProvider.mainDispatcher) {
            streetParkingService.confirmMonthlyPassParking(
                accessToken,
                monthlyPassStreetParkingProfileInput
            )
        }

    /**
     * sessionId may be null and is forwarded without a check.
     */
    suspend fun extendSession(
        sessionId: String?,
        extendStreetParkingInput: ExtendStreetParkingInput
    ): Either<DomainError, ResponseStreetParkingSession> = withContext(dispatchersProvider.mainDispatcher) {
        streetParkingService.extendSessionParking(sessionId, extendStreetParkingInput)
    }

    /**
     * The status is only returned. Publishing its payment state to paymentStatusFlow needs a
     * separate emitPaymentStatus call.
     */
    suspend fun fetchParkingStatus(sessionId: String): Either<DomainError, ParkingStatus> =
        withContext(dispatchersProvider.mainDispatcher) {
            streetParkingService.retrieveSessionStatus(sessionId)
        }

    /**
     * Because the shared flow has no buffer, this suspends until every current collector has
     * received the payment. If none is collecting, it returns at once and the payment is lost.
     */
    suspend fun emitPayment(accountPaymentParam: PayLoadParkingPayment) {
        withContext(dispatchersProvider.mainDispatcher) {
            _paymentEventsFlow.emit(accountPaymentParam)
        }
    }

    /**
     * Null is accepted and replaces the current status, so collectors observe null rather than
     * DEFAULT.
     */
    suspend fun emitPaymentProcessingStatus(status: PaymentProcessingStatus?) {
        withContext(dispatchersProvider.mainDispatcher) {
            _paymentProcessingStatusFlow.emit(status)
        }
    }

    /**
     * This method sets the value directly without suspending. StateFlow assignment is thread-safe,
     * so it can be called from any thread.
     */
    fun clearSessions() {
        _sessionsFlow.value = emptyList()
    }

    /**
     * It resets only the typed list; sessionsFlow keeps its value.
     */
    fun clearTypedSessions() {
        _typedSessionsFlow.value = emptyList()
    }

    /**
     * Only the status's paymentProcessingStatus is published, into the same flow that
     * emitPaymentProcessingStatus writes, so whichever of the two runs last sets the value
     * collectors see.
     */
    suspend fun emitPaymentStatus(status: ParkingStatus) = withContext(dispatchersProvider.mainDispatcher) {
        _paymentProcessingStatusFlow.emit(status.paymentProcessingStatus)
    }

    companion object
}
