package com.ixrerex.core.extraction.docfinder.extraction

/** The states of ExtractionUpdateInterface that the document finder adds. */
object DocFinderUpdateState {
    const val validCorners = 200
    const val invalidCorners = 201
}
