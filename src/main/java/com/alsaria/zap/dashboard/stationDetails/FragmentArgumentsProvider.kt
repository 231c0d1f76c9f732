/*
 * Supplies the fragment's arguments Bundle on each call, failing with IllegalStateException rather
 * than returning null when none were set.
 */
package com.alsaria.zap.dashboard.stationDetails

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment,
): Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
