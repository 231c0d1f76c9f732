/*
 * Three snackbar kinds: basic, error and success.
 */
package com.alsaria.zap.utils.ui

enum class SnackbarType {
    BASIC,
    ERROR,
    SUCCESS
}
