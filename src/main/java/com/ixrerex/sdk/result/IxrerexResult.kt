package com.ixrerex.sdk.result

import java.io.Serializable

/**
 * Outcome of a finished session.
 */
class IxrerexResult : Serializable
