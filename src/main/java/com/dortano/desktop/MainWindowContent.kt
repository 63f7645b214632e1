/*
 * Builds the main window's content: it sets a minimum size, tries to take the single-instance lock
 * and, while the lock is not held, overlays a dialog that either exits or forces the lock. The
 * lock result lives in one remembered state shared with LockDialogContent, so a successful force
 * or confirm hides the dialog on the next recomposition. The main UI is composed whether or not
 * the dialog shows, under locals for app name, settings, window and size class. Two effects then
 * sync the window state and collect status messages into the toaster.
 */
package com.dortano.desktop

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.WindowState
import com.dokar.sonner.ToasterState
import com.dortano.compose.MainToolbar
import com.dortano.compose.components.AppCompositionLocals
import com.dortano.compose.window.WindowLocals
import com.dortano.core.auth.repository.AuthRepositoryHolder
import com.dortano.core.navigation.root.RootComponent
import com.dortano.core.storage.SessionStore
import com.dortano.core.settings.AppSettings
import com.dortano.desktop.di.DesktopDependencies
import java.awt.Dimension
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class MainWindowContent(
    private val window: ApplicationScope,
    private val appName: String,
    private val settings: AppSettings,
    private val windowState: WindowState,
    private val sessionStore: SessionStore,
    private val toaster: ToasterState,
    private val statusFlow: MutableStateFlow<String>,
    private val lockFile: File,
    private val rootComponent: RootComponent,
    private val desktopServices: DesktopDependencies,
    private val scope: CoroutineScope,
    private val authService: AuthRepositoryHolder,
) {
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    fun FrameWindowScope.Content() {
        val density = LocalDensity.current
        // The limits are given in dp and converted with the current density, so at 2x scale the
        // AWT window keeps at least 640 by 560 pixels; this call repeats on every recomposition.
        window.setMinimumSize(
            Dimension(
                with(density) { 320.dp.roundToPx() },
                with(density) { 280.dp.roundToPx() }
            )
        )

        // Because of remember, lockInstance runs only on first composition, and later
        // recompositions reuse this state, which LockDialogContent may overwrite.
        val isLocked = remember { mutableStateOf(lockInstance(lockFile)) }

        // Another instance holds the lock file: offer to close or to force the lock
        if (!isLocked.value) {
            val lockErrorState = remember { mutableStateOf(false) }
            // Any dismiss request exits the application, so the dialog ends only by exiting or by
            // isLocked becoming true.
            AlertDialog(
                onDismissRequest = this@MainWindowContent.window::exitApplication,
                confirmButton = {
                    CloseButtonContent(window = this@MainWindowContent.window).Content()
                },
                dismissButton = {
                    LockDialogContent(
                        lockFile = lockFile,
                        lockState = isLocked,
                        errorState = lockErrorState,
                    ).Content()
                },
                text = {
                    LockErrorTextContent(lockErrorState).Content()
                },
            )
        }

        CompositionLocalProvider(
            AppCompositionLocals.LocalAppName provides appName,
            AppCompositionLocals.LocalSettings provides settings,
            WindowLocals.LocalWindow provides window,
            MainToolbar.LocalWindowSizeClass provides calculateWindowSizeClass(),
        ) {
            MainContent(
                component = rootComponent,
                store = desktopServices,
                scope = scope,
                authStore = authService,
                settings = sessionStore,
                toaster = toaster,
                stateFlow = desktopServices.offlineRepository.entries,
            )
        }

        // The effect is keyed on windowState, so the sync restarts if a different WindowState
        // arrives and is cancelled when this content leaves composition.
        LaunchedEffect(windowState) { WindowSync(windowState, sessionStore).run { sync() } }
        // The effect is keyed on Unit, so status collection starts once and lasts as long as this
        // composition.
        LaunchedEffect(Unit) { collectStatus(toaster, statusFlow) }
    }
}
