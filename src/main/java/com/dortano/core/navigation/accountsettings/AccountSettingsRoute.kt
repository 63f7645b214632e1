/*
 * Route and component for a book's account settings screen.
 */
package com.dortano.core.navigation.accountsettings

import com.dortano.core.barcode.BarcodeScannerManager
import com.dortano.core.data.EntityRepository
import com.dortano.core.data.NetworkManager
import com.dortano.core.data.ReceiptRepository
import com.dortano.core.data.TicketRepository
import com.dortano.core.domain.adapter.AccountSettingsAdapter
import com.dortano.core.domain.adapter.SettingsAdapter
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

/**
 * RootComponent calls the factory with its account and user ids when AccountSettings is opened.
 */
class AccountSettingsRoute(val factory: Function2<AccountId, UserId, Any>)

/**
 * Holds the ticket, receipt and entity repositories, the scanner manager, both adapters and the
 * network manager, alongside the two ids it was opened for.
 */
class AccountSettingsComponent(
    val ticketRepository: TicketRepository,
    val receiptRepository: ReceiptRepository,
    val scannerManager: BarcodeScannerManager,
    val settingsAdapter: SettingsAdapter,
    val controlAdapter: AccountSettingsAdapter,
    val entityRepository: EntityRepository,
    val networkManager: NetworkManager,
    val accountId: AccountId,
    val userId: UserId,
)
