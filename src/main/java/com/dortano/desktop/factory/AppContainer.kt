/*
 * Lists what the desktop navigation layer can read from the graph: the API client, root navigator,
 * cache database, dispatcher, shared context, ticket data, item cache, number formatting, printing
 * and user data. Members declared with fun are calls and those declared with val are properties,
 * but the interface does not say whether either gives a fresh or a shared object. Two members,
 * printerPort and printer, have the same Printer type, so an implementation must choose which
 * device each returns.
 */
package com.dortano.desktop.factory

import com.dortano.core.common.context.CommonContext
import com.dortano.core.data.PrintService
import com.dortano.core.data.TicketRepository
import com.dortano.core.data.UserRepository
import com.dortano.core.navigation.root.RootDependencies
import com.dortano.core.network.supabase.TicketSupabaseDataSource
import com.dortano.core.preference.PrintSettings
import com.dortano.core.print.PrintManager
import com.dortano.core.print.device.Printer
import com.dortano.offline.database.cache.CacheDatabase
import com.dortano.offline.database.cache.dao.ItemDao
import com.dortano.offline.storage.OfflineCache
import com.dortano.stubs.supabase.SupabaseClient
import kotlinx.coroutines.CoroutineDispatcher
import java.text.NumberFormat

/**
 * What the navigation factories read from the dependency graph.
 */
interface AppContainer {
    fun apiClient(): SupabaseClient
    val navigator: RootDependencies
    val database: CacheDatabase
    val dispatcher: CoroutineDispatcher
    val context: CommonContext
    val ticketRepository: TicketRepository
    val itemDao: ItemDao
    val itemCache: OfflineCache
    fun formatter(): NumberFormat
    val printerPort: Printer
    val printerConfig: PrintManager
    fun printSettings(): PrintSettings
    val ticketDataSource: TicketSupabaseDataSource
    val printer: Printer
    val receiptPrinter: PrintService
    /**
     * Returns Any, so callers must cast the result to the type they expect.
     */
    fun scopeComponent(): Any
    val userStore: UserRepository
}
