/*
 * Reformats typed phone input into the mask, where each ˍ is a digit slot. beforeTextChanged
 * records whether the edit removes characters. afterTextChanged strips non-digits, rebuilds the
 * text and passes it with a cursor position to setText; the updating flag makes any nested call
 * caused by that setText return at once.
 */
package app.ui.common

import android.text.Editable
import android.text.TextWatcher

class PhoneNumberMaskWatcher(
    private val mask: String? = "+ˍ ˍˍˍ ˍˍˍ ˍˍ ˍˍ",
    private val prefix: String? = "7",
    private val setText: (text: String, position: Int) -> Unit
) : TextWatcher {

    private var updating: Boolean = false
    private var deleting: Boolean = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        deleting = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // the mask is applied in afterTextChanged
        if (mask != null && s.length > 0) {
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (updating) {
            return
        }

        val newString = s.toString()
        val newText = newString.replace("""\D""".toRegex(), "")
        val prefixDigits = prefix?.replace("""\D""".toRegex(), "")

        // When a deletion leaves no more digits than the prefix has, e.g. one digit with prefix
        // "7", the text resets to "+7" with the cursor at 2.
        if (prefixDigits != null && deleting && newText.length < prefixDigits.length + 1 && prefix != null) {
            updating = true
            setText.invoke("+" + prefix, prefix.length + 1)
            updating = false
            return
        }

        var maskIndex = 0
        var digitIndex = 0
        var position = 1

        val revisedText = StringBuilder()

        updating = true

        if (newText.isBlank()) {
            setText.invoke("+", 1)
            updating = false
            return
        }

        // Mask characters are copied only while digits remain, and digits past the default mask's
        // 11 slots are dropped, e.g. "79161" gives "+7 916 1" with the cursor at 8.
        while (maskIndex < mask!!.length) {
            val maskChar = mask[maskIndex]
            if (digitIndex < newText.length) {
                // do not add mask chars
                if (maskChar == 'ˍ') {
                    position = revisedText.length + 1
                    revisedText.append(newText[digitIndex++])
                } else {
                    revisedText.append(maskChar)
                }
            }
            maskIndex++
        }

        setText.invoke(revisedText.toString(), position)

        updating = false
    }
}
