/*
 * Builds the sectioned list of EV charging stations for the screen. Whenever either place flow
 * emits, active place groups give the allowed group ids and valid places become Station values
 * keyed by group id. The charging store's rows decide which sections appear and in what order.
 * Rows outside active groups form one extra section with no id. The result is a StateFlow that
 * starts at once in viewModelScope and begins as an empty list.
 */
package app.ixneren

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Place
import app.model.PlaceGroup
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.parking.onstreet.UiText
import com.alsaria.zap.repo.PlaceSyncRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import repository.EvChargingSessionStore

class IxneRenViewModel @Inject constructor(
    private val evChargingRepo: EvChargingSessionStore,
    private val placesRepo: PlaceSyncRepository,
) : ViewModel() {

    private val gson = Gson()

    /**
     * Read once when the view model is created; the combine below reuses this same collection on
     * every emission rather than observing it.
     */
    private val placeRows = evChargingRepo.getStations()

    /**
     * Orders by name, then shortDesc, then maxKilowatt; two stations named A with equal shortDesc
     * sort 7.4 kW before 22 kW.
     */
    private val sortComparator: Comparator<Station> = compareBy(
        Station::name,
        Station::shortDesc,
        Station::maxKilowatt
    )

    val stations: StateFlow<List<StationGroup>> =
        combine(placesRepo.placeTypesFlow, placesRepo.placeGroupsFlow) { places, placeGroups ->

            val groupsById = placeGroups.associateBy { it.id }

            // A row is matched only if its groupId is in this set of active group ids.
            val chargerGroupIds = placeGroups
                .asSequence()
                .filter(StationCombiner::isActiveCharger)
                .map(StationCombiner::getChargerCode)
                .toSet()

            // Places that fail isValidStation are dropped here, and a valid place whose group no
            // row references reaches no section.
            val groupedStations: Map<String?, List<Station>> = places.asSequence()
                .filter(StationCombiner::isValidStation)
                .map { StationCombiner.toStationEntry(it, gson) }
                .groupBy { it.groupId }

            // Section order follows each group id's first appearance among the rows.
            val groupIds = placeRows
                .map(StationCombiner::getPlaceId)
                .filter { it in chargerGroupIds }
                .distinct()

            // Rows whose group is not an active place group end up in an unassigned section
            val unmatched = placeRows
                .filter { it.groupId !in chargerGroupIds }
                .ifEmpty { null }

            // Map known station groups from groupIds
            val resolvedGroups = groupIds.map { id ->
                StationGroup(
                    id = id,
                    name = UiText.Plain(groupsById[id]?.name ?: ""),
                    stations = groupedStations[id].orEmpty().sortedWith(sortComparator)
                )
            }

            // When no rows are unmatched this is null and only the resolved groups are returned;
            // otherwise the unassigned section goes last.
            unmatched?.let {
                StationGroup(
                    id = null,
                    name = UiText.StringRes(R.string.parking_section_unassigned),
                    stations = it
                        .map { row -> StationMapper.fromPlaceRow(row, gson) }
                        .sortedWith(sortComparator)
                )
            }?.let {
                resolvedGroups + it
            } ?: resolvedGroups
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private object StationCombiner {
        fun isActiveCharger(place: PlaceGroup) =
            place.isActive

        fun getChargerCode(place: PlaceGroup) =
            place.id

        fun isValidStation(place: Place): Boolean {
            // Maintenance counts as live for an EV charging place, but one with an address2 of
            // only spaces is still rejected.
            val isLive = (place.isActive || place.isMaintenance) && place.isEvCharging
            val isLinked = place.isDataLinkedWithService
            val addressIsValid = !place.address2.isNullOrBlank()
            return isLive && isLinked && addressIsValid
        }

        fun toStationEntry(place: Place, gson: Gson): Station {
            return StationMapper.fromPlace(place, gson)
        }

        fun getPlaceId(station: PlaceRow) =
            station.groupId
    }
}
