package app.ui.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// creates and binds every item of the adapter directly into the given ViewGroup
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.populate(viewGroup: ViewGroup) {
    // Every call rebuilds all views with no recycling. Each view's tag holds its holder, so
    // callers can reach it from the view.
    viewGroup.removeAllViews()
    for (i in 0 until itemCount) {
        val viewType = getItemViewType(i)
        val holder = createViewHolder(viewGroup, viewType)
        bindViewHolder(holder, i)
        holder.itemView.tag = holder
        viewGroup.addView(holder.itemView)
    }
}
