/*
 * Bundles what the sign-in screen needs: auth, preferences and network state.
 */
package com.dortano.core.navigation.auth

import com.dortano.core.data.NetworkManager
import com.dortano.core.preference.PreferenceManager
import com.dortano.stubs.supabase.SupabaseAuth

class AuthDependencies(
    val auth: SupabaseAuth,
    val preferenceManager: PreferenceManager,
    val networkManager: NetworkManager,
)

/**
 * A fun interface, so a lambda can implement it.
 */
fun interface AuthComponentFactory {
    fun create(): AuthDependencies
}
