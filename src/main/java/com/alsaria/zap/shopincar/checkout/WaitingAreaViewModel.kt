/*
 * Gives the waiting-area screen a paged list for the current station and lets it read and set the
 * selected waiting area and store, all of which live on ShopInCarRepo.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import base.BaseViewModel
import my.setel.client.model.stores.WaitingArea
import javax.inject.Inject

class WaitingAreaViewModel @Inject constructor(
    private val stationRepo: StationRepo,
    private val shopInCarRepo: ShopInCarRepo
) : BaseViewModel() {
    /**
     * Pages hold 20 items each; cachedIn keeps loaded pages for viewModelScope's lifetime, so new
     * collectors reuse them.
     */
    val waitingAreas = Pager(
        PagingConfig(
            pageSize = 20,
            initialLoadSize = 20
        )
    ) {
       // Called for each new paging source, such as after invalidation, so the current station is
       // read again each time.
       createPagingSource()
    }.flow.cachedIn(viewModelScope)

    private fun createPagingSource() = shopInCarRepo.createWaitingAreasPagingSource(stationRepo.currentStation?.id ?: "")

    fun getStore() = shopInCarRepo.currentStore

    fun getCurrentWaitingArea() = shopInCarRepo.waitingArea

    fun selectWaitingArea(waitingArea: WaitingArea) {
        // The selection is stored on the repo, so getCurrentWaitingArea and other users of the
        // repo see it.
        shopInCarRepo.waitingArea = waitingArea
    }
}
