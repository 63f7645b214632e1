/*
 * TicketRoute's factory takes account, user and ticket ids and returns Any. TicketComponent
 * gathers the print facade and print service; the ticket, payment, item, quick-word and customer
 * repositories; the ticket, item and package adapters; and the leads-online use case. It also
 * holds a DataRepository under the name entityAdapter.
 */
package com.dortano.core.navigation.ticket

import com.dortano.core.data.CustomerRepository
import com.dortano.core.data.DataRepository
import com.dortano.core.data.ItemRepository
import com.dortano.core.data.PaymentRepository
import com.dortano.core.data.PrintService
import com.dortano.core.data.QuickWordRepository
import com.dortano.core.data.TicketRepository
import com.dortano.core.domain.adapter.ItemAdapter
import com.dortano.core.domain.adapter.PackageAdapter
import com.dortano.core.domain.adapter.TicketAdapter
import com.dortano.core.domain.leads.LeadsOnlineUseCase
import com.dortano.core.model.AccountId
import com.dortano.core.model.TicketId
import com.dortano.core.model.UserId
import com.dortano.core.print.PrintFacade

class TicketRoute(val factory: Function3<AccountId, UserId, TicketId, Any>)

/**
 * The three trailing ids have the same types and order as TicketRoute's factory arguments.
 */
class TicketComponent(
    val printFacade: PrintFacade,
    val ticketRepository: TicketRepository,
    val paymentRepository: PaymentRepository,
    val printService: PrintService,
    val ticketAdapter: TicketAdapter,
    val itemAdapter: ItemAdapter,
    val itemRepository: ItemRepository,
    val quickWordRepository: QuickWordRepository,
    val leadsOnlineUseCase: LeadsOnlineUseCase,
    val packageAdapter: PackageAdapter,
    val entityAdapter: DataRepository,
    val customerRepository: CustomerRepository,
    val accountId: AccountId,
    val userId: UserId,
    val ticketId: TicketId,
)
