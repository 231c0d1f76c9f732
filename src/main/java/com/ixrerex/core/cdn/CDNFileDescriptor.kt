package com.ixrerex.core.cdn

/** Names one file of the CDN: the feature it belongs to, its path and its checksum. */
interface CDNFileDescriptor {
    val name: String
    val file: String
    val checksum: String
}
