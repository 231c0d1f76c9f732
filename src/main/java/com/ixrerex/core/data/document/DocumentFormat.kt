package com.ixrerex.core.data.document

/**
 * Size format of a physical document, as the variant's "format" names it: the ISO/IEC 7810 ID-1
 * (card), ID-2 and ID-3 (passport) sizes, or NONE when the variant gives none.
 */
enum class DocumentFormat {
    NONE,
    ID1,
    ID2,
    ID3
}
