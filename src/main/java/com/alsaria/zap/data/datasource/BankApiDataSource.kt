package com.alsaria.zap.data.datasource

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.network.services.BaseApiService
import javax.inject.Inject
import my.setel.client.api.ipay88.IPay88Api
import my.setel.client.model.ipay88.BankDto

/**
 * Calls go through IPay88Api; BaseApiService supplies the shared network plumbing.
 */
class BankApiDataSource @Inject constructor(
    private val iPay88Api: IPay88Api
) : BaseApiService(), BankDataSource {

    // Network and HTTP failures are mapped to DomainError, error bodies parsed as SetelStandardError
    override suspend fun getBanks() = eitherNetwork<List<BankDto>, SetelStandardError> {
        iPay88Api.getBanks()
    }
}
