/*
 * Holds the LoginState a login screen receives, parsing it from a Bundle under the key "state"
 * with required, non-null rules.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaldelin.scanner.ui.states.LoginState
import java.io.Serializable
import kotlin.jvm.JvmStatic

class LoginArgs(
  val state: LoginState
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginArgs = parse(bundle)

    /**
     * A missing "state" key and a stored null both throw IllegalArgumentException. A LoginState
     * that is neither Parcelable nor Serializable throws UnsupportedOperationException. So a
     * returned LoginArgs always carries a non-null state.
     */
    fun parse(bundle: Bundle): LoginArgs {
      // Without the app class loader, reading an app-defined Parcelable from the Bundle can fail.
      bundle.setClassLoader(LoginArgs::class.java.classLoader)
      val __state : LoginState
      if (bundle.containsKey("state")) {
        if (Parcelable::class.java.isAssignableFrom(LoginState::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginState::class.java)) {
          __state = bundle.get("state") as LoginState?
              ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(LoginState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      return LoginArgs(__state)
    }
  }

  override fun hashCode(): Int {
    return state.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LoginArgs) {
      return false
    }
    return state == other.state
  }

  override fun toString(): String = "LoginFragmentArgs(state=$state)"
}
