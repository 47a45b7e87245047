/*
 * Binds each HintInput into a two-line row, with hint as the caption and input as the value, and
 * appends a ruble sign when isAddCurrency is set.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SpaceTextBinding
import app.ui.base.BindingHolder
import app.ui.base.ListAdapter
import com.zaldelin.scanner.models.contract.data.screenhelper.HintInput

// A group of captioned values (the check data): the caption above its value, a divider between rows
class HintItemGroup : ListAdapter<HintInput, BindingHolder<SpaceTextBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(SpaceTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<SpaceTextBinding>, position: Int) {
        val item = getItem(position)

        holder.binding.primaryText.text = item.hint
        // With input "150" and isAddCurrency true, the value reads "150 ₽". Otherwise input is
        // shown as is.
        holder.binding.secondaryText.text = if (item.isAddCurrency) "${item.input} ₽" else item.input
        // Every row but the last gets a divider. With 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        holder.binding.divider.visibility = if (position < itemCount - 1) View.VISIBLE else View.GONE
    }
}
