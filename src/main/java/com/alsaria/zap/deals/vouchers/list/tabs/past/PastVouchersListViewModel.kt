/*
 * Builds a paged stream of the user's past vouchers, asking the repository for its PAST listing
 * whenever Paging needs a fresh source.
 */
package com.alsaria.zap.deals.vouchers.list.tabs.past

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

class PastVouchersListViewModel @Inject constructor(
    private val vouchersRepository: VouchersRepository
) : BaseViewModel() {
    /**
     * Paging calls the factory lambda on the first load and after each invalidation, so every
     * refresh queries PAST again; cached pages outlive configuration changes but not the
     * ViewModel.
     */
    val vouchers: Flow<PagingData<UserVoucherDto>> = Pager(
        config = PagingConfig(
            pageSize = 30,
            initialLoadSize = 30
        ),
        pagingSourceFactory = {
            vouchersRepository.listVouchers(VouchersRepository.ListVouchersViewType.PAST)
        }
    ).flow.cachedIn(viewModelScope)
}
