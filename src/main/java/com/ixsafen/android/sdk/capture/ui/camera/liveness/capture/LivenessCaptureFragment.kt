package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import javax.inject.Provider

/**
 * The fragment of [LivenessCaptureScreen]: it records the face video while the
 * [LivenessCaptureViewModel] issues the challenges.
 */
internal class LivenessCaptureFragment : Fragment() {

    /** Makes the screen's view model; set by whoever opens the screen, before it is shown. */
    lateinit var viewModelProvider: Provider<LivenessCaptureViewModel>

    private val ownerDelegate = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProducer(FragmentProducer(this)))

    val viewModel: LivenessCaptureViewModel by createViewModelLazy(
        LivenessCaptureViewModel::class,
        ViewModelStoreProducer(ownerDelegate),
        CreationExtrasProducer(null, ownerDelegate),
        { LivenessCaptureViewModelFactory(this) }
    )

    /** Shows the control button and tells accessibility services that it appeared. */
    fun showLivenessControlButtonWithAccessibilityEvent() {
        viewModel.livenessControlButtonLiveData.value = true
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }
}
