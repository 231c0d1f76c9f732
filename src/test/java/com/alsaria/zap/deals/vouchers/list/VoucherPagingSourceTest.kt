/*
 * Tests the voucher list's paging source for each tab, and the help row shown under the list. A
 * proxy VouchersApi accepts only listUserVouchers. It records that method's arguments without the
 * final one and returns one voucher with next token "page-2", unless `offline` is set, in which
 * case it throws. `vouchers` builds a fresh repository over this proxy on each call and returns
 * the source for one view type.
 */
package com.alsaria.zap.deals.vouchers.list

import android.app.Application
import android.widget.FrameLayout
import androidx.paging.LoadState
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.alsaria.zap.deals.vouchers.list.tabs.NeedHelpLoadStateAdapter
import com.alsaria.zap.network.services.VoucherApiClient
import com.alsaria.zap.repo.VoucherRepositoryImpl
import com.alsaria.zap.repo.VouchersRepository.ListVouchersViewType
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import my.setel.client.api.payments.VouchersApi
import my.setel.client.model.vouchers.ListUserVouchersOutputDto
import my.setel.client.model.vouchers.UserVoucherDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoucherPagingSourceTest {

    private val voucher = blank(UserVoucherDto::class.java, "id" to "voucher-1")
    private val asked = mutableListOf<List<Any?>>()
    /**
     * The proxy reads this on every call, so setting it before a load makes that request throw.
     */
    private var offline = false

    private fun vouchers(type: ListVouchersViewType) = VoucherRepositoryImpl(
        VoucherApiClient(Proxy.newProxyInstance(VouchersApi::class.java.classLoader, arrayOf(VouchersApi::class.java)) { _, method, args ->
            if (method.name != "listUserVouchers") throw UnsupportedOperationException(method.name)
            asked += args.dropLast(1)
            if (offline) throw IllegalStateException("offline")
            // The same answer comes back whatever token was asked.
            ListUserVouchersOutputDto(nextPageToken = "page-2", data = listOf(voucher))
        } as VouchersApi).apply { application = RuntimeEnvironment.getApplication(); jsonConverter = GsonJsonConverter(Gson()) },
        answering { null },
    ).listVouchers(type)

    @Test
    fun theFirstPageOfATabIsAskedWithTokenOneAndLeadsToTheNextToken() {
        // A refresh with a null key is sent as token "1", load size 30 as-is, and the PAST tab as
        // "past".
        val page = runBlocking { vouchers(ListVouchersViewType.PAST).load(LoadParams.Refresh(null, 30, false)) }

        // prevKey is null, and nextKey comes from the response's nextPageToken.
        assertEquals(LoadResult.Page(listOf(voucher), null, "page-2"), page)
        assertEquals(listOf(listOf<Any?>("1", 30, "past")), asked)
    }

    @Test
    fun aPageThatFailsToLoadIsAnErrorForTheList() {
        offline = true

        // An append forwards its key "page-2" unchanged as the token, and ACTIVE is sent as
        // "active".
        val page = runBlocking { vouchers(ListVouchersViewType.ACTIVE).load(LoadParams.Append("page-2", 30, false)) }

        // The proxy's exception is returned as an Error result, not thrown out of load.
        assertTrue(page is LoadResult.Error)
        assertEquals(listOf(listOf<Any?>("page-2", 30, "active")), asked)
    }

    @Test
    fun aTapOnTheNeedHelpRowUnderTheListAsksForHelp() {
        var helps = 0
        // The adapter's callback counts every request for help.
        val footer = NeedHelpLoadStateAdapter { helps++ }
        // The FrameLayout only serves as the parent for inflating the row.
        val row = footer.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), LoadState.Loading)

        footer.onBindViewHolder(row, LoadState.Loading)
        row.itemView.performClick()

        // One click on the bound row gives exactly one help request.
        assertEquals(1, helps)
    }
}
