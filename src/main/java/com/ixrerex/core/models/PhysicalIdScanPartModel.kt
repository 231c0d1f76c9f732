/*
 * Models one part of a physical ID scan by turning its supplemental images into image processor
 * configs and keeping one scan result per classifier. The constructor builds a flash, tilted or
 * camera-challenge config for each supplemental image group. It then keys a fresh result under the
 * credential part's name and under every image classifier those configs carry. The part-level
 * state, automation model and file data use only the entry under the credential part's name, while
 * the completeness and has-data checks require every entry to pass.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.commons.camera.ImageDataInterface
import com.ixrerex.commons.camera.MultiResolutionImageData
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.document.DocumentFormat
import com.ixrerex.core.data.image.ImageResult
import com.ixrerex.core.data.scan.ByteArrayData
import com.ixrerex.core.data.scan.ByteArrayResult
import com.ixrerex.core.data.scan.DataState
import com.ixrerex.core.data.scan.FileDataInterface
import com.ixrerex.core.data.scan.ScanResult
import com.ixrerex.core.models.automation.AutomationModel
import com.ixrerex.core.processor.ImageProcessorConfig
import com.ixrerex.core.processor.MultiImageProcessorConfig
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.SingleImageProcessorConfig
import com.ixrerex.core.processor.asFlashImage
import com.ixrerex.core.processor.asTiltedImage
import com.ixrerex.core.processor.challenge.CameraChallengeProcessorConfig
import com.ixrerex.core.processor.flash.FlashProcessorConfig
import com.ixrerex.core.processor.tilted.TiltedProcessorConfig
import com.ixrerex.sdk.enums.IxrerexCredentialPart

@PersistWith("PhysicalIdScanPartModel")
class PhysicalIdScanPartModel(
    credentialPart: IxrerexCredentialPart,
    mode: ScanMode,
    var selectionModel: PhysicalSelectionModel,
    var extraction: List<ScanMode> = listOf(mode),
    var subExtraction: Map<ScanMode, ScanMode> = emptyMap(),
    val supplementalImages: List<SupplementalImageConfig> = emptyList(),
    val cameraChallengeData: CameraChallengeData = CameraChallengeData()
) : ScanPartModel(credentialPart, mode) {
    var documentData: DocumentDataModel? = null

    val processorConfigs: List<ImageProcessorConfig<*>>
    /**
     * Keys are the credential part name, each processor image classifier and the camera challenge
     * classifier; the key set is fixed after construction, and only the result objects change.
     */
    private val scanResults: Map<String, ScanResult<*>>

    init {
        val configs = ArrayList<ImageProcessorConfig<*>>()
        val cameraChallengeResults = LinkedHashMap<String, ScanResult<*>>()

        supplementalImages.forEach {
            when (it.category) {
                SupplementalImageCategory.FLASH -> {
                    // Only the first flash image is used; an empty group adds no config.
                    val image = it.images.firstOrNull()

                    if (image != null) {
                        configs.add(FlashProcessorConfig(image.asFlashImage()))
                    }
                }

                SupplementalImageCategory.TILTED -> {
                    // takeIf turns an empty list into null, so no tilted config is built without
                    // images.
                    val images = it.images.map { image -> image.asTiltedImage() }.takeIf { l -> l.isNotEmpty() }
                    images?.let { tiltedImages ->
                        val cfg = TiltedProcessorConfig(tiltedImages.sortedWith(TiltAngleComparator()))
                        configs.add(cfg)
                    }
                }

                SupplementalImageCategory.CAMERACHALLENGE -> {
                    // The config is built from the constructor's cameraChallengeData, not from
                    // this group's images, and its result is a ByteArrayResult rather than an
                    // ImageResult.
                    if (cameraChallengeData.images.isNotEmpty()) {
                        val challenge = CameraChallengeProcessorConfig(cameraChallengeData)
                        configs.add(challenge)
                        cameraChallengeResults[cameraChallengeData.classifier] = ByteArrayResult(ByteArrayData())
                    }
                }

                SupplementalImageCategory.UNSUPPORTED -> {
                    // Not supported
                }
            }
        }

        // This is assigned before the lines below read processorConfigs to derive the result keys.
        processorConfigs = configs

        val otherResults: Map<String, ScanResult<*>> = mapOf(credentialPart.name to ImageResult())
        val singleConfigs =
            processorConfigs.mapNotNull { config -> (config as? SingleImageProcessorConfig)?.let { snglConf -> snglConf } }
        val singleConfigsResults = singleConfigs.map { config -> config.image.classifier to ImageResult() }

        val multiConfigs =
            processorConfigs.mapNotNull { config -> (config as? MultiImageProcessorConfig)?.let { multiConf -> multiConf } }
        val multiConfigsResults = multiConfigs.map { config ->
            config.images.map { image ->
                image.classifier to ImageResult()
            }
        }.flatten()

        // Map plus keeps insertion order and lets later pairs overwrite earlier keys. Iteration
        // therefore runs credential part, single-image, multi-image, then challenge entries, and a
        // classifier equal to credentialPart.name replaces the part's own ImageResult.
        scanResults = otherResults + singleConfigsResults + multiConfigsResults + cameraChallengeResults
    }

    override fun clear() {
        scanResults.values.forEach { scanResult ->
            scanResult.data.clear()
            scanResult.state = DataState.TODO
            scanResult.automationModel = null
        }

        super.clear()
    }

    /**
     * This reads and writes only the credential part's entry; the setter does nothing if that
     * entry is absent.
     */
    override var automationModel: AutomationModel?
        get() = ((scanResults[credentialPart.name] as? ScanResult<*>)?.automationModel)
        set(value) {
            val res = scanResults[credentialPart.name] as? ScanResult<*>
            res?.apply { automationModel = value }
        }

    override var dataState: DataState
        get() = ((scanResults[credentialPart.name] as? ScanResult<*>)?.state) ?: DataState.TODO
        set(value) {
            val res = scanResults[credentialPart.name] as? ScanResult<*>
            res?.apply { state = value }
        }

    override fun getFileData(): FileDataInterface {
        // If the part's entry is not an ImageResult, this returns the data of a new ImageResult
        // that nothing else references.
        return ((scanResults[credentialPart.name] as? ImageResult) ?: ImageResult()).data
    }

    val format: DocumentFormat
        get() = selectionModel.variant.format

    override fun getHasData(): Boolean {
        // With three entries where one lacks data, this returns false even when the superclass
        // reports data.
        return super.getHasData() && scanResults.all { (_, result) -> result.hasData }
    }

    fun imageDataForClassifier(classifier: String): MultiResolutionImageData? {
        return (scanResultForClassifier(classifier) as? ImageResult)?.data
    }

    fun imageForClassifier(classifier: String): ProcessorImage? {
        // Configs are searched in construction order, and the first image whose classifier matches
        // is returned.
        processorConfigs.forEach { processorConfig ->
            val image = when (processorConfig) {
                is SingleImageProcessorConfig ->
                    (processorConfig.takeIf { it.image.classifier == classifier })?.image
                is MultiImageProcessorConfig ->
                    processorConfig.images.firstOrNull { it.classifier == classifier }
                else -> null
            }

            if (image != null) {
                return image
            }
        }

        return null
    }

    override fun isComplete(): Boolean {
        return super.isComplete() && scanResults.all { (_, result) -> result.isComplete }
    }

    fun firstAutomationModelMatchingDecision(decisionType: AutomationModel.DecisionType): AutomationModel? {
        // The search follows the scanResults order, so the credential part's own model wins over
        // those of supplemental images.
        return scanResults.map { it.value }.firstOrNull { result ->
            when (result) {
                is ScanResult<*> -> result.automationModel?.decisionType == decisionType
                else -> false
            }
        }?.automationModel
    }

    fun firstAutomationModelMatchingRejectReasonCode(code: String): AutomationModel? {
        return scanResults.map { it.value }.firstOrNull { result ->
            when (result) {
                is ScanResult<*> -> result.automationModel?.rejectReason?.code == code
                else -> false
            }
        }?.automationModel
    }

    fun firstImageDataMatchingDecision(decisionType: AutomationModel.DecisionType): ImageDataInterface? {
        // Only ImageResult entries are considered, so the camera challenge's ByteArrayResult is
        // never matched.
        return scanResults.map { it.value }.firstOrNull { result ->
            when (result) {
                is ImageResult -> result.automationModel?.decisionType == decisionType
                else -> false
            }
        }?.let {
            (it as ImageResult).data
        }
    }

    fun scanResultForClassifier(classifier: String): ScanResult<*>? {
        // This is a linear scan by key and gives the same result as a map lookup.
        return scanResults.entries.firstOrNull { it.key == classifier }?.value
    }

    @Synchronized
    override fun getDataState(classifier: String): DataState? {
        return scanResultForClassifier(classifier)?.state
    }

    @Synchronized
    override fun setDataState(classifier: String, state: DataState) {
        // A transition that canTransitionTo rejects is dropped silently, and an unknown classifier
        // is ignored.
        scanResultForClassifier(classifier)
            ?.takeIf { result -> result.state.canTransitionTo(state) }
            ?.apply {
                this.state = state
            }
    }

    /**
     * The automation model is stored only when the move to UPLOADED is allowed. The call returns
     * null for an unknown classifier.
     */
    fun setDataUploaded(classifier: String, automationModel: AutomationModel = AutomationModel()) =
        scanResultForClassifier(classifier)?.let { result ->
            if (result.state.canTransitionTo(DataState.UPLOADED)) {
                result.state = DataState.UPLOADED
                result.automationModel = automationModel
            }
        }
}
