/*
 * Rebuilds the one required deliveryInfo argument from a Bundle through fromBundle. The key must
 * be present and must hold a non-null DeliveryInfoWrapper. Every other outcome throws, so a
 * returned instance always holds a value.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaldelin.scanner.models.contract.data.screenhelper.DeliveryInfoWrapper
import java.io.Serializable

data class ConfirmRefillFragmentArgs(
  val deliveryInfo: DeliveryInfoWrapper
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfirmRefillFragmentArgs {
      // Set before any read so that Parcelable or Serializable values of this app's classes can be
      // unmarshalled from the Bundle.
      bundle.classLoader = ConfirmRefillFragmentArgs::class.java.classLoader
      val __deliveryInfo : DeliveryInfoWrapper?
      if (bundle.containsKey("deliveryInfo")) {
        if (Parcelable::class.java.isAssignableFrom(DeliveryInfoWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryInfoWrapper::class.java)) {
          // A value of some other type stored under this key makes this cast throw
          // ClassCastException.
          __deliveryInfo = bundle.get("deliveryInfo") as DeliveryInfoWrapper?
        } else {
          throw UnsupportedOperationException(DeliveryInfoWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that maps to null is rejected here, apart from the missing-key case below.
        if (__deliveryInfo == null) {
          throw IllegalArgumentException("Argument \"deliveryInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deliveryInfo\" is missing and does not have an android:defaultValue")
      }
      return ConfirmRefillFragmentArgs(__deliveryInfo)
    }
  }
}
