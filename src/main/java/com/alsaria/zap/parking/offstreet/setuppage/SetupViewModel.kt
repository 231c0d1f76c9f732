/*
 * Holds the setup screen's state as four private MutableStateFlows that the load methods fill from
 * the parking, vehicle and video repositories, with each call launched in viewModelScope. uiState
 * combines the locations, loading flag, vehicles and playlists into one SetupUiState, so a change
 * to any of them yields a new state. Loading vehicles also picks the wallet id that vehicleWallet
 * resolves against the cached wallets. Each load method takes the same two flags: showLoading
 * wraps the call in setLoading, and isRefresh decides whether a failure reaches handleError. The
 * companion mapper turns a location list into rows of LocationListState.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.domain.entity.alrovio.VideoPlaylist
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.VehicleRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import my.setel.client.model.parking.ParkingLocation
import my.setel.client.model.vehicle.Parking
import my.setel.client.model.vehicle.Vehicle
import playlistmapper.toVideoPlaylist
import repository.AlroVioRepository

class SetupViewModel(
    private val parkingRepo: ParkingRepo,
        internal val vehicleRepo: VehicleRepo,
        walletRepository: WalletRepository,
        private val alroVioRepo: AlroVioRepository
    ) : BaseViewModel() {

        private val loadingFlow = MutableStateFlow(false)
        private val locationsFlow = MutableStateFlow(emptyList<ParkingLocation>())
        private val vehiclesLoadingFlow = MutableStateFlow(false)
        private val vehiclesFlow = MutableStateFlow(emptyList<Vehicle>())
        private val videoPlaylistsFlow = MutableStateFlow<List<VideoPlaylist>>(emptyList())

        /**
         * combine emits only once all four sources have a value; all four start with one, so
         * uiState fills right away, with SetupUiState.EMPTY given as the initial value.
         */
        val uiState = combine(
            locationsFlow,
            loadingFlow,
            vehiclesFlow,
            videoPlaylistsFlow,
        ) { locations, isLoading, vehicles, videoPlaylists ->
            SetupUiState(
                parkingLocations = locations,
                isLoading = isLoading,
                vehicles = vehicles,
                videoPlaylists = videoPlaylists
            )
        }.toStateFlow(SetupUiState.EMPTY)

        val hasActiveVehicle = HasActiveParkingFlow(vehiclesFlow).toStateFlow(false)
        private val vehicleWalletFlow = MutableStateFlow<String?>(null)
        /**
         * Resolves to a wallet only if a cached wallet's walletId equals the chosen id and its
         * state is ACTIVE; otherwise it is null, including before any vehicle load sets an id.
         */
        val vehicleWallet = combine(walletRepository.cachedWallets, vehicleWalletFlow) { wallets, walletId ->
            wallets.firstOrNull { wallet -> wallet.walletId == walletId }?.takeIf {
                it.state == Wallet.StateEnum.ACTIVE
            }
        }.toStateFlow(null)

        fun loadParkingLocations(showLoading: Boolean, isRefresh: Boolean) {
            viewModelScope.launch {
                if (showLoading) setLoading(true)

                // loadingFlow drives uiState.isLoading around the fetch whatever showLoading is;
                // showLoading only controls the base loading indicator.
                loadingFlow.value = true
                val result = parkingRepo.fetchParkingLocation()
                loadingFlow.value = false
                // On failure the previous locations stay in place, and a null location list in a
                // successful response becomes an empty list.
                when (result) {
                    is Either.Value -> {
                        locationsFlow.value = result.value.parkingLocations.orEmpty()
                    }

                    else -> Unit
                }

                // Failures are reported only on refreshes, so an initial load fails quietly.
                if (isRefresh && result is Either.Failure) {
                    handleError(result.error)
                }

                if (showLoading) setLoading(false)
            }
        }

        fun refreshParking(showLoading: Boolean, isRefresh: Boolean) {
            viewModelScope.launch {
                if (showLoading) setLoading(true)

                // Only the failure case of this call is used here; a successful result is not
                // read.
                val result = parkingRepo.refreshActiveSession()

                if (isRefresh && result is Either.Failure) {
                    handleError(result.error)
                }

                if (showLoading) setLoading(false)
            }
        }

        fun loadVehicles(showLoading: Boolean, isRefresh: Boolean) {
            viewModelScope.launch {
                if (showLoading) setLoading(true)

                vehiclesLoadingFlow.value = true
                val result = vehicleRepo.refreshVehicleList()
                vehiclesLoadingFlow.value = false
                // Only a successful result replaces the vehicle list and the wallet id; a failure
                // keeps both.
                when (result) {
                    is Either.Value -> {
                        vehiclesFlow.value = result.value

                        // Picks the first vehicle whose parking is ACTIVE and uses its payment
                        // method id as the wallet to show. With no such vehicle the wallet id
                        // resets to null.
                        val idOfActivatedVehicle = result.value.firstOrNull {
                            it.parking?.status == Parking.StatusEnum.ACTIVE
                        }?.parking?.paymentMethodId
                        vehicleWalletFlow.value = idOfActivatedVehicle
                    }

                    else -> Unit
                }

                if (isRefresh && result is Either.Failure) {
                    handleError(result.error)
                }

                if (showLoading) setLoading(false)
            }
        }

        fun loadVideoPlaylists(showLoading: Boolean, isRefresh: Boolean) {
            viewModelScope.launch {
                if (showLoading) setLoading(true)

                val result = alroVioRepo.fetchAlroVioPlaylists()
                when (result) {
                    is Either.Value -> {
                        // Keeps only playlists with this exact key; if none match, the playlist
                        // flow becomes empty rather than keeping older data.
                        val playlists = result.value
                            .filter { it.playlistKey == "how_to_setup_automated_parking" }
                        videoPlaylistsFlow.value = playlists.map { it.toVideoPlaylist() }
                    }

                    else -> Unit
                }

                if (isRefresh && result is Either.Failure) {
                    handleError(result.error)
                }

                if (showLoading) setLoading(false)
            }
        }
        /**
         * Loading takes precedence over data, then an empty list, then the size check. For
         * example, 12 locations give 10 rows plus ShowAll when favoriteMaxed is true, or 12 rows
         * plus ShowLess when it is false; exactly 10 locations give 10 rows with no extra item.
         */
        companion object ParkingListItemsMapper {
            operator fun invoke(
                locations: List<ParkingLocation>,
                isLoading: Boolean,
                favoriteMaxed: Boolean,
            ): List<LocationListState> = when {
                isLoading -> {
                    // Three placeholders, only the first with locationActive true, followed by a
                    // LoadingMore row.
                    listOf(
                        LocationListState.LoadingLocation(),
                        LocationListState.LoadingLocation(false),
                        LocationListState.LoadingLocation(false),
                        LocationListState.LoadingMore,
                    )
                }
                locations.isEmpty() -> {
                    emptyList()
                }
                locations.size > 10 && favoriteMaxed -> {
                    locations.take(10).map { parkingLocation ->
                        LocationListState.Location(parkingLocation)
                    } + LocationListState.ShowAll
                }
                locations.size > 10 && !favoriteMaxed -> {
                    locations.map { parkingLocation ->
                        LocationListState.Location(parkingLocation)
                    } + LocationListState.ShowLess
                }
                else -> {
                    locations.map { parkingLocation ->
                        LocationListState.Location(parkingLocation)
                    }
                }
            }
        }

        /**
         * Maps each vehicle list from the source into one Boolean by wrapping the downstream
         * collector, with no buffering or extra coroutines.
         */
        private class HasActiveParkingFlow(
            private val flow: Flow<List<Vehicle>>,
        ) : Flow<Boolean> {

            private class ActiveParkingCollector(
                private val collector: FlowCollector<Boolean>,
            ) : FlowCollector<List<Vehicle>> {

                override suspend fun emit(value: List<Vehicle>) {
                    val hasNoActiveParking = value
                        .none { it.parking?.status == Parking.StatusEnum.ACTIVE }
                    collector.emit(hasNoActiveParking)
                }
            }

            /**
             * The flow is cold, so every collect subscribes to the source flow again.
             */
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                flow.collect(ActiveParkingCollector(collector))
            }
        }
    }
