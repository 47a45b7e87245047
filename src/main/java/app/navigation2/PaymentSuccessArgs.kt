/*
 * Carries the id of a paid order into the payment success screen as a primitive Long read from a
 * Bundle.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

class PaymentSuccessArgs(
  val orderId: Long
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentSuccessArgs = parse(bundle)

    fun parse(bundle: Bundle): PaymentSuccessArgs {
      bundle.setClassLoader(PaymentSuccessArgs::class.java.classLoader)
      val __orderId : Long
      if (bundle.containsKey("orderId")) {
        // containsKey is checked first because getLong returns 0 for an absent key, which could
        // not be told apart from an order id of 0. A present value that is not a Long also comes
        // back as 0.
        __orderId = bundle.getLong("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return PaymentSuccessArgs(__orderId)
    }
  }

  override fun hashCode(): Int {
    return orderId.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PaymentSuccessArgs) {
      return false
    }
    if (orderId != other.orderId) {
      return false
    }
    return true
  }

  override fun toString(): String = "PaymentSuccessFragmentArgs(orderId=$orderId)"
}
