/*
 * Supplies the desktop window, null unless provided; EntryDetails parents its file dialog on it.
 */
package com.dortano.compose.window

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.awt.ComposeWindow

object WindowLocals {
    val LocalWindow = staticCompositionLocalOf<ComposeWindow?> { null }
}
