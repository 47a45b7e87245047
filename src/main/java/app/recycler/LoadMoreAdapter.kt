/*
 * Adapter for a single loading footer row, whose view is inflated from the linear root binding.
 * Its scroll listener must be attached to a RecyclerView that uses a LinearLayoutManager. The
 * listener requests more data when the last position is visible, and the loading flag stops repeat
 * requests until it is set back to false.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearRootBinding

class LoadMoreAdapter(
    var loading: Boolean = false,
    val loadMoreListener: () -> Unit,
) : SingleItemAdapter(onInflateBinding = ::inflateLoadingBinding) {

    companion object {

        private fun inflateLoadingBinding(parent: ViewGroup): LinearRootBinding {
            return LinearRootBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        }

    }

    inner class LoadMoreScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(
                recyclerView,
                dx,
                dy,
            )
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val totalItemCount = recyclerView.adapter!!.itemCount
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // Fires only while the footer row is present and not already loading; with 20 items in
            // the attached adapter, position 19 must be visible.
            if (hasItems() && lastVisibleItem >= totalItemCount - 1 && !loading) {
                // End of list has been reached, resolve more items
                loading = true
                // Runs the listener 300 ms later through the view's queue, not inside the scroll
                // callback.
                recyclerView.postDelayed(
                    { loadMoreListener() },
                    300,
                )
            }
        }

    }

}
