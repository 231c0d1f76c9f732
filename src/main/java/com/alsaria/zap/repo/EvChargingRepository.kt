/*
 * Holds EV charging state for the session flow: loadStation fetches a station from the service,
 * upserts it into the Room database and publishes its merchant id, flow type and usable charging
 * points through state flows, while the selected* fields keep choices in memory. The flows and
 * selectedStation stay empty or null until loadStation or fetchChargingPoints succeeds.
 */
package com.alsaria.zap.repo

import androidx.room.withTransaction
import com.alsaria.zap.db.EvStationDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.EvStation
import com.alsaria.zap.ev.session.select.ConnectorTypeItem
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.toEvStation
import com.alsaria.zap.network.services.EvChargingRepository as EvChargingService
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import my.setel.client.model.ev_charging.ChargingPointDto
import my.setel.client.model.ev_charging.ChargingPointStatus
import my.setel.client.model.ev_charging.ReadEvStationSuccess
import okhttp3.ResponseBody
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EvChargingRepository @Inject constructor(
    override val scope: CoroutineScope,
    override val dispatchers: DispatcherProvider,
    private val evChargingService: EvChargingService,
    override val database: ZapDatabase
) : TransactionalRepository() {

    /**
     * Taken once from the injected database; observeStation reads through it and
     * saveStationToDatabase writes through it.
     */
    private val evStationDao: EvStationDao = database.getEvStationDao()

    /**
     * Starts empty and holds only the points loadStation kept, unless setChargingPoints replaces
     * it.
     */
    private val _chargingPoints = MutableStateFlow<List<ChargingPointDto>>(emptyList())
    val chargingPoints: StateFlow<List<ChargingPointDto>> = _chargingPoints.asStateFlow()

    private val _merchantId = MutableStateFlow<String?>(null)
    val merchantId = _merchantId.asStateFlow()

    private val _flowType = MutableStateFlow<String?>(null)
    val flowType = _flowType.asStateFlow()

    /**
     * Plain mutable fields, not observable; loadStation and fetchChargingPoints overwrite some of
     * them.
     */
    var selectedStation: EvStation? = null
    var selectedChargingPoint: ChargingPointDto? = null
    var selectedConnectorType: ConnectorTypeItem? = null
    var selectedPrice: BigDecimal? = null

    suspend fun fetchStationResponse(linkStationUrl: String): Either<DomainError, ResponseBody> {
        // The QR link check runs on the main dispatcher, and its value or error is returned
        // unchanged.
        return withContext(dispatchers.mainDispatcher) {
            evChargingService.checkQrLinkFormat(linkStationUrl)
        }
    }

    fun observeStation(id: String): Flow<EvStation?> {
        // distinctUntilChanged drops consecutive emissions equal to the previous one.
        return evStationDao.observeStation(id).distinctUntilChanged()
    }

    suspend fun loadStation(url: String): Either<DomainError, ReadEvStationSuccess> {
        return withContext(dispatchers.backgroundDispatcher) {
            val response = evChargingService.getEvStation(url)

            // Only a success updates the database and state; on an error every cached value keeps
            // its earlier contents.
            if (response is Either.Value) {
                saveStationToDatabase(response.value)
                selectedStation = response.value.toEvStation()
                _merchantId.value = response.value.ctsMerchantId
                // Points with status IMPORTED or UNKNOWN are removed, so three points with
                // statuses IMPORTED, UNKNOWN and any other status leave a list of one.
                _chargingPoints.value = response.value.chargingPoints.filter { it.status !in listOf(ChargingPointStatus.IMPORTED, ChargingPointStatus.UNKNOWN)}

                _flowType.value = response.value.flowType
            }

            return@withContext response
        }
    }

    /**
     * Runs on Dispatchers.IO inside a Room transaction; the row built from the response is
     * upserted.
     */
    private suspend fun saveStationToDatabase(evStationResponse: ReadEvStationSuccess) {
        withContext(Dispatchers.IO) {
            val station = evStationResponse.toEvStation()
            database.withTransaction {
                evStationDao.upsert(station)
            }
        }
    }

    /**
     * Loads the station's charging points; a charger id (a charger chosen before) becomes the
     * selected charging point when the station has it.
     */
    suspend fun fetchChargingPoints(stationId: String, chargerId: String?): Either<DomainError, ReadEvStationSuccess> =
        loadStation(stationId).also {
            // The lookup uses the list loadStation just published, so a charger that is absent or
            // was filtered out gives null and clears an earlier selection; a null chargerId leaves
            // the selection as it was.
            if (it is Either.Value && chargerId != null) {
                selectedChargingPoint = _chargingPoints.value.firstOrNull { point -> point.id == chargerId }
            }
        }

    /**
     * Replaces the list without filtering and without touching the other state.
     */
    fun setChargingPoints(list: List<ChargingPointDto>) {
        _chargingPoints.value = list
    }
}
