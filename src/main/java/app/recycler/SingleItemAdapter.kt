/*
 * Adapter showing at most one row, a shared marker item, whose view comes from the supplied
 * binding inflater. Calling setupState submits either that marker or an empty list, which shows or
 * hides the row. View creation and binding each store the current binding in one shared field and
 * then run the optional create or bind lambda on it. The diff callback treats the marker as the
 * same item unless told otherwise.
 */
package app.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * An adapter implementation that takes in a base class item and binding inflater
 */
abstract class SingleItemAdapter(
    private val onInflateBinding: ((ViewGroup) -> ViewBinding),
    private val onCreateLambda: ViewBinding.() -> Unit = {},
    private val onBindLambda: ViewBinding.() -> Unit = {},
    private val currentDiffCallback: BindingDiffCallback = BindingDiffCallback(),
    private val item: ListItem = ListItem(),
) : BaseListAdapter(currentDiffCallback) {

    class ListItem

    // Every hook casts to ListItem, so it suits only lists holding that marker type.
    class BindingDiffCallback : BaseListAdapter.ItemDiffCallback() {
        private var defaultSame = true
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            isSameItem(oldItem as ListItem, newItem as ListItem)

        override fun areContentsTheSame(oldItem: Any, newItem: Any) =
            isSameContent(oldItem as ListItem, newItem as ListItem)

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? =
            getPayload(oldItem as ListItem, newItem as ListItem)

        open fun isSameItem(oldItem: ListItem, newItem: ListItem): Boolean {
            return defaultSame
        }

        open fun isSameContent(oldItem: ListItem, newItem: ListItem): Boolean = true
        open fun getPayload(oldItem: ListItem, newItem: ListItem): Any = true

        fun setDefaultSame(default: Boolean) {
            defaultSame = default
        }
    }


    // Holds the binding most recently created or bound, so with several holders it points at the
    // last one only; reading it before any view is created throws.
    lateinit var binding: ViewBinding

    open fun shouldUpdate(isShowingWhileProviding: Boolean) = isShowingWhileProviding

    fun hasItems(): Boolean {
        return currentList.isNotEmpty()
    }

    open fun notifyBound() {
        binding.onBindLambda()
    }

    open fun bindHolder(holder: BindingViewHolder, position: Int) {
        binding = holder.binding
        notifyBound()
    }

    open fun notifyCreated() {
        binding.onCreateLambda()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        binding = onInflateBinding(parent)
        return BindingViewHolder(binding).also {
            notifyCreated()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as BindingViewHolder, position)
    }

    fun setupState(isShowingWhileProviding: Boolean = true) {
        val list = if (isShowingWhileProviding) {
            listOf(item)
        } else {
            listOf()
        }
        // By default shouldUpdate(true) is true, so a resubmitted marker counts as the same
        // unchanged item, while an override returning false makes the diff replace the row.
        currentDiffCallback.setDefaultSame(shouldUpdate(true))
        setData(list)
    }
}
