package com.alsaria.zap

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphCStoreDirections private constructor() {
    companion object {
        /**
         * The store list takes no arguments, so a plain action-only direction is enough.
         */
        fun actionGlobalStoreList(): NavDirections = ActionOnlyNavDirections(R.id.action_global_storeList)
    }
}
