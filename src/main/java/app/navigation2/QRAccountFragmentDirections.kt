/*
 * Wraps an isFromMain flag in a NavDirections for action
 * R.id.action_QRAccountFragment_to_refillSuccessFragment. actionToRefillSuccess is the only way to
 * build one.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zaldelin.scanner.R

public class QRAccountFragmentDirections private constructor() {
  private data class ActionQRAccountFragmentToRefillSuccessFragment(
    public val isFromMain: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_QRAccountFragment_to_refillSuccessFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Stored as a primitive boolean under "isFromMain", so the receiver must read it with
      // getBoolean. There is no null case.
      result.putBoolean("isFromMain", this.isFromMain)
      return result
    }
  }

  public companion object {
    public fun actionToRefillSuccess(isFromMain: Boolean): NavDirections =
        ActionQRAccountFragmentToRefillSuccessFragment(isFromMain)
  }
}
