package app.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * An adapter of one row made from [inflate], shown or hidden as a whole (e.g. in a ConcatAdapter).
 */
abstract class ListItem<B : ViewBinding>(private val inflate: (ViewGroup) -> B) :
    RecyclerView.Adapter<BindingHolder<B>>() {

    lateinit var binding: B
    private var visible = false

    open fun bind() {
    }

    open fun focusIfPending() {
    }

    // A requested item is shown and focused, an item no longer requested is hidden
    fun setFocusRequested(requested: Boolean) {
        if (requested && visible) notifyItemChanged(0, FOCUS) else setVisible(requested)
    }

    fun show() = setVisible(true)

    fun setVisible(isVisible: Boolean) {
        if (visible == isVisible) return
        visible = isVisible
        if (isVisible) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    override fun getItemCount() = if (visible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingHolder(inflate(parent))

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) {
        binding = holder.binding
        bind()
        focusIfPending()
    }

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else focusIfPending()
    }

    private companion object {
        const val FOCUS = "focus"
    }
}
