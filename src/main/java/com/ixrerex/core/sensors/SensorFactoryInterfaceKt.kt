/*
 * Resolves the sensor factory through ServiceLocator on every read, passing DefaultSensorFactory
 * as the supplied default.
 */
@file:JvmName("SensorFactoryInterfaceKt")

package com.ixrerex.core.sensors

import com.ixrerex.core.ServiceLocator

internal val sensorFactory: SensorFactoryInterface
    get() = ServiceLocator.getServiceImplementation(SensorFactoryInterface::class.java) { DefaultSensorFactory() }
