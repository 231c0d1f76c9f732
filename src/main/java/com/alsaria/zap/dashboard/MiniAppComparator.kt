/*
 * Orders mini apps by their order value, ascending, using compareValues.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.miniapp.MiniAppListItem

class MiniAppComparator : Comparator<MiniAppListItem.MiniApp> {
    override fun compare(o1: MiniAppListItem.MiniApp, o2: MiniAppListItem.MiniApp) = compareValues(o1.order, o2.order)
}
