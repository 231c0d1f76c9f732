package com.ixrerex.sdk.credentials

/**
 * Kind of credential a user is asked for.
 */
enum class IxrerexCredentialCategory {
    ID,
    FACE,
    DOCUMENT
}
