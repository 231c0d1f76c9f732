/*
 * Pairs the purchase state with the in-car shop UI state as one value.
 */
package com.alsaria.zap.fuel.purchase

class CombineStateWithCar {
    suspend operator fun invoke(
        state: FuelPurchaseState,
        car: ShopInCarUIState,
    ) = state to car
}
