/*
 * Supplies every network service with an injected error-body parser and the Application instance.
 */
package com.alsaria.zap.network.services

import android.app.Application
import com.alsaria.zap.utils.ErrorBodyParser
import javax.inject.Inject

abstract class BaseNetworkService {

    @Inject lateinit var jsonConverter: ErrorBodyParser
    @Inject lateinit var application: Application
}
