package com.ixrerex.core.cdn

/** Thrown when a downloaded CDN asset cannot be decrypted. */
class CDNDecryptException : Exception()
