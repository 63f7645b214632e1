/*
 * Holds one SupabaseAuth instance in a read-only property, and nothing else.
 */
package com.dortano.core.auth.repository

import com.dortano.stubs.supabase.SupabaseAuth

class AuthRepositoryHolder(val repository: SupabaseAuth)
