/*
 * Exposes WindowInfoTracker's window-layout Flow as a cold RxJava 3 Observable for an Activity or
 * a Context, so each subscription collects the underlying flow anew.
 */
package windowlayout

import android.app.Activity
import android.content.Context

import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.rx3.asObservable

public fun WindowInfoTracker.observeActivityLayout(activity: Activity): Observable<WindowLayoutInfo> =
    this.windowLayoutInfo(activity).asObservable()

public fun WindowInfoTracker.observeContextLayout(context: Context): Observable<WindowLayoutInfo> =
    this.windowLayoutInfo(context).asObservable()
