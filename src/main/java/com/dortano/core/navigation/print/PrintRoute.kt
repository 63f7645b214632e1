/*
 * PrintRoute bundles flow settings, the preference manager and a logger. PrintRouteProvider is a
 * fun interface, so a lambda can supply one on demand.
 */
package com.dortano.core.navigation.print

import com.dortano.core.preference.PreferenceManager
import com.russhwolf.settings.coroutines.FlowSettings
import java.util.logging.Logger

fun interface PrintRouteProvider {
    fun provide(): PrintRoute
}

class PrintRoute(val flowSettings: FlowSettings, val preferenceManager: PreferenceManager, val logger: Logger)
