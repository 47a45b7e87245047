/*
 * Builds the navigation request from the documents screen to the PDF view, carrying a file path
 * string.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zaldelin.scanner.R

abstract class PdfViewerDirections private constructor() {
  private class ToPdfViewAction(
    private val path: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_documentsFragment_to_PDFViewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A String needs no Parcelable or Serializable check, so the path is stored directly under
      // "path". It cannot be null here because the parameter is non-null.
      result.putString("path", this.path)
      return result
    }

    override fun hashCode(): Int {
      return path.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ToPdfViewAction) {
        return false
      }
      return path == other.path
    }

    override fun toString(): String = "ActionDocumentsFragmentToPDFViewFragment(path=" + path + ")"
  }

  companion object {
    fun toPdfView(path: String): NavDirections = ToPdfViewAction(path)
  }
}
