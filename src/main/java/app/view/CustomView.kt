/*
 * Declares an empty class with no members, superclass or constructor parameters.
 */
package app.view

import android.annotation.SuppressLint

@SuppressLint("ViewConstructor")
class CustomView
