/*
 * Declares the suspend operations for fuel orders: reading, refreshing, creating, retrying and
 * cancelling an order, listing active orders, and fetching receipts and user fuel options. Each
 * one returns an Either holding either a DomainError or the typed result. Callers therefore branch
 * on the value rather than catching exceptions.
 */
package com.alsaria.zap.data.datasource

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.orders.CancelOrderSuccess
import my.setel.client.model.orders.CreateOrderFuelInput
import my.setel.client.model.orders.CreateOrderFuelSuccess
import my.setel.client.model.orders.ReadOrderSuccess
import my.setel.client.model.orders.RetryFuelOrderInputDto
import my.setel.client.model.orders.UserFuelOptions
import okhttp3.ResponseBody

interface FuelOrderDataSource {
    suspend fun getOrder(
        orderId: String,
        byTimeout: Boolean
    ): Either<DomainError, ReadOrderSuccess>

    /**
     * The receipt comes back as a raw ResponseBody, not a parsed model, so the caller reads and
     * closes the stream.
     */
    suspend fun getOrderReceipt(
        orderId: String
    ): Either<DomainError, ResponseBody>

    suspend fun getUserFuelOptions(): Either<DomainError, UserFuelOptions>

    /**
     * The idempotency key is passed separately from the order input rather than inside it.
     */
    suspend fun createFuelOrder(
        order: CreateOrderFuelInput,
        idempotencyKey: String
    ): Either<DomainError, CreateOrderFuelSuccess>

    suspend fun retryFuelOrder(
        orderId: String,
        retryFuelOrderInputDto: RetryFuelOrderInputDto,
        isSubsidy: Boolean?
    ): Either<DomainError, ReadOrderSuccess>

    /**
     * Because isActive defaults to true, a call with no argument asks for active orders.
     */
    suspend fun getActiveFuelOrders(
        isActive: Boolean = true
    ): Either<DomainError, List<ReadOrderSuccess>>

    suspend fun refreshOrder(
        orderId: String,
        byTimeout: Boolean
    ): Either<DomainError, ReadOrderSuccess>

    suspend fun cancelOrder(
        orderId: String,
        isCancelEarly: Boolean
    ): Either<DomainError, CancelOrderSuccess>
}
