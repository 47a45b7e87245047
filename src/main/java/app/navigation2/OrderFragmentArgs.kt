/*
 * Unpacks the required Order argument from a Bundle into an immutable NavArgs holder. fromBundle
 * either returns a complete object or throws.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaldelin.scanner.models.contract.data.scanner.Order
import java.io.Serializable

data class OrderFragmentArgs(
    val order: Order
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderFragmentArgs {
            bundle.classLoader = OrderFragmentArgs::class.java.classLoader
            val __order : Order
            if (bundle.containsKey("order")) {
                // The check runs on the Order class, not on the stored value, so it gives the same
                // answer on every call. Only a class that is neither Parcelable nor Serializable
                // reaches the UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                    Serializable::class.java.isAssignableFrom(Order::class.java)) {
                    __order = bundle.get("order") as Order? ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Order::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            return OrderFragmentArgs(__order)
        }
    }
}
