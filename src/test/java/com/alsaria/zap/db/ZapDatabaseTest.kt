package com.alsaria.zap.db

import android.app.Application
import app.di.ZapDatabaseFactory
import app.model.LastUsedPaymentMethod
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import my.setel.client.model.payments.ScreenName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZapDatabaseTest {

    @Test
    fun freshDatabaseOpensAtVersion79AndKeepsALastUsedPaymentMethod() {
        val database = ZapDatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication())
        val row = LastUsedPaymentMethod(ScreenName.FUEL, "card_1", isSetelShare = true)
        // Room refuses queries on the main thread.
        val executor = Executors.newSingleThreadExecutor()
        try {
            val (version, stored) = executor.submit(Callable {
                val dao = database.getStationRecordDao()
                dao.insert(row)
                database.openHelper.writableDatabase.version to dao.findByScreen(ScreenName.FUEL)
            }).get()
            assertEquals(79, version)
            assertEquals(row, stored)
        } finally {
            executor.shutdown()
            database.close()
        }
    }
}
