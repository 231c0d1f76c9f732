/*
 * Wraps one fragment as a Function0 that returns that same instance on every call, with no lookup.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

/** A [Function0] that returns the fragment.
 */
internal class ThisFragmentProducer(
    private val thisViewModels: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
