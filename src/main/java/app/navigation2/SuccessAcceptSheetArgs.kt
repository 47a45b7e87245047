/*
 * Reads the PartnerOrder a success sheet receives from its Bundle under the key "order", the same
 * key and type that CameraDirections.toOrderAccept writes.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import java.io.Serializable
import kotlin.jvm.JvmStatic

class SuccessAcceptSheetArgs(
  val order: PartnerOrder
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SuccessAcceptSheetArgs = parse(bundle)

    /**
     * Parsing stops at the first failed rule: a missing key, an unsupported type or a null value
     * each throws. Callers therefore never get a SuccessAcceptSheetArgs without an order. Because
     * the cast is to PartnerOrder, an Order stored under the same key would fail with
     * ClassCastException.
     */
    fun parse(bundle: Bundle): SuccessAcceptSheetArgs {
      bundle.setClassLoader(SuccessAcceptSheetArgs::class.java.classLoader)
      val __order : PartnerOrder
      if (bundle.containsKey("order")) {
        if (Parcelable::class.java.isAssignableFrom(PartnerOrder::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnerOrder::class.java)) {
          __order = bundle.get("order") as PartnerOrder?
              ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(PartnerOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      return SuccessAcceptSheetArgs(__order)
    }
  }

  /**
   * Equality rests on PartnerOrder's own equals, so two holders match exactly when their orders
   * do.
   */
  override fun hashCode(): Int {
    return order.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SuccessAcceptSheetArgs) {
      return false
    }
    return order == other.order
  }

  override fun toString(): String = "SuccessAcceptSheetFragmentArgs(order=$order)"
}
