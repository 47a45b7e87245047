/*
 * Renders a toast-style list item from a ToastState. The item shows the message and, when their
 * resource ids are present, the centre and right icons. Its left icon reports a cancel through
 * onCancel.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.View
import app.binding.ThreeIconBinding
import app.ui.base.ListItem
import com.zaldelin.scanner.ui.states.ToastState

class ToastItem(
    private val state: ToastState,
    private val onCancel: (() -> Unit) -> Unit
) : ListItem<ThreeIconBinding>({ ThreeIconBinding.inflate(LayoutInflater.from(it.context), it, false) }) {
    override fun bind() {
        // The base item's bind runs before the message and icons are filled in.
        super.bind()

        binding.labelText.text = state.message

        // Each icon is made visible only when its id is non-null. Otherwise its visibility is left
        // as the layout or an earlier bind set it.
        if (state.whiteIconResId != null) {
            binding.centerIcon.visibility = View.VISIBLE
            binding.centerIcon.setImageResource(state.whiteIconResId!!)
        }

        if (state.imageResId != null) {
            binding.rightIcon.visibility = View.VISIBLE
            binding.rightIcon.setImageResource(state.imageResId!!)
        }

        // The cancel callback receives an empty completion action
        binding.leftIcon.setOnClickListener { onCancel {} }
    }
}
