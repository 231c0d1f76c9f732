package com.alsaria.zap.repo

import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.network.services.CreditCardService
import app.dispatch.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so one instance and its injected card service, dispatchers, preferences and screen
 * config DAO are shared by every caller.
 */
@Singleton
open class WalletRepositoryImpl @Inject constructor(
    private val cardApi: CreditCardService,
    private val dispatchers: DispatcherProvider,
    private val preferenceManager: PreferenceManager,
    private val database: ScreenConfigDao,
) : WalletRepository, BaseNetworkService() {

}
