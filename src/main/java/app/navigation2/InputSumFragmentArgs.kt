/*
 * Rebuilds the single required Customer argument from a Bundle into an immutable NavArgs holder.
 * fromBundle reads the "customer" key, the same key that
 * OrderPaymentTypeFragmentDirections.actionToInputSum writes, and throws rather than returning a
 * partial object.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaldelin.scanner.models.contract.data.Customer
import java.io.Serializable

data class InputSumFragmentArgs(
    val customer: Customer
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InputSumFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel Customer, a class from this
            // app, when the value is read.
            bundle.classLoader = InputSumFragmentArgs::class.java.classLoader
            val __customer : Customer
            if (bundle.containsKey("customer")) {
                if (Parcelable::class.java.isAssignableFrom(Customer::class.java) ||
                    Serializable::class.java.isAssignableFrom(Customer::class.java)) {
                    // A stored null ends in IllegalArgumentException here, and a value of some
                    // other type fails the cast with ClassCastException.
                    __customer = bundle.get("customer") as Customer? ?: throw IllegalArgumentException("Argument \"customer\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Customer::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customer\" is missing and does not have an android:defaultValue")
            }
            return InputSumFragmentArgs(__customer)
        }
    }
}
