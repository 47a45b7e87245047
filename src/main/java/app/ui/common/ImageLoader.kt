/*
 * Loads thumbnail images into ImageViews through a lazily created image request API, falling back
 * to a fixed drawable when there is no path.
 */
package app.ui.common

import android.widget.ImageView
import com.zaldelin.scanner.ApiProvider
import com.zaldelin.scanner.R
import images.ImageCallback
import images.ImageRequests

object ImageLoader {
    private val api: ImageRequests by lazy { createApi() }

    private fun createApi(): ImageRequests {
        return ApiProvider.instance.imageRequests()
    }

    fun loadImage(
        path: String?, imageView: ImageView, callback: ImageCallback? = null,
        clearCache: Boolean = true, scaleType: ImageView.ScaleType? = ImageView.ScaleType.CENTER
    ) {
        scaleType?.let { imageView.scaleType = it }

        // A null path shows the no-image drawable without any request, after the scale type has
        // already been applied.
        if (path == null) {
            imageView.setImageResource(R.drawable.no_image)
            return
        }

        val request = api.load("https://images.shop.example/images/goods/_thumb/${path}")
        // By default both memory and disk caches are skipped, so every call fetches the image
        // again.
        if (clearCache) {
            request.skipMemoryCache()
            request.skipDiskCache()
        }
        request.placeholder(R.drawable.image_placeholder)
            .error(R.drawable.no_image)
            .fit()
            .into(imageView, callback)
    }
}
