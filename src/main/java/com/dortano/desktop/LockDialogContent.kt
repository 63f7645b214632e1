/*
 * Shows the single action button of the lock dialog and picks its form from errorState. While no
 * failure has been flagged, pressing it deletes the lock file, retries lockInstance and writes the
 * result into lockState. If that retry fails, errorState turns true and the button becomes an
 * error-coloured confirm that sets lockState to true anyway. The caller owns both states:
 * lockState hides the dialog once it is true, and errorState is also read by LockErrorTextContent.
 */
package com.dortano.desktop

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import java.io.File

class LockDialogContent(
    private val lockFile: File,
    private val lockState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        // The first branch offers the forced retry and the second is the confirm button shown
        // after a failed force.
        if (!errorState.value) {
            TextButton(
                onClick = { forceLock(lockFile, lockState, errorState) },
            ) {
                Text(
                    text = "There is already a copy of the application open, do you want to force the current one?",
                    fontWeight = FontWeight.Normal,
                )
            }
        } else {
            TextButton(
                onClick = { confirmLock(lockState) },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.error,
                ),
            ) {
                Text(text = "Confirm and Close Application", fontWeight = FontWeight.ExtraBold)
            }
        }
    }

    companion object {
        // Removes the existing lock file and retries; flags a failure if the lock still can't be taken
        private fun forceLock(file: File, lockState: MutableState<Boolean>, errorState: MutableState<Boolean>) {
            // The result of delete is not checked here; only the lockInstance call that follows
            // decides whether the lock is taken.
            file.delete()
            setLocked(lockState, lockInstance(file))
            // This is the only place errorState is set, and it is never reset, so after one
            // failure the dialog stays in confirm mode.
            if (!isLocked(lockState)) {
                markLockFailed(errorState, true)
            }
        }

        private fun confirmLock(state: MutableState<Boolean>) {
            // This sets the state to true without calling lockInstance, which hides the dialog
            // even though the lock file was not taken.
            setLocked(state, true)
        }

        private fun isLocked(state: MutableState<Boolean>): Boolean = state.value

        private fun setLocked(state: MutableState<Boolean>, locked: Boolean) {
            state.value = locked
        }

        private fun markLockFailed(state: MutableState<Boolean>, failed: Boolean) {
            state.value = failed
        }
    }
}
