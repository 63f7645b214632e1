package com.dortano.core.storage

import java.util.prefs.Preferences

/** Session values (window size, fullscreen) kept in preferences. */
class SessionStore(private val preferences: Preferences) {
    fun put(key: String, value: String) = preferences.put(key, value)

    /**
     * Returns null for a missing key rather than a default value.
     */
    fun get(key: String): String? = preferences.get(key, null)

    fun clear() = preferences.clear()
}
