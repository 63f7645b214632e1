package com.dortano.core.preference

import com.russhwolf.settings.Settings

/** The printer name kept in preferences. */
class PrintSettings(val printer: String)

class PreferenceManager(private val settings: Settings) {
    /**
     * Reads with a default, so a missing key yields the default instead of throwing or returning
     * null.
     */
    fun printSettings(): PrintSettings = PrintSettings(settings.getString("printer", ""))
}
