/*
 * Binds the injected ExternalOrdersApi to a BaseNetworkService that implements
 * PlaceholderDataSource, declaring no members of its own.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.data.datasource.PlaceholderDataSource

import javax.inject.Inject

import my.setel.client.api.external_orders.ExternalOrdersApi

class ExternalOrdersService @Inject constructor(
    private val externalOrdersApi: ExternalOrdersApi,
) : BaseNetworkService(), PlaceholderDataSource
