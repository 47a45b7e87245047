/*
 * Lists an order's products with a check box each and keeps the selection inside the Product
 * objects themselves. A tap writes the box state into the tapped product and then calls
 * onCheckChanged, so the caller reads the selection from the products. setAllChecked stores a flag
 * that is read only at bind time and asks for no redraw.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableItemBinding
import app.ui.base.BindingHolder
import app.ui.base.ListAdapter
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.partner.Product

// The items of an order, each with a check box; "all checked" checks them all
class ProductsAdapter(
    private val onCheckChanged: () -> Unit,
) : ListAdapter<Product, ProductsAdapter.ProductHolder>(object : DiffCallback<Product>() {
    override fun isSameItem(oldItem: Product, newItem: Product) = oldItem.id == newItem.id
}) {
    private var isAllChecked = false

    fun setAllChecked(isChecked: Boolean) {
        isAllChecked = isChecked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        val binding = CheckableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val holder = ProductHolder(binding)

        // The listener is attached once per holder and looks up the position at click time, so a
        // recycled holder acts on the row it currently shows.
        binding.checkBox.setOnClickListener { onCheckClick(holder) }

        return holder
    }

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = getItem(position)
        val context = holder.binding.root.context

        holder.binding.titleText.text = product.title
        holder.binding.subtitleText.text = product.vendorCode
        holder.binding.detailText.text = context.getString(R.string.scan_count_short, product.count.toString())
        // While the all flag is set, every box shows checked whatever each product holds.
        holder.binding.checkBox.isChecked = isAllChecked || product.isChecked
    }

    private fun onCheckClick(holder: ProductHolder) {
        val position = holder.bindingAdapterPosition

        // A holder that no longer maps to a row reports NO_POSITION, and the tap is then ignored.
        if (position != RecyclerView.NO_POSITION) {
            getItem(position).isChecked = holder.binding.checkBox.isChecked
            onCheckChanged()
        }
    }

    class ProductHolder(
        binding: CheckableItemBinding,
    ) : BindingHolder<CheckableItemBinding>(binding)
}
