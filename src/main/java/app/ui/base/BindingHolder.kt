/*
 * A RecyclerView holder built on a view binding's root, exposing the binding.
 */
package app.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
