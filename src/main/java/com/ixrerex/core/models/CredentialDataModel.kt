/*
 * Holds one credential's id, category, capabilities and scan parts, kept in maps ordered by their
 * string keys. startScan does nothing here and returns false; subclasses may override it.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.Controller
import com.ixrerex.core.credentials.CredentialCapability
import com.ixrerex.core.credentials.RequiredPart
import com.ixrerex.core.model.StaticModel
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import java.util.SortedMap

@PersistWith("CredentialsDataModel")
internal open class CredentialDataModel(
    id: String,
    category: IxrerexCredentialCategory,
    capabilities: List<CredentialCapability>,
    requiredParts: List<RequiredPart>
) : StaticModel {
    var currentPart: IxrerexCredentialPart? = null
    val credentialId = id
    val credentialCategory = category
    val capabilityList = capabilities
    val scanParts: SortedMap<String, ScanPartModel> = sortedMapOf()
    val requiredScanParts: SortedMap<String, ScanPartModel> = sortedMapOf()

    @Suppress("unused")
    constructor(category: IxrerexCredentialCategory) : this("", category, listOf(), listOf())

    @Throws(IllegalAccessException::class, InstantiationException::class)
    open fun startScan(controller: Controller): Boolean = false

    /**
     * An empty scanParts map counts as incomplete, so a credential with no registered parts never
     * reports completion. Otherwise every part must report isComplete.
     */
    fun allScanPartsComplete(): Boolean =
        if (scanParts.isEmpty()) false else scanParts.values.all { it.isComplete() }
}
