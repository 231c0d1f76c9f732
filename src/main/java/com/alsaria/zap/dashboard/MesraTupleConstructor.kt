/*
 * Bundles an account, Mesra linking banner settings and two Booleans into a single Quadruple, so
 * they travel as one value.
 */
package com.alsaria.zap.dashboard

import app.model.Account
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import com.alsaria.zap.utils.Quadruple

internal class MesraTupleConstructor : suspend (Account?, MesraLinkingBannerSettings?, Boolean, Boolean) -> Quadruple<Account?, MesraLinkingBannerSettings?, Boolean, Boolean> {
    override suspend fun invoke(
        p1: Account?,
        p2: MesraLinkingBannerSettings?,
        p3: Boolean,
        p4: Boolean
    ): Quadruple<Account?, MesraLinkingBannerSettings?, Boolean, Boolean> {
        // Fields keep argument order, and null values pass through unchanged.
        return Quadruple(p1, p2, p3, p4)
    }
}
