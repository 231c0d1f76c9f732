/*
 * Exposes the user's active vouchers as a paged stream: a Pager builds paging sources from the
 * injected repository, and the loaded pages are cached in the view model's scope so collectors
 * share them.
 */
package app.di.viewmodel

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

class VouchersViewModel @Inject constructor(
    vouchersRepository: VouchersRepository,
) : BaseViewModel() {

    private val repository = vouchersRepository

    /**
     * Pages hold 30 items and the first load also takes 30; the factory runs again on each
     * refresh, so each run gets a fresh source.
     */
    val vouchers: Flow<PagingData<UserVoucherDto>> =
        Pager(
            config = PagingConfig(pageSize = 30, initialLoadSize = 30),
            pagingSourceFactory = ::createPagingSource,
        ).flow
            .cachedIn(viewModelScope)

    private fun createPagingSource() =
        repository.listVouchers(VouchersRepository.ListVouchersViewType.ACTIVE)

}
