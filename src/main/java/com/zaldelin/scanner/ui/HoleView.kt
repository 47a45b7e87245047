/*
 * Paints the dimming as four rectangles around the hole: full-width bands above and below it, then
 * left and right strips between them, so the hole itself is never painted. Until setupShowcase is
 * called, the whole view is dimmed.
 */
package com.zaldelin.scanner.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/** The camera overlay: dims the preview everywhere except the frame hole set by [setupShowcase]. */
class HoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Alpha 0x99 makes the black about 60% opaque.
     */
    private val paint = Paint().apply { color = 0x99000000.toInt() }
    private var hole: Rect? = null

    fun setupShowcase(rect: Rect) {
        // Copied so that later changes to the caller's Rect don't move the hole without a redraw.
        hole = Rect(rect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val rect = hole ?: return canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, rect.top.toFloat(), paint)
        canvas.drawRect(0f, rect.bottom.toFloat(), w, h, paint)
        canvas.drawRect(0f, rect.top.toFloat(), rect.left.toFloat(), rect.bottom.toFloat(), paint)
        canvas.drawRect(rect.right.toFloat(), rect.top.toFloat(), w, rect.bottom.toFloat(), paint)
    }
}
