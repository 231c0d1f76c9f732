/*
 * Loads the user's vouchers page by page from the voucher API, using the server's page token as
 * the paging key. Each successful load merges the page into a shared map of vouchers keyed by id
 * and publishes it. Neither a previous key nor a refresh key is given, so paging only moves
 * forward and every refresh starts at the first page.
 */
package com.alsaria.zap.deals.vouchers.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.network.services.VoucherApiClient
import com.alsaria.zap.repo.VouchersRepository.ListVouchersViewType
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.model.vouchers.UserVoucherDto
import my.setel.client.model.vouchers.UserVoucherDto.VoucherStatusEnum

/**
 * Cursor-based paging source for vouchers
 */
class VoucherPagingSource(
    private val vouchersService: VoucherApiClient,
    private val viewType: ListVouchersViewType,
    private val cache: MutableStateFlow<Map<String, UserVoucherDto>>,
) : PagingSource<String, UserVoucherDto>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, UserVoucherDto> {
        // "1" is the token of the first page
        val nextPageToken = params.key ?: "1"
        val vouchers = mutableMapOf<String, UserVoucherDto>()

        // The first page rebuilds the map: for ACTIVE, LINKED vouchers are dropped; for other view
        // types only LINKED ones are kept. Entries that don't belong to this view are therefore
        // cleared from the shared map.
        if (nextPageToken == "1") {
            vouchers.putAll(
                cache.value.toMap().filter {
                    when (viewType) {
                        ListVouchersViewType.ACTIVE -> it.value.status != VoucherStatusEnum.LINKED
                        else -> it.value.status == VoucherStatusEnum.LINKED
                    }
                },
            )
        } else {
            // Later pages keep everything already cached and only add to it.
            vouchers.putAll(cache.value)
        }

        return when (
            val result = vouchersService.listUserVouchers(
                pageToken = nextPageToken,
                perPage = params.loadSize,
                view = viewType.value,
            )
        ) {
            is Either.Failure -> {
                // On failure the shared map is left unchanged.
                LoadResult.Error(PagingException(result.error))
            }

            is Either.Value -> {
                // A fetched voucher replaces a cached one with the same id.
                vouchers.putAll(result.value.data.associateBy { it.id })
                cache.value = vouchers

                // When the response gives no next token, Paging treats this as the last page.
                LoadResult.Page(
                    data = result.value.data,
                    prevKey = null,
                    nextKey = result.value.nextPageToken,
                )
            }
        }
    }

    override fun getRefreshKey(state: PagingState<String, UserVoucherDto>): String? {
        // Null makes a refresh load with a null key, which falls back to page "1".
        return null
    }
}
