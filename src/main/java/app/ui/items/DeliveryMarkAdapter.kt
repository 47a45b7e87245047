/*
 * Lists delivery mark kinds as a visually grouped column in which tapping an unchecked mark
 * reports it through onMark. A full bind sets the caption, the check icon, a background shaped by
 * the row's place in the group, and the separator. A bind carrying payloads only refreshes the
 * check icon. Marks are identified by id.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRowBinding
import app.ui.base.BindingHolder
import app.ui.base.ListAdapter
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.DeliveryMarkKind

class DeliveryMarkAdapter (
    private val onMark: (DeliveryMarkKind) -> Unit
): ListAdapter<DeliveryMarkKind, DeliveryMarkAdapter.DeliveryMarkHolder>(
    DeliveryMarkDiff()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryMarkHolder {
        val binding = ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val holder = DeliveryMarkHolder(binding)

        // The click listener is attached once per holder and resolves the position when tapped.
        holder.binding.markContainer.setOnClickListener { onMarkClick(holder) }

        return holder
    }

    override fun onBindViewHolder(holder: DeliveryMarkHolder, position: Int) {
        val mark = getItem(position)
        val marks = currentList
        val context = holder.binding.root.context

        holder.binding.labelText.text = mark.caption

        setCheckVisible(holder, mark.isChecked)

        // Rounded background depends on the position of the mark in the group
        val drawable = when (position) {
            // For example, with three marks position 0 gets the top shape, 1 the middle and 2 the
            // bottom. With a single mark, position 0 gets the single shape.
            0 -> if (marks.size > 1) R.drawable.bg_mark_top else R.drawable.bg_mark_single
            marks.size - 1 -> R.drawable.bg_mark_bottom
            else -> R.drawable.bg_mark_middle
        }

        holder.binding.markContainer.background = ContextCompat.getDrawable(context, drawable)

        // The last row has no separator below it, so the group ends on its bottom edge.
        holder.binding.separatorMark.visibility = if (position >= marks.size - 1) View.GONE else View.VISIBLE
    }

    override fun onBindViewHolder(
        holder: DeliveryMarkHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Without payloads the full bind runs through the superclass. Any payload means only the
        // checked state changed, so the caption and background are left as they are.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            setCheckVisible(holder, getItem(position).isChecked)
        }
    }

    private fun onMarkClick(holder: DeliveryMarkHolder) {
        val position = holder.bindingAdapterPosition

        if (position != RecyclerView.NO_POSITION) {
            val mark = currentList[position]

            // Tapping an already checked mark does nothing, so onMark only receives marks that are
            // not yet checked.
            if (!mark.isChecked) {
                onMark(mark)
            }
        }
    }

    private fun setCheckVisible(holder: DeliveryMarkHolder, visible: Boolean) {
        holder.binding.ivCheck.visibility = if (visible) View.VISIBLE else View.GONE
    }

    class DeliveryMarkHolder(
        binding: ImageRowBinding,
    ) : BindingHolder<ImageRowBinding>(binding)

    class DeliveryMarkDiff : ListAdapter.DiffCallback<DeliveryMarkKind>() {
        override fun isSameItem(oldItem: DeliveryMarkKind, newItem: DeliveryMarkKind): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
