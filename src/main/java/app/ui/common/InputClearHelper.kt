/*
 * Flags empty text inputs through their selected state and an optional view, and tracks across
 * chained calls whether any of them was empty.
 */
package app.ui.common

import android.view.View
import com.google.android.material.textfield.TextInputEditText

class InputClearHelper {
    private var shown = true

    fun clearIfBlank(
        input: TextInputEditText,
        view: View? = null,
        digitsOnly: Boolean = false,
        excludes: Array<String> = arrayOf()
    ): InputClearHelper {
        // With digitsOnly, formatting is ignored, e.g. "+7 " becomes "7", so passing "7" in
        // excludes treats a bare prefix as empty.
        val value = if (digitsOnly) {
            input.text.toString().replace("\\D".toRegex(), "")
        } else {
            input.text.toString()
        }

        val clear = value.isBlank() || (value in excludes)
        setSelectedWithVisibility(input, view, clear)

        // Once any call finds an empty input, isShown stays false for the rest of this helper's
        // life.
        if (clear) shown = false

        return this
    }

    val isShown get() = shown

    companion object {
        fun isUnselected(input: TextInputEditText) = !input.isSelected

        // the selected state marks the input; the optional view is shown only while it is marked
        fun setSelectedWithVisibility(input: TextInputEditText, view: View? = null, selected: Boolean) {
            input.isSelected = selected
            view?.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
