/*
 * Holds keyed classifier entries and exposes three by key, with an empty zero-confidence entry
 * when a key is missing.
 */
package com.ixrerex.core.extraction.docfinder.classifier

data class DocumentClassifierResult(val entries: List<Entry>) {
    /**
     * First match wins; later duplicate keys are ignored.
     */
    val side: Entry = entries.firstOrNull { it.key == "classifier" } ?: Entry("classifier", "", 0f, false)
    val country: Entry = entries.firstOrNull { it.key == "country" } ?: Entry("country", "", 0f, false)
    val type: Entry = entries.firstOrNull { it.key == "idtype" } ?: Entry("idtype", "", 0f, false)

    data class Entry(val key: String, val label: String, val confidence: Float, val aboveThreshold: Boolean)
}
