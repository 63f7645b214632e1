/*
 * Subscription declares no members; the manager holds a set of them together with the client and
 * the network manager.
 */
package com.dortano.offline.data.subscription

import com.dortano.core.data.NetworkManager
import com.dortano.stubs.supabase.SupabaseClient

interface Subscription

class SubscriptionManager(
    val subscriptions: Set<Subscription>,
    val client: SupabaseClient,
    val networkManager: NetworkManager,
)
