/*
 * Packs six values (account, wallet, two flags, an Int and a redemption cap response) into one
 * Sextuple in parameter order. It does no checks or transformation, and its body has no suspension
 * point although it is declared suspend.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.utils.Sextuple
import app.model.Account
import my.setel.client.model.loyalty.RedemptionCapResponse

internal class PumpSelectStateCombiner {

    suspend fun combine(
        t1Combined: Account,
        t2Combined: Wallet,
        t3Combined: Boolean,
        t4Combined: Boolean,
        t5Combined: Int,
        t6Combined: RedemptionCapResponse,
    ): Sextuple<Account, Wallet, Boolean, Boolean, Int, RedemptionCapResponse> {
        return Sextuple(
            t1Combined,
            t2Combined,
            t3Combined,
            t4Combined,
            t5Combined,
            t6Combined
        )
    }
}
