/*
 * Queries the maintenance API for the status of an Android app version, wrapping the call in
 * eitherNetwork with the inherited application and jsonConverter so callers get either a
 * DomainError or a MobileVersionStatus.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.AppVersion
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import javax.inject.Inject
import my.setel.client.api.maintenance.MobileVersionsApi
import my.setel.client.model.maintenance.MobileVersionStatus

class MobileVersionsService @Inject constructor(
    private val mobileVersionsApi: MobileVersionsApi,
) : BaseNetworkService() {

    suspend fun getMobileVersionStatus(version: AppVersion): Either<DomainError, MobileVersionStatus> {
        return eitherNetwork(application, jsonConverter) {
            // The platform is always sent as "android".
            mobileVersionsApi.mobileVersionsStatusGet(
                "android",
                version.value
            )
        }
    }

    companion object

}
