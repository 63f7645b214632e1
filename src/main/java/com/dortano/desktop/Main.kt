/*
 * Starts the desktop app. It builds the dependency graph from its modules, reads the saved window
 * size and fullscreen flag, and mirrors network connectivity into a status string. It then opens
 * one Compose window, whose content MainWindowContent builds from the graph, the root navigation
 * component, the session store, the toaster, the status flow, the lock file and the coroutine
 * scope.
 */
package com.dortano.desktop

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.dokar.sonner.rememberToasterState
import com.dortano.core.auth.repository.AuthRepositoryHolder
import com.dortano.core.barcode.di.BarcodeModule
import com.dortano.core.common.di.CommonModule
import com.dortano.core.print.di.PrintModule
import com.dortano.core.storage.SessionStore
import com.dortano.desktop.di.AppGraph
import com.dortano.offline.di.CameraModule
import com.dortano.offline.di.DataModule
import com.dortano.offline.di.DatabaseModule
import com.dortano.offline.di.NetworkModule
import com.dortano.offline.di.OfflineCacheModule
import com.dortano.offline.di.PreferenceModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.swing.Swing
import java.io.File
import java.util.prefs.Preferences

/**
 * Used both as the window title and as an argument to the window content.
 */
const val APP_NAME = "Desktop"

/** Builds the modules and the dependency graph over them. */
fun createGraph(): AppGraph {
    val common = CommonModule()
    val preferences = PreferenceModule()
    val cache = OfflineCacheModule()
    // DatabaseModule gets the same preference and cache module instances that DataModule and
    // AppGraph also receive, so the database, data layer and graph share them.
    val data = DataModule(DatabaseModule(preferences, cache), NetworkModule(), common, preferences, CameraModule())
    return AppGraph(common, data, PrintModule(), BarcodeModule(), cache)
}

fun main() {
    val graph = createGraph()
    // Session values live under their own user-root preferences node, apart from the settings
    // store passed into the window content.
    val sessionStore = SessionStore(Preferences.userRoot().node("com/dortano/desktop/session"))
    val statusFlow = MutableStateFlow("")
    // Only the path is built here; the file is handed unopened to the window content.
    val lockFile = File(System.getProperty("user.home"), ".desktop.lock")
    // SupervisorJob keeps one failed child from cancelling the others, and Dispatchers.Swing runs
    // them on the UI thread, so status writes happen there.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Swing)
    // Each connectivity change overwrites statusFlow with Online or Offline. The flow starts
    // empty, and collectStatus skips blank values, so no toast appears before the first report.
    scope.launch { graph.networkManager.online.collect { statusFlow.value = if (it) "Online" else "Offline" } }
    // A missing or non-numeric saved value falls back to 1024 by 720 dp. For example, a stored
    // width of 1280.5 gives 1280.5 dp, while abc gives 1024 dp.
    val size = DpSize(
        (sessionStore.get("width")?.toFloatOrNull() ?: 1024f).dp,
        (sessionStore.get("height")?.toFloatOrNull() ?: 720f).dp,
    )
    // String?.toBoolean is true only for true in any letter case, so a missing or other value
    // opens a floating window.
    val placement = if (sessionStore.get("fullscreen").toBoolean()) WindowPlacement.Fullscreen else WindowPlacement.Floating
    application {
        val windowState = rememberWindowState(placement = placement, size = size)
        // remember keeps the root component and its lifecycle registry across recompositions, so
        // the navigation stack is not rebuilt.
        val root = remember { graph.rootComponentFactory.create(DefaultComponentContext(LifecycleRegistry())) }
        val toaster = rememberToasterState()
        // Closing the window ends the whole application, not just this window.
        Window(onCloseRequest = ::exitApplication, state = windowState, title = APP_NAME) {
            MaterialTheme {
                val content = MainWindowContent(
                    this@application, APP_NAME, graph.offlineStore.database().preferences().settings(), windowState,
                    sessionStore, toaster, statusFlow, lockFile, root, graph, scope,
                    AuthRepositoryHolder(graph.offlineStore.networkModule.supabase.auth),
                )
                with(content) { Content() }
            }
        }
    }
}
