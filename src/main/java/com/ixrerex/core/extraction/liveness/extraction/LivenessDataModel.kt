/*
 * Holds the persisted liveness result: scan mode, captured frames, an optional file and the pass
 * flag. It also carries sensor values and a state that moves only along transitions DataState
 * permits.
 */
package com.ixrerex.core.extraction.liveness.extraction

import com.ixrerex.commons.PersistWith
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.scan.DataState
import com.ixrerex.core.data.scan.FileData
import com.ixrerex.core.model.StaticModel

@PersistWith("LivenessDataModel")
class LivenessDataModel : StaticModel {

    var type: ScanMode? = null

    var frames: Array<ImageData>? = null

    var blob: FileData? = null

    /**
     * true: liveness check recognized a real person
     * false: any problems detected
     */
    var isPassed: Boolean? = null

    private var _state: DataState = DataState.TODO
    override var state: DataState
        get() = _state
        set(value) {
            // Disallowed transitions are ignored without error, and the previous state is kept.
            if (_state.canTransitionTo(value)) {
                _state = value
            }
        }

    /**
     * Holds free-form readings keyed by name; it starts empty rather than null.
     */
    var sensorData: HashMap<String, Any> = hashMapOf()


}
