package com.ixrerex.sdk.document

import java.io.Serializable

/**
 * A document that a user can select for an ID credential.
 */
interface IxrerexDocument : Serializable
