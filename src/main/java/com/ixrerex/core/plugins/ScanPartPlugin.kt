/*
 * Declares a plugin that builds a ScanPart from a controller, credential, scan part model and scan
 * part interface; implementations may throw the declared reflection and interruption exceptions.
 */
package com.ixrerex.core.plugins

import com.ixrerex.core.Controller
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface

interface ScanPartPlugin : Plugin {

    @Throws(IllegalAccessException::class, InstantiationException::class, InterruptedException::class)
    fun <T : ScanPartModel> getScanPart(
        controller: Controller,
        credential: IxrerexCredential,
        scanPartModel: T,
        scanPartInterface: IxrerexScanPartInterface
    ): ScanPart<*>
}
