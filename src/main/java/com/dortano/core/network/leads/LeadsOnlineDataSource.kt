/*
 * Declares an empty data-source interface and an implementation that holds a Supabase client.
 */
package com.dortano.core.network.leads

import com.dortano.stubs.supabase.SupabaseClient

interface LeadsOnlineDataSource

class LeadsOnlineDataSourceImpl(val client: SupabaseClient) : LeadsOnlineDataSource
