/*
 * Reads the required String path from a Bundle through fromBundle. It throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PdfFragmentArgs(
  val path: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PdfFragmentArgs {
      bundle.classLoader = PdfFragmentArgs::class.java.classLoader
      val __path : String?
      if (bundle.containsKey("path")) {
        // getString gives null both for a stored null and for a non-String value under the key,
        // and both are rejected below.
        __path = bundle.getString("path")
        if (__path == null) {
          throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
      }
      return PdfFragmentArgs(__path)
    }
  }
}
