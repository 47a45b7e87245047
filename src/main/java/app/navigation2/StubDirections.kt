/*
 * Supplies the navigation actions from the stub screen: one to login carrying a LoginState, one to
 * the info screen carrying a Boolean. Callers go through the companion factories because the
 * constructor is private. Each action object reports its action id and builds a new Bundle when
 * getArguments is called.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zaldelin.scanner.ui.states.LoginState
import java.io.Serializable

class StubDirections private constructor() {
  private data class StubToLoginAction(
    val state: LoginState,
  ) : NavDirections {
    override fun getActionId(): Int = com.zaldelin.scanner.R.id.action_stubFragment_to_loginFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Same rule as the settings-to-login action: Parcelable first, then Serializable, otherwise
      // UnsupportedOperationException, with the value under "state".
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

    override fun toString(): String = "ActionStubFragmentToLoginFragment(state=$state)"
  }

  private data class StubToInfoAction(
    val isShowSheet: Boolean,
  ) : NavDirections {
    override fun getActionId(): Int = com.zaldelin.scanner.R.id.action_stubFragment_to_infoFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // For example, toInfoAction(true) produces a Bundle whose isShowSheet entry is true; no type
      // check is needed for a primitive.
      result.putBoolean("isShowSheet", this.isShowSheet)
      return result
    }

    override fun toString(): String = "ActionStubFragmentToInfoFragment(isShowSheet=$isShowSheet)"
  }

  public companion object {
    public fun toLoginAction(state: LoginState): NavDirections = StubToLoginAction(state)

    public fun toInfoAction(isShowSheet: Boolean): NavDirections = StubToInfoAction(isShowSheet)
  }
}
