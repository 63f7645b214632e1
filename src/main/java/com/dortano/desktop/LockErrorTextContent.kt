/*
 * Shows the lock dialog's message, switching from the already-running notice to the failure notice
 * once a forced retry in LockDialogContent sets the shared errorState to true.
 */
package com.dortano.desktop

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class LockErrorTextContent(
    private val errorState: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        Text(
            text = if (!isLockFailed(errorState)) "Another instance of the application is already running" else
                "Could not force lock, please contact support. If you have no other instances of the application running, you can ignore",
        )
    }

    companion object {
        private fun isLockFailed(state: MutableState<Boolean>): Boolean = state.value
    }
}
