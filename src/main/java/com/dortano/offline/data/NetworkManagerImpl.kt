/*
 * Reports connectivity by reading the client's connected flag again on every read of online; the
 * coroutine scope is only stored.
 */
package com.dortano.offline.data

import com.dortano.core.data.NetworkManager
import com.dortano.stubs.supabase.SupabaseClient
import kotlinx.coroutines.CoroutineScope

class NetworkManagerImpl(private val client: SupabaseClient, val coroutineScope: CoroutineScope) : NetworkManager {
    override val online get() = client.connected
}
