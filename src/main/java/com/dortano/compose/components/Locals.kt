/*
 * Declares the composition locals the Compose screens read, each with a fallback: an empty app
 * name, no settings, book or entry, and a do-nothing sign-out or image save.
 */
package com.dortano.compose.components

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.dortano.core.model.Account
import com.dortano.core.model.Entry
import com.dortano.core.model.Picture
import com.dortano.core.settings.AppSettings

object AppCompositionLocals {
    val LocalAppName = staticCompositionLocalOf { "" }
    val LocalSettings = staticCompositionLocalOf<AppSettings?> { null }
    val localBook = compositionLocalOf<Account?> { null }
    val localEntry = compositionLocalOf<Entry?> { null }
    val localSignOut = compositionLocalOf<() -> Unit> { {} }
}

object ComponentLocals {
    val localSaveImage = compositionLocalOf<suspend (Picture) -> Any?> { {} }
}
