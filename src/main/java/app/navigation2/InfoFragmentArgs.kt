/*
 * Reads the single flag from a Bundle. A missing key yields false rather than an error, so an
 * empty Bundle is valid input.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class InfoFragmentArgs(
    val isShowSheet: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoFragmentArgs {
            bundle.classLoader = InfoFragmentArgs::class.java.classLoader
            return InfoFragmentArgs(
                    if (bundle.containsKey("isShowSheet")) bundle.getBoolean("isShowSheet") else false
                    )
        }
    }
}
