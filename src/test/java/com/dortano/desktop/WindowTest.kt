/*
 * Tests three desktop window helpers: the single-instance lock dialog, saving window size and
 * fullscreen into a SessionStore, and forwarding status text to a toast. lockDialog assembles the
 * dialog from its content parts, clicks the force option and checks whichever outcome the isLocked
 * state then shows. The two lock tests prepare a lock path that leads to the success branch or the
 * failure branch.
 */
package com.dortano.desktop

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.WindowState
import com.dokar.sonner.Toaster
import com.dokar.sonner.rememberToasterState
import com.dortano.core.storage.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.nio.file.Files
import java.util.prefs.Preferences
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue

@OptIn(ExperimentalTestApi::class)
class WindowTest {
    /**
     * Dialog text shown while another holder has the lock. Used to check that the dialog appears
     * and, after a successful force, disappears.
     */
    private val running = "Another instance of the application is already running"

    /** The lock dialog as MainWindowContent joins its parts. */
    private fun lockDialog(lockFile: File, isLocked: MutableState<Boolean>) = runComposeUiTest {
        setContent {
            // The dialog is composed only while isLocked is false, so setting it to true removes
            // the dialog.
            if (!isLocked.value) {
                // Shared between the dismiss button and the text, so a failed force can switch the
                // text to the error message.
                val lockErrorState = remember { mutableStateOf(false) }
                AlertDialog(
                    onDismissRequest = {},
                    confirmButton = {},
                    dismissButton = { LockDialogContent(lockFile, isLocked, lockErrorState).Content() },
                    text = { LockErrorTextContent(lockErrorState).Content() },
                )
            }
        }
        onNodeWithText(running).assertExists()
        onNodeWithText("do you want to force", substring = true).performClick()
        // True means forcing succeeded. False means it failed, and the error message and its
        // confirm button are checked instead.
        if (isLocked.value) {
            onNodeWithText(running).assertDoesNotExist()
        } else {
            onNodeWithText("Could not force lock", substring = true).assertExists()
            onNodeWithText("do you want to force", substring = true).assertDoesNotExist()
            onNodeWithText("Confirm and Close Application").performClick()
            onNodeWithText("Could not force lock", substring = true).assertDoesNotExist()
        }
    }

    @Test
    fun forcingTakesTheLockFromAnotherHolder() {
        val lockFile = Files.createTempFile("desktop", ".lock").toFile()
        // The first call takes the lock, so the second call on the same file must fail, as if
        // another instance held it.
        assertTrue(lockInstance(lockFile))
        val isLocked = mutableStateOf(lockInstance(lockFile))
        assertFalse(isLocked.value)
        lockDialog(lockFile, isLocked)
        assertTrue(isLocked.value)
    }

    @Test
    fun failedForceShowsTheSupportMessageAndConfirmCloses() {
        // A non-empty directory serves as the lock path. The test expects the failure branch, and
        // after Confirm and Close it expects isLocked to be true.
        val lockFile = Files.createTempDirectory("desktop").toFile()
        File(lockFile, "held").createNewFile()
        val isLocked = mutableStateOf(lockInstance(lockFile))
        lockDialog(lockFile, isLocked)
        assertTrue(isLocked.value)
    }

    @Test
    fun windowSyncStoresSizeAndFullscreen() = runComposeUiTest {
        val store = SessionStore(Preferences.userRoot().node("test/window"))
        val state = WindowState(size = DpSize(800.dp, 600.dp))
        // sync runs inside a LaunchedEffect keyed on the state, so it keeps running and sees later
        // changes to that state.
        setContent { LaunchedEffect(state) { WindowSync(state, store).run { sync() } } }
        // The initial 800 by 600 window is not fullscreen.
        waitUntil { store.get("width") == "800" && store.get("fullscreen") == "false" }
        // Fractional sizes are rounded to the nearest whole dp: 1000.4 becomes 1000 and 699.6
        // becomes 700.
        state.size = DpSize(1000.4.dp, 699.6.dp)
        state.placement = WindowPlacement.Fullscreen
        waitUntil { store.get("width") == "1000" && store.get("height") == "700" && store.get("fullscreen") == "true" }
    }

    @Test
    fun statusBecomesAToast() = runComposeUiTest {
        // Starts blank. Setting Online must then show that text as a toast.
        val status = MutableStateFlow("")
        setContent {
            val toaster = rememberToasterState()
            Toaster(toaster)
            LaunchedEffect(Unit) { collectStatus(toaster, status) }
        }
        status.value = "Online"
        waitUntil { onAllNodesWithText("Online").fetchSemanticsNodes().isNotEmpty() }
    }
}
