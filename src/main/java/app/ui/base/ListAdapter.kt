/*
 * Diffs items as the same by isSameItem, which defaults to equality, and as unchanged by equality.
 */
package app.ui.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose items are told apart by [DiffCallback.isSameItem].
 */
abstract class ListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diff: DiffCallback<T> = DiffCallback()) :
    androidx.recyclerview.widget.ListAdapter<T, VH>(diff) {

    open class DiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        open fun isSameItem(oldItem: T, newItem: T): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: T, newItem: T) = isSameItem(oldItem, newItem)

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }

    fun setItems(items: List<T>) {
        // The copy is a new list instance on each call; the differ ignores a list identical to its
        // current one, so a mutated list resubmitted as is would show no change.
        submitList(items.toList())
    }
}
