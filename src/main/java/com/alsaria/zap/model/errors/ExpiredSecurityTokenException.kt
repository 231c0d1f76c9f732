/*
 * IOException subtype signalling an expired security token, with a default message.
 */
package com.alsaria.zap.model.errors

import java.io.IOException

class ExpiredSecurityTokenException(message: String = "Security token has expired") : IOException(message)
