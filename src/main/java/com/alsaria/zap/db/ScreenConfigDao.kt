/*
 * Room DAO for the screen_config table of LastUsedPaymentMethod rows tied to a screen. Every query
 * here is blocking, so callers must run them off the main thread.
 */
package com.alsaria.zap.db

import androidx.room.Dao
import androidx.room.Query
import app.model.LastUsedPaymentMethod
import my.setel.client.model.payments.ScreenName

@Dao
abstract class ScreenConfigDao : BaseDao<LastUsedPaymentMethod>() {

    @Query(
        value = "SELECT * from screen_config where paymentMethodId=:paymentMethodId"
    )
    abstract fun getByPaymentMethodId(paymentMethodId: String): List<LastUsedPaymentMethod>

    @Query(
        value = "SELECT * from screen_config"
    )
    abstract fun getAll(): List<LastUsedPaymentMethod>

    @Query(
        value = "SELECT * from screen_config where screenName=:screen"
    )
    /**
     * Returns null when no row has this screen. If several rows match, Room returns the first one
     * read.
     */
    abstract fun findByScreen(screen: ScreenName): LastUsedPaymentMethod?

    @Query("DELETE from screen_config")
    abstract fun deleteAll()
}
