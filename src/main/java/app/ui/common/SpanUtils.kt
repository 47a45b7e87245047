package app.ui.common

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan

fun spannable(
    s: CharSequence
) = SpannableString(s)

fun SpannableString.concat(s: SpannableString) =
    SpannableString(TextUtils.concat(this, s))

fun SpannableString.concat(s: String) =
    SpannableString(TextUtils.concat(this, s))

fun bold(s: CharSequence) =
    applySpan(s, StyleSpan(Typeface.BOLD))

fun italic(s: CharSequence) =
    applySpan(s, StyleSpan(Typeface.ITALIC))

fun clickable(s: CharSequence, colored: Boolean, onClick: () -> Unit) =
    applySpan(s, ClickableLinkSpan(colored, onClick))

fun build(func: () -> SpannableString) = func()

private fun applySpan(
    sequence: CharSequence, span: Any
) = when(sequence) {
    is String -> SpannableString(sequence)
    is SpannableString -> sequence
    else -> SpannableString(sequence)
}.apply {
    setSpan(span, 0, sequence.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
