/*
 * When the watched view is laid out, shrinks its bounds by inset on every side and gives that
 * rectangle to the fragment's hole view showcase, then stops listening.
 */
package com.zaldelin.scanner.ui.fragments

import android.graphics.Rect
import android.view.View

class CameraShowcaseLayoutListener(
    private val inset: Int,
    private val fragment: CameraFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Applied once: the listener removes itself
        view.removeOnLayoutChangeListener(this)

        // Uses the view's position within its parent: left 0, top 100, right 400 and bottom 500
        // with inset 16 give Rect(16, 116, 384, 484).
        val innerRect = Rect(
            view.left + inset,
            view.top + inset,
            view.right - inset,
            view.bottom - inset
        )

        fragment.binding.holeView.setupShowcase(innerRect)
    }
}
