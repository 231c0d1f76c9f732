package com.alsaria.zap.data.datasource

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.network.services.BaseNetworkService
import javax.inject.Inject
import my.setel.client.api.ipay88.IPay88Api
import my.setel.client.model.ipay88.BankDto

/**
 * Calls go through IPay88Api; BaseApiService supplies the shared network plumbing.
 */
class BankApiDataSource @Inject constructor(
    private val iPay88Api: IPay88Api
) : BaseNetworkService(), BankDataSource {

    // Network and HTTP failures are mapped to DomainError, error bodies parsed as SetelStandardError
    override suspend fun getBanks() = eitherNetwork(application, jsonConverter) {
        iPay88Api.getBanks()
    }
}
