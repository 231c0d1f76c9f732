/*
 * Builds a paged stream of the user's active vouchers from the repository's ACTIVE listing for the
 * active tab to collect.
 */
package com.alsaria.zap.deals.vouchers.list.tabs.active

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import base.BaseViewModel
import com.alsaria.zap.repo.VouchersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.setel.client.model.vouchers.UserVoucherDto

class ActiveVouchersListViewModel @Inject constructor(
    private val vouchersRepository: VouchersRepository
) : BaseViewModel() {
    /**
     * Each page holds 30 items, and the first load is also 30 rather than Paging's default of
     * three pages (90). cachedIn keeps loaded pages in viewModelScope, so a UI that collects again
     * reuses them until the ViewModel is cleared.
     */
    val vouchers: Flow<PagingData<UserVoucherDto>> = Pager(
        config = PagingConfig(
            pageSize = 30,
            initialLoadSize = 30
        ),
        pagingSourceFactory = {
            vouchersRepository.listVouchers(VouchersRepository.ListVouchersViewType.ACTIVE)
        }
    ).flow.cachedIn(viewModelScope)
}
