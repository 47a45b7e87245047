package adapters

import android.view.LayoutInflater
import app.binding.ImageLabelBinding
import app.ui.base.ListItem

// The title of a group of items; a tap folds or unfolds the group
class SectionTitleAdapter(
    private var separatedItemsVisibility: Boolean,
    private var string: String,
    private val onChange: (Boolean) -> Unit,
) : ListItem<ImageLabelBinding>({ ImageLabelBinding.inflate(LayoutInflater.from(it.context), it, false) }) {

    fun setTitle(title: String) {
        string = title
        if (itemCount > 0) notifyItemChanged(0)
    }

    override fun bind() {
        binding.labelText.text = string
        binding.iconImage.setImageResource(
            if (separatedItemsVisibility) android.R.drawable.arrow_up_float else android.R.drawable.arrow_down_float
        )
        binding.root.setOnClickListener {
            separatedItemsVisibility = !separatedItemsVisibility
            notifyItemChanged(0)
            onChange(separatedItemsVisibility)
        }
    }
}
