/*
 * Base adapter that diffs a list of arbitrary items, matching items by equality and always
 * treating matched items as having unchanged contents.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter(callback: ItemDiffCallback = ItemDiffCallback()) :
    ListAdapter<Any, RecyclerView.ViewHolder>(callback) {

    open class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = true
    }

    open fun setData(list: List<Any>?, callback: () -> Unit = {}) {
        // Submits a copy, so later edits to the caller's list do not change what was diffed, and
        // runs the callback once the diff is applied.
        this.submitList(list?.toList()) { callback() }
    }

}
