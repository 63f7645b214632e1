/*
 * PurchaseReportRoute keeps a factory from account and user ids that returns Any.
 * PurchaseReportComponent pairs the ticket repository with those ids.
 */
package com.dortano.core.navigation.purchasereport

import com.dortano.core.data.TicketRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class PurchaseReportRoute(val factory: Function2<AccountId, UserId, Any>)

class PurchaseReportComponent(val ticketRepository: TicketRepository, val accountId: AccountId, val userId: UserId)
