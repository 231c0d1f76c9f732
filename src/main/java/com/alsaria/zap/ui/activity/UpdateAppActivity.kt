package com.alsaria.zap.ui.activity

import android.os.Bundle
import com.alsaria.zap.forceupdate.UpdateAppFragment

/** The forced-update screen: hosts UpdateAppFragment. BaseHiltUpdateActivity injects it. */
class UpdateAppActivity : BaseHiltUpdateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the fragment manager restores the screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, UpdateAppFragment.newInstance())
                .commit()
        }
    }
}
