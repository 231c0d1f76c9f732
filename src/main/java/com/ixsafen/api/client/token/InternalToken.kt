/*
 * Base for tokens that hold a raw value, an optional app id and a region, with subclasses building
 * the request URL.
 */
package com.ixsafen.api.client.token

import java.io.Serializable

abstract class InternalToken @JvmOverloads constructor(
    val tokenValue: String,
    var appId: String? = null
) : Serializable {

    var region: String = "EU"
        protected set

    /**
     * Only the exact string "demo" counts, checked once at construction.
     */
    val isDemoToken: Boolean = "demo" == tokenValue

    abstract fun buildUrl(): String
}
