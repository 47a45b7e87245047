package app.navigation2

import android.os.Bundle
import x0.f_2

data class InfoFragmentArgs(
    val isShowSheet: Boolean
) : f_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoFragmentArgs {
            bundle.classLoader = InfoFragmentArgs::class.java.classLoader
            val __result = InfoFragmentArgs(
                    if (bundle.containsKey("isShowSheet")) bundle.getBoolean("isShowSheet") else false
                    )
            return __result
        }
    }
}
