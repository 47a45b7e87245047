/*
 * Wraps an orderId in a NavDirections for action
 * R.id.action_confirmRefillFragment_to_paymentSuccessFragment. actionToPaymentSuccess is the only
 * way to build one.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zaldelin.scanner.R

public class ConfirmRefillFragmentDirections private constructor() {
  private data class ActionConfirmRefillFragmentToPaymentSuccessFragment(
    public val orderId: Long
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_confirmRefillFragment_to_paymentSuccessFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Stored as a primitive long under "orderId", so the receiver must read it with getLong.
      // There is no null case.
      result.putLong("orderId", this.orderId)
      return result
    }
  }

  public companion object {
    public fun actionToPaymentSuccess(orderId: Long): NavDirections =
        ActionConfirmRefillFragmentToPaymentSuccessFragment(orderId)
  }
}
