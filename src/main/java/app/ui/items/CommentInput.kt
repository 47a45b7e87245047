/*
 * Renders a single-line comment field in a list and reports every text change through changeText.
 * bind registers the watcher before loading the initial comment, so changeText fires once with
 * that comment. A focus request is stored by setPendingFocus and consumed by focusIfPending.
 * focusIfPending clears any non-blank text, then hands the field to showKeyboard.
 */
package app.ui.items

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.binding.EditTextFrameBinding
import app.ui.base.ListItem

class CommentInput(
    private val comment: String,
    private val showKeyboard: (AppCompatEditText) -> Unit,
    val changeText: (String) -> Unit
): ListItem<EditTextFrameBinding>({ EditTextFrameBinding.inflate(LayoutInflater.from(it.context), it, false) }) {
    private var pendingFocus = false

    override fun bind() {
        // setRawInputType sets plain text input without replacing the field's key listener, and
        // the IME shows a Done action.
        binding.etComment.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.etComment.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                changeText(s?.toString() ?: "")
            }
        })

        binding.etComment.setText(comment)
    }

    override fun focusIfPending() {
        if (pendingFocus) {
            // Clearing the text also goes through the watcher, so changeText receives an empty
            // string.
            if(binding.etComment.text?.isNotBlank() == true) {
                binding.etComment.setText("")
            }

            showKeyboard(binding.etComment)

            // Resetting the flag makes each request open the keyboard only once, even if
            // focusIfPending is called again.
            pendingFocus= false
        }
    }

    fun setPendingFocus(pending: Boolean) {
        // The base item is told about the request too, before the local flag that focusIfPending
        // checks is updated.
        setFocusRequested(pending)
        pendingFocus = pending
    }
}
