/*
 * View holder that keeps the view binding whose root it holds.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
