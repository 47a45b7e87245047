/*
 * Provides the action from QROrderFragment to the payment success fragment, passing the order id
 * as a primitive long.
 */
package app.navigation2

import android.os.Bundle
import com.zaldelin.scanner.R
import androidx.navigation.NavDirections

abstract class QROrderFragmentDirections private constructor() {
    private data class ActionQROrderFragmentToPaymentSuccessFragment(
        val orderId: Long
    ) : NavDirections {
        // Navigation action id
        override fun getActionId(): Int = R.id.actionQROrderFragmentToPaymentSuccessFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // No range check is made, so a zero or negative id is passed on unchanged.
            result.putLong("orderId", this.orderId)
            return result
        }
    }

    companion object {
        fun actionToPaymentSuccessFragment(orderId: Long): NavDirections =
            ActionQROrderFragmentToPaymentSuccessFragment(orderId)
    }
}
