package com.dorvobex.core.designsystem.component

/**
 * The side of a row that its control (a radio button) stands on.
 */
enum class Edge {
    START,
    END,
}
