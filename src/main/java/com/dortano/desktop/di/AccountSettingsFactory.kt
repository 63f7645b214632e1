/*
 * Creates the account settings component for one account and user. It wires in the ticket, receipt
 * and entity repositories, the barcode scanner manager, the network manager and two adapters built
 * on each call, and returns the result as Any.
 */
package com.dortano.desktop.di

import com.dortano.core.domain.adapter.AccountSettingsAdapter
import com.dortano.core.domain.adapter.SettingsAdapter
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.accountsettings.AccountSettingsComponent

internal class AccountSettingsFactory(private val owner: AppGraph) : Function2<AccountId, UserId, Any> {
    override fun invoke(accountId: AccountId, userId: UserId): Any {
        // Each invoke makes a new SettingsAdapter over the offline store's settings, reached
        // through database(), then preferences(), then settings(). It also makes a new
        // AccountSettingsAdapter over the ticket repository.
        return AccountSettingsComponent(
            ticketRepository = AppGraph.ticketRepository(owner),
            receiptRepository = owner.receiptRepository,
            scannerManager = AppGraph.barcodeScannerManager(owner),
            settingsAdapter = SettingsAdapter(owner.offlineStore.database().preferences().settings()),
            controlAdapter = AccountSettingsAdapter(AppGraph.ticketRepository(owner)),
            entityRepository = owner.entityRepository,
            networkManager = owner.networkManager,
            accountId = accountId,
            userId = userId
        )
    }
}
