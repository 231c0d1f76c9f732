/*
 * Holds the store list for the select-store screen. The list is read once from the repository when
 * the ViewModel is built, then sorted by name.
 */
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
    val stores: List<StoreListState.Store> =
        cafeMesraRepo.storeList
            .sortedWith(StoreNameComparator())

    private class StoreNameComparator : Comparator<StoreListState.Store> {
        // compareValues puts stores with null names first and compares the rest case-sensitively.
        // sortedWith is stable, so stores with equal names keep their repository order.
        override fun compare(a: StoreListState.Store, b: StoreListState.Store): Int {
            return compareValues(a.name, b.name)
        }
    }
}
