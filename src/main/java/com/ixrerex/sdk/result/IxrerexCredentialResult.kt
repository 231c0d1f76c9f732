package com.ixrerex.sdk.result

import java.io.Serializable

/**
 * Outcome of one credential of a finished session.
 */
abstract class IxrerexCredentialResult : Serializable
