package com.alsaria.zap.utils.ui

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Resizes [window] for the soft keyboard while the observed lifecycle lives, and puts the window's
 * own soft input mode back when it is destroyed, so other screens of the activity keep theirs.
 */
class InputModeLifecycleHelper(private val window: Window?) : DefaultLifecycleObserver {

    private var savedSoftInputMode: Int? = null

    override fun onCreate(owner: LifecycleOwner) {
        val window = window ?: return
        savedSoftInputMode = window.attributes.softInputMode
        @Suppress("DEPRECATION")
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        savedSoftInputMode?.let { window?.setSoftInputMode(it) }
        savedSoftInputMode = null
    }
}
