/*
 * Names the two parking screens, detail and review, as singletons.
 */
package com.alsaria.zap.parking

internal sealed class ParkingScreen {
    data object Detail : ParkingScreen()

    data object Review : ParkingScreen()
}
