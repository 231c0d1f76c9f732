/*
 * Supplies CreationExtras for a view model lookup. It uses the caller's producer first and falls
 * back to the host activity's default extras.
 */
package com.alsaria.zap.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProvider(
    private val function: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun `invoke`(): CreationExtras = creationExtrasProducer()

    /**
     * The fallback applies when the producer is null or returns null. requireActivity throws if
     * the fragment is not attached.
     */
    private fun creationExtrasProducer(): CreationExtras = function?.invoke() ?:
            fragment.requireActivity().defaultViewModelCreationExtras
}
