/*
 * Stores an accept count in the saved state under the key "acceptCount", reading 1 until something
 * sets it.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AcceptCountViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    var acceptCount: Int
    get() = savedStateHandle.get<Int>("acceptCount") ?: 1
    set(value) {
        savedStateHandle["acceptCount"] = value
    }

    companion object
}
