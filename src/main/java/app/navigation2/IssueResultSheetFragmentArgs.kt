/*
 * Reads the required isSuccess flag from a Bundle into a NavArgs holder, and throws
 * IllegalArgumentException when the key is absent.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class IssueResultSheetFragmentArgs(
    val isSuccess: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IssueResultSheetFragmentArgs {
            bundle.classLoader = IssueResultSheetFragmentArgs::class.java.classLoader
            val __isSuccess : Boolean
            if (bundle.containsKey("isSuccess")) {
                // containsKey has already passed, so getBoolean falls back to its default of false
                // only if the stored value is not a Boolean.
                __isSuccess = bundle.getBoolean("isSuccess")
            } else {
                throw IllegalArgumentException("Required argument \"isSuccess\" is missing and does not have an android:defaultValue")
            }
            return IssueResultSheetFragmentArgs(__isSuccess)
        }
    }
}
