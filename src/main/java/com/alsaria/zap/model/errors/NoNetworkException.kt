/*
 * IOException subtype for a missing connection, carrying an overridable default message.
 */
package com.alsaria.zap.model.errors

import java.io.IOException

class NoNetworkException(message: String = "No internet connection") : IOException(message)
