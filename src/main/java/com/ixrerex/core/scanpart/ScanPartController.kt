/*
 * Records the chosen country and document and builds the per-side scan model for a document part.
 * Selection goes through the country selection, which must be a DefaultCountrySelection, before
 * being stored in dataModel. Building a model combines the part's extraction modes with settings,
 * supplemental image and camera challenge models from the controller's data manager, and the
 * challenge also uses dataModel's credentialId.
 */
package com.ixrerex.core.scanpart

import com.ixrerex.core.Controller
import com.ixrerex.core.camerachallenge.ChallengeBuilder
import com.ixrerex.core.credentials.CountrySelection
import com.ixrerex.core.credentials.DefaultCountrySelection
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.document.DocumentPart
import com.ixrerex.core.models.CameraChallengeData
import com.ixrerex.core.models.CameraChallengeModel
import com.ixrerex.core.models.PhysicalIdScanPartModel
import com.ixrerex.core.models.PhysicalSelectionModel
import com.ixrerex.core.models.SelectionData
import com.ixrerex.core.models.SettingsModel
import com.ixrerex.core.models.SupplementalImageModel
import com.ixrerex.core.plugins.PluginDescriptor
import com.ixrerex.sdk.document.IxrerexDigitalDocument
import com.ixrerex.sdk.document.IxrerexDocument
import com.ixrerex.sdk.document.IxrerexPhysicalDocument

class ScanPartController(
    val controller: Controller,
    val countrySelection: CountrySelection,
    val dataModel: SelectionData,
) : ScanPartModelProvider {

    /**
     * An invalid selection returns with nothing changed; a physical or digital document is
     * registered with the country selection first, and any other document type is stored without
     * registration.
     */
    fun selectDocument(country: String, document: IxrerexDocument) {

        // validate country selection
        if (!(countrySelection as DefaultCountrySelection).isSelectionValid(country, document)) {
            return
        }

        if (document is IxrerexPhysicalDocument) {
            (countrySelection as DefaultCountrySelection).selectPhysicalDocument(country, document)
        } else if (document is IxrerexDigitalDocument) {
            (countrySelection as DefaultCountrySelection).selectDigitalDocument(country, document)
        }

        // set selection
        dataModel.selectedCountry = country
        dataModel.document = document
    }

    /**
     * Creates a model
     */
    fun createScanPartModel(documentPart: DocumentPart, selection: PhysicalSelectionModel): PhysicalIdScanPartModel {

        val isbarcodeAutoExtr = controller.dataManager.get(SettingsModel::class.java)
            .automaticBarcodeExtraction

        // With automatic barcode extraction on, DOCFINDER listed and its plugin present, PDF417 is
        // dropped; for example [DOCFINDER, PDF417] becomes [DOCFINDER], reaching PDF417 through
        // the transition below.
        val extractionScanModes = if (isbarcodeAutoExtr && documentPart.extraction.contains(ScanMode.DOCFINDER) && controller.pluginRegistry.hasPlugin(PluginDescriptor.DOCFINDER)) {
            documentPart.extraction.filterNot { it == ScanMode.PDF417 }
        } else {
            documentPart.extraction
        }

        // Same condition as above, so the filtered modes and the transition map stay in step.
        val automaticScanModeTransition = if (isbarcodeAutoExtr && documentPart.extraction.contains(ScanMode.DOCFINDER) && controller.pluginRegistry.hasPlugin(PluginDescriptor.DOCFINDER)) {
            mapOf(ScanMode.DOCFINDER to ScanMode.PDF417)
        } else {
            emptyMap()
        }

        // Sides are compared case-insensitively against the enum name of the part's side.
        val supplementalImages = controller.dataManager.get(SupplementalImageModel::class.java)
            .imageConfigs
            .filter { it.side.lowercase() == documentPart.side.name.lowercase() }

        // Uses the first config for this side; without one, a default CameraChallengeData is used.
        val cameraChallengeData = controller.dataManager.get(CameraChallengeModel::class.java)
            .configs.find { it.part == documentPart.side }?.let {
                ChallengeBuilder.createChallenge(it, dataModel.credentialId)
            } ?: CameraChallengeData()

        // The first remaining mode is the starting mode, so the mode list must not be empty or
        // indexing throws.
        return PhysicalIdScanPartModel(
            documentPart.side,
            extractionScanModes[0],
            selection,
            extractionScanModes,
            automaticScanModeTransition,
            supplementalImages,
            cameraChallengeData,
        )
    }
}
