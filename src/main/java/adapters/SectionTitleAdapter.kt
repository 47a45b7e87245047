/*
 * Draws a single header row with a title and an up or down arrow. A tap flips isExpanded, redraws
 * row 0 and then passes the new state to onChange.
 */
package adapters

import android.view.LayoutInflater
import app.binding.ImageLabelBinding
import app.ui.base.ListItem

// The title of a group of items; a tap folds or unfolds the group
class SectionTitleAdapter(
    private var isExpanded: Boolean,
    private var title: String,
    private val onChange: (Boolean) -> Unit,
) : ListItem<ImageLabelBinding>({ ImageLabelBinding.inflate(LayoutInflater.from(it.context), it, false) }) {

    fun setTitle(title: String) {
        this.title = title
        // With no row bound there is nothing to redraw, so the title is only stored.
        if (itemCount > 0) notifyItemChanged(0)
    }

    override fun bind() {
        binding.labelText.text = title
        binding.iconImage.setImageResource(
            if (isExpanded) android.R.drawable.arrow_up_float else android.R.drawable.arrow_down_float
        )
        binding.root.setOnClickListener {
            isExpanded = !isExpanded
            notifyItemChanged(0)
            onChange(isExpanded)
        }
    }
}
