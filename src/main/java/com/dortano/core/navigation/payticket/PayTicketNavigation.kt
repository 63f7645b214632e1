/*
 * Gathers in one bundle what a pay-ticket screen draws on. It holds the ticket and pay-ticket
 * repositories, the device printer and the receipt print service, and the Supabase ticket source
 * and use case. It also carries the ticket and user as strings, the account, and whether the
 * ticket has expired.
 */
package com.dortano.core.navigation.payticket

import com.dortano.core.data.PrintService
import com.dortano.core.data.TicketRepository
import com.dortano.core.domain.usecases.PayTicketRepository
import com.dortano.core.domain.usecases.PayTicketUseCase
import com.dortano.core.model.Account
import com.dortano.core.network.supabase.TicketSupabaseDataSource
import com.dortano.core.print.device.Printer

class PayTicketNavigation(
    val repository: TicketRepository,
    val printer: Printer,
    val dataSource: TicketSupabaseDataSource,
    val receiptPrinter: PrintService,
    val usecase: PayTicketUseCase,
    val ticket: String,
    val user: String,
    val account: Account,
    val isExpired: Boolean,
    val payTicketRepository: PayTicketRepository,
)
