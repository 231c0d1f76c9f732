/*
 * Tests the outlet list of a voucher batch as a paging source. A proxy implements the vouchers
 * API, records each call's arguments and returns one outlet page only when the page token is "1".
 * The repository built over that proxy returns a source for batch "batch-1" and search "bangsar".
 * The test makes one refresh load and one append load, so it sees both a page result and an error
 * result from the same source.
 */
package com.alsaria.zap.deals.outlet

import android.app.Application
import androidx.paging.PagingSource
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.network.services.VoucherApiClient
import com.alsaria.zap.repo.VoucherRepositoryImpl
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import my.setel.client.api.payments.VouchersApi
import my.setel.client.model.vouchers.ListVoucherOutletsOutputDto
import my.setel.client.model.vouchers.OutletDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.answering

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutletVoucherSourceTest {

    /**
     * Arguments of every proxied call in call order, with each call's final argument left out so
     * the lists compare against plain values.
     */
    private val requests = mutableListOf<List<Any?>>()
    private val outlet = OutletDto("outlet-1", "Zap Bangsar", "Jalan Maarof", "Zap", Date(0), Date(0))

    private val api = Proxy.newProxyInstance(VouchersApi::class.java.classLoader, arrayOf(VouchersApi::class.java)) { _, _, args ->
        requests += args.dropLast(1)
        // The third argument is the page token, as the recorded lists checked below show; any
        // token other than "1", such as "token-2", throws, and the source has to turn that into an
        // error result.
        if (args[2] == "1") ListVoucherOutletsOutputDto("token-2", listOf(outlet)) else throw IllegalStateException("Batch ended")
    } as VouchersApi

    private val repository = VoucherRepositoryImpl(
        VoucherApiClient(api).apply {
            application = RuntimeEnvironment.getApplication()
            // The converter answers null to whatever it is asked.
            jsonConverter = answering { null }
        },
        answering { null },
    )

    @Test
    fun outletsOfABatchPageFromTheFirstPageAndAFailedPageCarriesItsError() = runBlocking {
        val source = repository.listVouchersByBatch("batch-1", "bangsar")

        // A refresh with a null key reaches the API as token "1", and the load size of 30 is
        // passed on as the fourth argument.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 30, false))
        val next = source.load(PagingSource.LoadParams.Append("token-2", 30, false))

        assertEquals(PagingSource.LoadResult.Page(listOf(outlet), null, "token-2"), first)
        assertEquals(listOf(listOf("batch-1", "bangsar", "1", 30), listOf("batch-1", "bangsar", "token-2", 30)), requests)
        // The thrown exception comes back wrapped twice: a PagingException holding a
        // DomainError.SystemException, whose throwable keeps the message "Batch ended".
        val error = ((next as PagingSource.LoadResult.Error).throwable as PagingException).domainError
        assertEquals("Batch ended", (error as DomainError.SystemException).throwable.message)
    }
}
