/*
 * Marker interface with no members, implemented by the error models here.
 */
package com.alsaria.zap.model.errors

interface BackendTypedError
