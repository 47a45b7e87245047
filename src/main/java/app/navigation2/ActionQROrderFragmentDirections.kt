package app.navigation2

import android.os.Bundle
import com.zaldelin.scanner.Resources
import x0.t_2

abstract class ActionQROrderFragmentDirections private constructor() {
    private data class ActionQROrderFragmentToPaymentSuccessFragment(
        val orderId: Long
    ) : t_2 {
        // Navigation action id
        override fun a(): Int = Resources.Id.actionQROrderFragmentToPaymentSuccessFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("orderId", this.orderId)
            return result
        }
    }

    companion object {
        fun actionToPaymentSuccessFragment(orderId: Long): t_2 =
            ActionQROrderFragmentToPaymentSuccessFragment(orderId)
    }
}
