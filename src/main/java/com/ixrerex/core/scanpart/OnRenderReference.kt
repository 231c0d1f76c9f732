/*
 * Function object passing each Program2D to the part's onRender handler.
 */
package com.ixrerex.core.scanpart

import com.ixrerex.commons.camera.renderer.opengl.GLUtils

class OnRenderReference(private val part: JVisionScanPart) : Function1<GLUtils.Program2D, Unit>  {
    override fun invoke(p1: GLUtils.Program2D) = part.onRender(p1)
}
