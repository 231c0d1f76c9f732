/*
 * Exposes the user's past vouchers as a paged stream. The Pager asks for a new repository paging
 * source whenever it needs one, and caching in the view model scope lets collectors share loaded
 * pages.
 */
package app.vouchers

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

class UserVouchersViewModel @Inject constructor(
    private val vouchersRepository: VouchersRepository,
) : BaseViewModel() {

    val pagingData: Flow<PagingData<UserVoucherDto>> = Pager(
        config = PagingConfig(pageSize = 30, initialLoadSize = 30),
        pagingSourceFactory = { createPagingSource() },
    ).flow.cachedIn(viewModelScope)

    /**
     * Called by the Pager each time it needs a source; requests the PAST view type.
     */
    private fun createPagingSource() =
        vouchersRepository.listVouchers(VouchersRepository.ListVouchersViewType.PAST)
}
