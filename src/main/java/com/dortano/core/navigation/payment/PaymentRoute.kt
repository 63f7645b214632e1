/*
 * Maps an account, a user id, a ticket id and a Boolean flag to the PayTicketNavigation bundle for
 * paying that ticket.
 */
package com.dortano.core.navigation.payment

import com.dortano.core.model.Account
import com.dortano.core.model.TicketId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.payticket.PayTicketNavigation

class PaymentRoute(val factory: (Account, UserId, TicketId, Boolean) -> PayTicketNavigation)
