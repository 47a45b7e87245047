/*
 * Rebuilds two required arguments from a Bundle: a PartnerOrder under "order" and a String under
 * "barcode". fromBundle reads order first, so when both keys are missing the exception names
 * order. Each key must be present and non-null, or IllegalArgumentException is thrown.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import java.io.Serializable

data class ProductSheetFragmentArgs(
  val order: PartnerOrder,
  val barcode: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductSheetFragmentArgs {
      // Set before reading so that app-defined Parcelable or Serializable classes can be
      // unmarshalled.
      bundle.classLoader = ProductSheetFragmentArgs::class.java.classLoader
      val __order : PartnerOrder?
      if (bundle.containsKey("order")) {
        if (Parcelable::class.java.isAssignableFrom(PartnerOrder::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnerOrder::class.java)) {
          // A value of another type under "order" makes this cast throw ClassCastException.
          __order = bundle.get("order") as PartnerOrder?
        } else {
          throw UnsupportedOperationException(PartnerOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      val __barcode : String?
      if (bundle.containsKey("barcode")) {
        // getString returns null for a stored null and also for a non-String value, so both cases
        // end in the exception below.
        __barcode = bundle.getString("barcode")
        if (__barcode == null) {
          throw IllegalArgumentException("Argument \"barcode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"barcode\" is missing and does not have an android:defaultValue")
      }
      return ProductSheetFragmentArgs(__order, __barcode)
    }
  }
}
