/*
 * Creates the customer detail component for an account and user, with an optional customer id.
 * Besides repositories, preferences and the offline cache, it gets a barcode image decoder through
 * the barcode scanner's scope and wraps the data repository in a CustomerDetailAdapter.
 */
package com.dortano.desktop.di

import com.dortano.core.domain.adapter.CustomerDetailAdapter
import com.dortano.core.model.AccountId
import com.dortano.core.model.CustomerId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.customerdetail.CustomerDetailComponent
import me.tatarka.inject.internal.ScopedComponent

internal class CustomerDetailFactory(private val owner: AppGraph) : Function3<AccountId, UserId, CustomerId?, Any> {
    override fun invoke(
        accountId: AccountId,
        userId: UserId,
        customerId: CustomerId?
    ): Any {
        // The cast of owner.barcodeScanner to ScopedComponent throws ClassCastException if that
        // scanner is not a ScopedComponent. The string key names the decoder's entry in the scoped
        // cache.
        return CustomerDetailComponent(
            customerRepository = AppGraph.customerRepository(owner),
            customerDetailAdapter = CustomerDetailAdapter(owner.dataRepository),
            // The decoder is scoped to the barcode scanner component and created once per scope
            barcodeImageDecoder = (owner.barcodeScanner as ScopedComponent)._scoped
                .get("com.dortano.core.barcode.BarcodeImageDecoder") {
                    // This lambda runs only when the scope holds no decoder under that key;
                    // otherwise the stored decoder is returned.
                    owner.barcodeScanner.imageDecoder()
                },
            offlineCache = owner.offlineStore.database().cache(),
            barcodeScannerManager = AppGraph.barcodeScannerManager(owner),
            preferenceManager = AppGraph.preferenceManager(owner),
            accountId = accountId,
            userId = userId,
            customerId = customerId
        )
    }
}
