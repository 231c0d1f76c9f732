/*
 * Plugs the document-finder extraction into the controller by handing out a DocFinderClient and a
 * DocFinderOverlay, and decides from two CDN-delivered models whether the feature can run. Every
 * value read here comes from the controller's dataManager: settings, timeouts, the extraction mode
 * and the CDN feature registry. preload is what asks CDNFeatureModel to load the models, so
 * isPreloaded and isUsable only see them after it has run. The classifier model is fetched only
 * when analytics is enabled.
 */
package com.ixrerex.core.extraction.docfinder

import androidx.annotation.Keep
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.extraction.docfinder.overlay.DocFinderOverlay
import com.ixrerex.core.models.DocfinderSettingsModel
import com.ixrerex.core.models.ExtractionModeModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.models.SettingsModel
import com.ixrerex.core.models.TimeoutModel
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin

@Keep
class DocFinderPlugin : ExtractionPlugin {
    override val version = "4.14.0 (1)"

    companion object {
        /**
         * Key under which the corner-detection model is loaded into and looked up in
         * CDNFeatureModel; isUsable requires only this model.
         */
        const val CORNER_DETECTION_MODEL = "docfinderModel"

        const val CLASSIFIER_MODEL = "classifierOnDeviceV2"
    }

    /**
     * Builds a new client on each call, passing the current DocfinderSettingsModel from the data
     * manager.
     */
    override fun getExtractionClient(controller: Controller): ExtractionClient {
        val docFinderSettingsModel = controller.dataManager.get<DocfinderSettingsModel>()
        return DocFinderClient(
            controller.context,
            controller.scopeProvider,
            docFinderSettingsModel
        )
    }

    override fun getOverlay(mobileContext: MobileContext): Overlay {
        return DocFinderOverlay(mobileContext)
    }

    override fun isApplicableFor(
        controller: Controller,
        model: ScanPartModel
    ) = super.isApplicableFor(controller, model)

    /**
     * True only when both the corner-detection and the classifier model are present, even though
     * isUsable needs only the first.
     */
    override fun isPreloaded(controller: Controller): Boolean {
        return controller.dataManager.get<CDNFeatureModel>()
            .has(CORNER_DETECTION_MODEL, CLASSIFIER_MODEL)
    }

    override fun isUsable(controller: Controller): Boolean {
        val featureLoaded = controller.dataManager.get<CDNFeatureModel>()
            .has(CORNER_DETECTION_MODEL)

        // The missing-model event is sent on every call that finds the corner model absent, not
        // just once.
        if (!featureLoaded) {
            Analytics.add(MobileEvents.misc("docFinderModelNotAvailable"))
        }

        return featureLoaded && controller.dataManager.get<ExtractionModeModel>()
            .docFinderEnabled
    }

    override fun preload(controller: Controller) {
        super.preload(controller)

        val timeoutModel = controller.dataManager.get<TimeoutModel>()
        val cdnModel = controller.dataManager.get<CDNFeatureModel>()

        // Loading uses the CDN timeout from TimeoutModel; the lookup afterwards may return null,
        // in which case nothing is reported.
        cdnModel.load(CORNER_DETECTION_MODEL, timeoutModel.cdn)
        cdnModel.get(CORNER_DETECTION_MODEL)?.also { entry ->
            //report that the packaged model is used instead of the remote model
            if (entry.isAssetFile) {
                Analytics.add(MobileEvents.misc("docFinderInBundle"))
            }
        }

        val analyticsEnabled = controller.dataManager.get<SettingsModel>().isAnalyticsEnabled
        if (analyticsEnabled) {
            //classifier for doing document recognition is loaded if analytics is enabled
            cdnModel.load(CLASSIFIER_MODEL, timeoutModel.cdn)
            cdnModel.get(CLASSIFIER_MODEL)?.also { entry ->
                //report that the packaged model is used instead of the remote model
                if (entry.isAssetFile) {
                    Analytics.add(MobileEvents.misc("classifierOnDeviceInBundle"))
                }
            }
        }
    }

    override fun unload() {
        super.unload()
    }
}
