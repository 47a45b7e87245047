package app.ui.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// creates and binds every item of the adapter directly into the given ViewGroup
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.populate(viewGroup: ViewGroup) {
    viewGroup.removeAllViews()
    val n = itemCount
    for (i in 0 until n) {
        val viewType = getItemViewType(i)
        val view = createViewHolder(viewGroup, viewType)
        bindViewHolder(view, i)
        view.itemView.tag = view
        viewGroup.addView(view.itemView)
    }
}
