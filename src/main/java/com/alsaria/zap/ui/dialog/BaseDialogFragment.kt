/*
 * Base for the app's plain dialog fragments: it receives an injected analytics manager and
 * location requester, takes the host activity as the navigation listener when attached, and tracks
 * whether the view has been destroyed. Subclasses must supply their own view, because the default
 * onCreateView throws.
 */
package com.alsaria.zap.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.location.LocationRequester
import app.navigation.NavigationListener
import javax.inject.Inject

abstract class BaseDialogFragment : BaseHiltDialogFragment() {

    @Inject
    lateinit var analyticManager: AnalyticManager

    @Inject
    lateinit var locationRequester: LocationRequester

    protected var destroyed = false
    private var resumed = false
    protected lateinit var navigationListener: NavigationListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // navigationListener stays uninitialised when the host activity does not implement
        // NavigationListener; reading it then throws.
        if (activity is NavigationListener) {
            navigationListener = activity as NavigationListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reset on each create, so subclasses read the fragment as live again once it is created;
        // onDestroyView sets it back to true.
        destroyed = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throwing forces every subclass to override onCreateView; a subclass that forgets fails
        // when it is first shown rather than showing an empty dialog.
        throw IllegalStateException("Please override onCreateView()")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Set when the view goes away while the fragment object may still exist, so subclasses can
        // check it and skip view work in callbacks that arrive late.
        destroyed = true
    }

    override fun onResume() {
        super.onResume()

        resumed = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        resumed = true
    }
}
