/*
 * Serves a paged list of waiting areas for the selected station and stores the user's pick in the
 * shop-in-car repository.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import base.BaseViewModel
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import my.setel.client.model.stores.WaitingArea
import javax.inject.Inject

class SelectWaitingAreaViewModel @Inject constructor(
    private val stationRepo: StationRepo,
    private val shopInCarRepo: ShopInCarRepo,
) : BaseViewModel() {

    fun getStore() = shopInCarRepo.getSelectedStore()

    fun getSelectedWaitingArea() = shopInCarRepo.getSelectedWaitingArea()

    fun selectWaitingArea(waitingArea: WaitingArea) = shopInCarRepo.setSelectedWaitingArea(waitingArea)

    fun getWaitingAreas() = waitingAreas

    /**
     * Pages hold 20 items and the first load takes 20. The lambda runs for each new paging source,
     * so the station id is read again on every reload. cachedIn keeps loaded pages for the life of
     * viewModelScope.
     */
    private val waitingAreas = Pager(
        PagingConfig(pageSize = 20, initialLoadSize = 20),
    ) {
        // When no station is selected, an empty id is passed on.
        val stationId = stationRepo.getSelectedStation()?.getId() ?: ""
        shopInCarRepo.getWaitingAreas(stationId)
    }.flow.cachedIn(viewModelScope)
}
