package com.ixrerex.core.data.document

/**
 * A document type that a country offers, physical or digital, named by [type].
 */
interface DocumentType : Comparable<DocumentType> {
    val type: String
}
