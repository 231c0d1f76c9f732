/*
 * Loads a voucher by id into a state flow, and combines that state with the current station to
 * give a store-voucher UI state. loadVoucher shows loading around the repository call, stores a
 * success in both cachedVoucher and the flow, and passes failures to handleError. markRedeemed and
 * voucherTitle read the lateinit cachedVoucher, so both throw until a load has succeeded.
 * updateVoucher changes nothing while the state is still null.
 */
package com.alsaria.zap.deals.vouchers.details

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toStationRow
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VouchersRepository
import app.ui.GeoUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import my.setel.client.model.vouchers.UserVoucherDto

class VoucherDetailsViewModel @Inject constructor(
    private val locationRequester: LocationRequester,
    private val vouchersRepository: VouchersRepository,
    stationRepo: StationRepo,
) : BaseViewModel() {
    lateinit var cachedVoucher: UserVoucherDto
    var lastVoucherId: String? = null
        private set

    private val mutableState = MutableStateFlow<VoucherState?>(null)
    val state: StateFlow<VoucherState?> = mutableState.asStateFlow()

    val uiState = combine(
        stationRepo.currentStationFlow,
        state,
    ) { station, state ->
        StoreVoucherRule(
            station?.let {
                // Distance uses the location value read when combine runs, so a change in location
                // alone emits nothing new.
                val stationRow = station.toStationRow(
                    selectedStationId = station.id,
                    distanceFromUser = GeoUtils.distanceBetween(
                        locationRequester.userLocationFlow
                            .value
                            .toLatLng(),
                        station.latLng,
                    ).toLong(),
                )
                stationRow
            },
            state?.voucher?.takeIf { it.isStoreVoucher },
        )
    }.distinctUntilChanged()

    val voucherTitle: String
        get() = cachedVoucher.batch.content.title ?: ""

    private var detailsTracked = false

    fun loadVoucher(voucherId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = vouchersRepository.getVoucherDetail(voucherId = voucherId)
            if (result is Either.Value) {
                cachedVoucher = result.value
                // Only the first successful load emits false for details tracked, and every later
                // load emits true.
                mutableState.value =
                    VoucherState(result.value, anim = false, isVoucherDetailsTracked = detailsTracked)
                detailsTracked = true
            }

            if (result is Either.Failure) {
                handleError(result.error)
            }

            setLoading(false)
        }
    }

    fun markRedeemed() {
        // This builds from cachedVoucher and not from the flow, so a voucher set by updateVoucher
        // is replaced.
        mutableState.value = VoucherState(
            cachedVoucher.copy(
                status = UserVoucherDto.VoucherStatusEnum.REDEEMED,
                redeemTimeLeft = 0L,
            ),
            anim = true,
            isVoucherDetailsTracked = true,
        )
    }

    fun updateVoucher(voucher: UserVoucherDto) {
        val current = mutableState.value
        mutableState.value = current?.copy(voucher = voucher)
    }
}
