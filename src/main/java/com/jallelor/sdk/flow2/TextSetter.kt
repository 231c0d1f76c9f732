package com.jallelor.sdk.flow2

import kotlinx.coroutines.CoroutineScope

// Block that writes the given text into the owner's status view.
internal class TextSetter(
    private val owner: VerificationActivity,
    private val text: String?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as the block of withContext, so the view is written on the caller's dispatcher, which
     * is Main here.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        VerificationActivity.getStatusText(owner).text = text
    }
}
