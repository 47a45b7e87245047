/*
 * Reads the required isFromMain flag from a Bundle into a NavArgs holder, and throws
 * IllegalArgumentException when the key is absent.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class RefillSuccessFragmentArgs(
    val isFromMain: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefillSuccessFragmentArgs {
            bundle.classLoader = RefillSuccessFragmentArgs::class.java.classLoader
            val __isFromMain : Boolean
            if (bundle.containsKey("isFromMain")) {
                // The presence check above is what makes this read strict, because getBoolean on
                // its own would quietly return false for a missing key.
                __isFromMain = bundle.getBoolean("isFromMain")
            } else {
                throw IllegalArgumentException("Required argument \"isFromMain\" is missing and does not have an android:defaultValue")
            }
            return RefillSuccessFragmentArgs(__isFromMain)
        }
    }
}
