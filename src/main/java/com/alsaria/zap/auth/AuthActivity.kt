package com.alsaria.zap.auth

import com.alsaria.zap.R
import com.alsaria.zap.ui.activity.BaseActivity

/**
 * Sign-in host: its layout holds the auth navigation graph, which starts at AuthRouteFragment and
 * routes on to the welcome, guest home or onboarding screens.
 */
class AuthActivity : BaseActivity(R.layout.activity_auth)
