// STAND-IN: the Supabase server, its client SDK and its sign-in can't be had here. This is a plain
// in-memory replacement: a client with tables of accounts and users and a connection state, and an
// email/password sign-in that records the user and their account in those tables.
package com.dortano.stubs.supabase

import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ConcurrentHashMap

class UserRow(val accountId: String, val name: String)

class SupabaseClient {
    /** Account id to account name. */
    val accounts = ConcurrentHashMap<String, String>()

    /** User id to the user's row. */
    val users = ConcurrentHashMap<String, UserRow>()

    /** Online while the client runs. */
    val connected = MutableStateFlow(true)
}

class Session(val accountId: String, val userId: String)

class SupabaseAuth(private val client: SupabaseClient) {
    var session: Session? = null
        private set

    /** The user's id is the email; the account's id and name are the email's domain. */
    fun signIn(email: String, password: String): Session {
        // Any non-blank password is accepted here, unlike Supabase Auth, which checks it against
        // the stored user.
        require(email.isNotBlank() && password.isNotBlank()) { "Email and password are required" }
        val domain = email.substringAfter('@')
        client.accounts[domain] = domain
        client.users[email] = UserRow(domain, email)
        return Session(domain, email).also { session = it }
    }

    fun signOut() {
        session = null
    }
}

class Supabase {
    val client = SupabaseClient()
    val auth = SupabaseAuth(client)
}
