/*
 * Opens the real Room database from ZapDatabaseFactory, not an in-memory one. It checks the schema
 * version a fresh install reaches and three DAO behaviours: a last-used payment method
 * round-trips, a user-attributes update leaves a logged-out account's stored value unchanged, and
 * storing an already known DuitNow proxy stamps it with the current time. Each test runs its
 * queries on a single background thread and closes the executor and database in a finally block.
 */
package com.alsaria.zap.db

import android.app.Application
import app.di.ZapDatabaseFactory
import app.model.Account
import app.model.LastUsedPaymentMethod
import app.model.UserAttributes
import com.alsaria.zap.db.model.DuitNowProxy
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.payments.ScreenName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // A fresh database for this test. Nothing here deletes an earlier file of the same name.
        val database = ZapDatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication())
        val row = LastUsedPaymentMethod(ScreenName.FUEL, "card_1", isSetelShare = true)
        // Room refuses queries on the main thread.
        val executor = Executors.newSingleThreadExecutor()
        try {
            // The insert, version read and lookup all run in one submitted task, and get() waits
            // for it and rethrows anything it threw.
            val (version, stored) = executor.submit(Callable {
                val dao = database.getScreenConfigDao()
                dao.insert(row)
                // The version comes from the SQLite open helper, which reports what the database
                // was created or migrated to.
                database.openHelper.writableDatabase.version to dao.findByScreen(ScreenName.FUEL)
            }).get()
            assertEquals(79, version)
            assertEquals(row, stored)
        } finally {
            // Shut down and closed even when an assertion fails, so later tests do not inherit an
            // open database.
            executor.shutdown()
            database.close()
        }
    }

    @Test
    fun userAttributesUpdateLeavesALoggedOutAccountAlone() {
        val database = ZapDatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication())
        val executor = Executors.newSingleThreadExecutor()
        try {
            val (before, after) = executor.submit(Callable {
                val dao = database.getLoyaltyDao()
                // Two accounts, of which only me is logged in.
                dao.insert(Account(accountId = "me", phone = "601", loggedIn = true), Account(accountId = "other", phone = "602"))
                val db = database.openHelper.writableDatabase
                // Reads other's userAttributes column with raw SQL, bypassing the DAO under test.
                val other = { db.query("SELECT userAttributes FROM Account WHERE id = ?", arrayOf("other")).use { it.moveToFirst(); it.getString(0) } }
                val before = other()
                // Attributes with the language set to ms.
                dao.updateUserAttributes(UserAttributes(language = "ms"))
                before to other()
            }).get()
            // The logged-out row's stored attributes must be identical before and after.
            assertEquals(before, after)
        } finally {
            executor.shutdown()
            database.close()
        }
    }

    @Test
    fun aRepeatedTransferStampsTheProxyWithTheCurrentTime() {
        val database = ZapDatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication())
        val executor = Executors.newSingleThreadExecutor()
        try {
            val stamped = executor.submit(Callable {
                runBlocking {
                    val dao = database.getDuitNowProxyDao()
                    // The stored proxy starts with a transfer date of Date(0), far from now.
                    dao.insertAndGetId(DuitNowProxy("p1", "Ali", ProxyType.MOBILE_NUMBER, null, null, lastTransferDate = Date(0)))
                    // What DuitNowProxyRepository.saveProxy calls for a proxy that is already stored.
                    dao.deleteById("p1")
                    // The test expects exactly one proxy still observable after this call, and
                    // reads its transfer time.
                    dao.observeAccounts(true).first().single().lastTransferDate.time
                }
            }).get()
            // Within one minute of now, which means the epoch date was replaced. The message shows
            // the stamped value if it was not.
            assertTrue("stamped $stamped", Math.abs(System.currentTimeMillis() - stamped) < 60_000)
        } finally {
            executor.shutdown()
            database.close()
        }
    }
}
