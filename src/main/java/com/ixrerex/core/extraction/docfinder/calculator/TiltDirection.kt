package com.ixrerex.core.extraction.docfinder.calculator

/**
 * Which way a document leans on one axis: UP or DOWN vertically, LEFT or RIGHT horizontally, NONE
 * when it lies flat on that axis.
 */
enum class TiltDirection {
    NONE,
    UP,
    DOWN,
    LEFT,
    RIGHT,
}
