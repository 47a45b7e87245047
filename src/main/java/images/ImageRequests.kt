/*
 * Wraps Picasso requests in a small builder. load starts a request for a URL, each option changes
 * the underlying RequestCreator and returns the same ImageRequest for chaining, and into starts
 * loading into the view.
 */
package images

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * Loads images from the network into views (over Picasso).
 */
class ImageRequests(private val picasso: Picasso) {

    fun load(url: String) = ImageRequest(picasso.load(url))

    class ImageRequest(private val creator: RequestCreator) {
        fun skipMemoryCache() = apply { creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE) }

        fun skipDiskCache() = apply { creator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE) }

        fun placeholder(@DrawableRes resId: Int) = apply { creator.placeholder(resId) }

        fun error(@DrawableRes resId: Int) = apply { creator.error(resId) }

        fun fit() = apply { creator.fit() }

        // Options applied after this call do not affect the load it has started.
        fun into(view: ImageView, callback: ImageCallback?) = creator.into(view, callback)
    }
}
