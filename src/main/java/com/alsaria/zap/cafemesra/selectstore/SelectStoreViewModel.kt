package com.alsaria.zap.cafemesra.selectstore

import androidx.lifecycle.ViewModel

import com.alsaria.zap.cafemesra.storelisting.StoreListState
import com.alsaria.zap.repo.CafeMesraRepo

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
internal class SelectStoreViewModel @Inject constructor(
    private val cafeMesraRepo: CafeMesraRepo,
) : ViewModel() {
    /**
     * Read and sorted once at construction; later repo changes are not reflected.
     */
    val stores: List<StoreListState.Store2> =
        cafeMesraRepo.getFnbStores()
            .sortedWith(StoreNameComparator())

    private class StoreNameComparator : Comparator<StoreListState.Store2> {
        override fun compare(a: StoreListState.Store2, b: StoreListState.Store2): Int {
            // compareValues orders a null name before any non-null name and compares
            // case-sensitively.
            return compareValues(a.name, b.name)
        }
    }
}
