/*
 * Holders of services and repositories for items, packages, tickets and reports, plus a
 * ticket-payment gateway.
 */
package com.dortano.core.domain.usecases

import com.dortano.core.common.context.CommonContext
import com.dortano.core.data.TicketRepository
import com.dortano.core.network.supabase.TicketSupabaseDataSource
import com.dortano.offline.database.cache.dao.ItemDao
import com.dortano.offline.storage.OfflineCache
import com.dortano.stubs.supabase.SupabaseClient
import java.text.NumberFormat

class ItemStorage(val localDs: ItemDao, val cache: OfflineCache)
class ItemService(val context: CommonContext, val storage: ItemStorage)
/**
 * These three take a NumberFormat for money and hold nothing else.
 */
class ItemEditRepository(val money: NumberFormat)
class PackageEditRepository(val money: NumberFormat)
class PayTicketRepository(val money: NumberFormat)
class ReportRepository(val localDs: ItemDao)

interface PayTicketUseCase

/**
 * PayTicketGateway is the one PayTicketUseCase implementation here, built from a Supabase client
 * and two ticket sources.
 */
class PayTicketGateway(
    val client: SupabaseClient,
    val ticketRepository: TicketRepository,
    val ticketDataSource: TicketSupabaseDataSource,
) : PayTicketUseCase
