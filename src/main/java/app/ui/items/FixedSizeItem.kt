/*
 * Adds an empty list item of a fixed size given in dp, converted to pixels on every bind. The
 * single-argument constructor makes it square.
 */
package app.ui.items

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ContentViewBinding
import app.ui.base.ListItem
import app.ui.common.DateFormats

open class FixedSizeItem(
    private val width: Int,
    private val height: Int
) : ListItem<ContentViewBinding>({ ContentViewBinding.inflate(LayoutInflater.from(it.context), it, false) }) {
    constructor(size: Int) : this(size, size)

    override fun bind() {
        // The layout params are LinearLayout ones, sized from the dp values. For example,
        // FixedSizeItem(16) sets both sides to dpToPx(16).
        binding.contentView.layoutParams = LinearLayout.LayoutParams(DateFormats.dpToPx(width), DateFormats.dpToPx(height))
    }
}
