/*
 * Small builders for SpannableString text: bold, italic and clickable each style the whole given
 * text, and concat joins pieces while TextUtils.concat keeps their spans.
 */
package app.ui.common

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan

fun spannable(
    text: CharSequence
) = SpannableString(text)

fun SpannableString.concat(text: SpannableString) =
    SpannableString(TextUtils.concat(this, text))

fun SpannableString.concat(text: String) =
    SpannableString(TextUtils.concat(this, text))

fun bold(text: CharSequence) =
    applySpan(text, StyleSpan(Typeface.BOLD))

fun italic(text: CharSequence) =
    applySpan(text, StyleSpan(Typeface.ITALIC))

fun clickable(text: CharSequence, colored: Boolean, onClick: () -> Unit) =
    applySpan(text, ClickableLinkSpan(colored, onClick))

fun build(func: () -> SpannableString) = func()

/**
 * A SpannableString argument is reused and gets the span added in place, so bold(italic(x))
 * carries both spans; any other text is wrapped in a new SpannableString.
 */
private fun applySpan(
    sequence: CharSequence, span: Any
) = when(sequence) {
    is String -> SpannableString(sequence)
    is SpannableString -> sequence
    else -> SpannableString(sequence)
}.apply {
    setSpan(span, 0, sequence.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
