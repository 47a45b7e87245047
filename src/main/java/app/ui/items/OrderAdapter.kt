/*
 * Shows orders as cards with the external document number, a formatted corrected date and the
 * order's first mark as the title. No callbacks are wired, so rows only display data.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MaterialCardBinding
import app.ui.base.BindingHolder
import app.ui.base.ListAdapter
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.scanner.Order

class OrderAdapter : ListAdapter<Order, OrderAdapter.OrderHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        val binding = MaterialCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OrderHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        val order = getItem(position)

        holder.binding.statusText.text = order.externalDocNum
        // correctedDate is inserted into the date_format string through String.format.
        holder.binding.subtitleText.text = String.format(holder.binding.root.context.getString(R.string.date_format), order.correctedDate)
        // Only the first mark is shown. An order with no marks shows "-" instead of an empty
        // title.
        holder.binding.titleText.text = if (order.marks.isNotEmpty()) order.marks[0] else "-"
    }

    class OrderHolder(
        binding: MaterialCardBinding,
    ) : BindingHolder<MaterialCardBinding>(binding)
}
