/*
 * Rebuilds the only argument of OrderAcceptFragment, a PartnerOrder, from a Bundle. The key must
 * be present and its value non-null, and the PartnerOrder class must be Parcelable or
 * Serializable. Each failed condition throws an exception instead of supplying a default.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder
import java.io.Serializable
import androidx.navigation.NavArgs

data class OrderAcceptFragmentArgs(
    val order: PartnerOrder
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderAcceptFragmentArgs {
            bundle.classLoader = OrderAcceptFragmentArgs::class.java.classLoader
            val __order : PartnerOrder?
            if (bundle.containsKey("order")) {
                // This is checked against the class, not the stored object, so the branch taken is
                // fixed for PartnerOrder. A stored value of another type fails later, at the cast.
                if (Parcelable::class.java.isAssignableFrom(PartnerOrder::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartnerOrder::class.java)) {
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
            return OrderAcceptFragmentArgs(__order)
        }
    }
}
