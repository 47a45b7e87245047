/*
 * Rebuilds the required OrderError argument of OrderErrorFragment from a Bundle. fromBundle sets
 * the class loader and then checks, in order, that the key exists, that OrderError is Parcelable
 * or Serializable, and that the value is non-null. It throws at the first check that fails, and
 * the value comes out through a generic get and a cast.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import com.zaldelin.scanner.models.contract.data.screenhelper.OrderError
import java.io.Serializable
import androidx.navigation.NavArgs

data class OrderErrorFragmentArgs(
    val orderError: OrderError
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderErrorFragmentArgs {
            bundle.classLoader = OrderErrorFragmentArgs::class.java.classLoader
            val __orderError : OrderError?
            if (bundle.containsKey("orderError")) {
                if (Parcelable::class.java.isAssignableFrom(OrderError::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderError::class.java)) {
                    __orderError = bundle.get("orderError") as OrderError?
                } else {
                    throw UnsupportedOperationException(OrderError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key mapped explicitly to null passes the containsKey test above, so this
                // separate check is what rejects it.
                if (__orderError == null) {
                    throw IllegalArgumentException("Argument \"orderError\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderError\" is missing and does not have an android:defaultValue")
            }
            return OrderErrorFragmentArgs(__orderError)
        }
    }
}
