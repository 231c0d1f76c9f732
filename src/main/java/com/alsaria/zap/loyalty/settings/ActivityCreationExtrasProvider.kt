/*
 * Supplies CreationExtras for a view model, using the given function when present and otherwise
 * the host activity's default extras.
 */
package com.alsaria.zap.loyalty.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws while the fragment is detached, so call invoke only after attachment.
     */
    override fun invoke(): CreationExtras =
        function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras

}
