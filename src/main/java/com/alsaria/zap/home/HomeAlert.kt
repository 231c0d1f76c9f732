package com.alsaria.zap.home

/**
 * An alert that the home screen shows over its content.
 */
sealed class HomeAlert
