/*
 * Lists page thumbnails from a fixed list of bitmaps, where null means the page has not been
 * rendered yet. Binding a null entry asks getPage for that position and shows a placeholder.
 * Binding a non-null entry shows the bitmap scaled to fit. Thumbnail height is applied when a
 * holder is created.
 */
package app.ui.items

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconSpacerBinding
import app.ui.base.BindingHolder
import com.zaldelin.scanner.R

class PageThumbAdapter(
    private val items: List<Bitmap?>,
    private var thumbHeight: Int = 0,
    private val getPage: (Int) -> Unit
) : RecyclerView.Adapter<PageThumbAdapter.PageThumbHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageThumbHolder {
        val binding = IconSpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val holder = PageThumbHolder(binding)

        // The height is fixed per holder here and not reapplied in onBindViewHolder.
        val imageParams = holder.binding.iconImage.layoutParams
        imageParams.height = thumbHeight
        holder.binding.iconImage.layoutParams = imageParams

        return holder
    }

    override fun onBindViewHolder(holder: PageThumbHolder, position: Int) {
        val bitmap = items[position]

        // Only the first thumbnail shows the top spacer.
        holder.binding.spTop.isVisible = position == 0

        val needRender = bitmap == null

        // The placeholder is centred without scaling, while a real page bitmap is scaled to fit
        // inside the image view.
        val scaleType = if (needRender) ImageView.ScaleType.CENTER else ImageView.ScaleType.FIT_CENTER

        holder.binding.iconImage.scaleType = scaleType

        if (needRender) {
            // Request the page and show a placeholder until it is rendered
            getPage(position)

            holder.binding.iconImage.setImageResource(R.drawable.ic_page_placeholder)
        } else {
            holder.binding.iconImage.setImageBitmap(bitmap)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setThumbHeight(height: Int) {
        // Only holders created after this call use the new height, because thumbHeight is read in
        // onCreateViewHolder.
        this.thumbHeight = height
    }

    class PageThumbHolder(
        binding: IconSpacerBinding
    ) : BindingHolder<IconSpacerBinding>(binding)
}
