/*
 * Writes the window's size and fullscreen flag into the session store whenever they change. sync
 * is an extension on CoroutineScope, so it must be called inside a scope, and both collectors run
 * until that scope is cancelled.
 */
package com.dortano.desktop

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.WindowState
import com.dortano.core.storage.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt

class WindowSync(
	private val windowState: WindowState,
	private val settings: SessionStore,
) {
	fun CoroutineScope.sync() {
		// The flow emits the current size at start and again on every change. Values are rounded
		// to whole dp, so a width of 800.6 is stored as "801".
		snapshotFlow { dpSizeOf(windowState) }
			.onEach { windowSize ->
				// Guardar Ancho y Alto
				settings.put("width", windowSize.width.value.roundToInt().toString())
				settings.put("height", windowSize.height.value.roundToInt().toString())
			}.launchIn(this)

		// Every placement other than Fullscreen, Maximized included, is stored as "false".
		snapshotFlow { placementOf(windowState) }
			.onEach { state ->
				// Guardar estado fullscreen como true/false
				settings.put("fullscreen", (state == WindowPlacement.Fullscreen).toString())
			}.launchIn(this)
	}

	private fun dpSizeOf(windowState: WindowState) = windowState.size

	private fun placementOf(windowState: WindowState) = windowState.placement
}
