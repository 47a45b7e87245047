/*
 * Rebuilds the two required arguments of DocumentSignSheetFragment from a Bundle, and throws
 * rather than return a partial object. The document is read before the signatory, so a Bundle that
 * lacks both reports the missing document first.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument
import java.io.Serializable
import androidx.navigation.NavArgs

data class DocumentSignSheetFragmentArgs(
    val document: BundleDocument,
    val signatory: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentSignSheetFragmentArgs {
            // The class loader is set before any read so that custom Parcelable or Serializable
            // classes held in the Bundle can be instantiated when it is unparceled.
            bundle.classLoader = DocumentSignSheetFragmentArgs::class.java.classLoader
            val __document : BundleDocument?
            if (bundle.containsKey("document")) {
                // This tests the declared class, not the stored value. A value of another type
                // passes this test and then fails at the cast with a ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(BundleDocument::class.java) ||
                        Serializable::class.java.isAssignableFrom(BundleDocument::class.java)) {
                    __document = bundle.get("document") as BundleDocument?
                } else {
                    throw UnsupportedOperationException(BundleDocument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__document == null) {
                    throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
            }
            val __signatory : String?
            if (bundle.containsKey("signatory")) {
                // getString returns null both for a stored null and for a non-String value, so
                // either case ends in the exception below.
                __signatory = bundle.getString("signatory")
                if (__signatory == null) {
                    throw IllegalArgumentException("Argument \"signatory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"signatory\" is missing and does not have an android:defaultValue")
            }
            return DocumentSignSheetFragmentArgs(__document,
                    __signatory)
        }
    }
}
