/*
 * Span that runs the callback on click and, when colored, paints its text in the link color;
 * updateDrawState skips the ClickableSpan default, so no underline is drawn.
 */
package app.ui.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ScannerApp

class ClickableLinkSpan(
    private val colored: Boolean, private val onClick: () -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        if (colored) {
            ds.color = ContextCompat.getColor(ScannerApp.getContext()!!.applicationContext, R.color.link)
        }
    }
}
