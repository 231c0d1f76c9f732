/*
 * Stores the given total as the view model's memberLimit, overwriting it.
 */
package com.alsaria.zap.circles.ui.addmembers

internal class SeatCountUpdateLambda(private val model: AddMembersViewModel) {
    suspend operator fun invoke(totalMembersCount: Int) {
        model.memberLimit = totalMembersCount
    }
}
