/*
 * Empty final class with no members, state or behavior of its own.
 */
package com.alsaria.zap.fuel.purchase.pricing;

public final class FuelPricingMarker {
}
