/*
 * Builds the NavDirections for action R.id.action_accountsFragment_to_loginFragment, which carries
 * one LoginState under the key "state". Callers get it only through actionToLogin. Navigation then
 * reads the action id and the argument Bundle from the returned object.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.states.LoginState
import java.io.Serializable

public class AccountsFragmentDirections private constructor() {
  private data class ActionAccountsFragmentToLoginFragment(
    public val state: LoginState
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_accountsFragment_to_loginFragment

    @Suppress("UNCHECKED_CAST")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both is written as a Parcelable. A
      // type that implements neither throws here when the arguments are read, not when
      // actionToLogin builds the object.
      if (Parcelable::class.java.isAssignableFrom(LoginState::class.java)) {
        result.putParcelable("state", this.state as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LoginState::class.java)) {
        result.putSerializable("state", this.state as Serializable)
      } else {
        throw UnsupportedOperationException(LoginState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun actionToLogin(state: LoginState): NavDirections =
        ActionAccountsFragmentToLoginFragment(state)
  }
}
