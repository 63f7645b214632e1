/*
 * Route and component for a customer detail screen.
 */
package com.dortano.core.navigation.customerdetail

import com.dortano.core.barcode.BarcodeImageDecoder
import com.dortano.core.barcode.BarcodeScannerManager
import com.dortano.core.data.CustomerRepository
import com.dortano.core.domain.adapter.CustomerDetailAdapter
import com.dortano.core.model.AccountId
import com.dortano.core.model.CustomerId
import com.dortano.core.model.UserId
import com.dortano.core.preference.PreferenceManager
import com.dortano.offline.storage.OfflineCache

/**
 * The customer id is nullable; RootComponent passes the CustomerDetail config's id along with its
 * account and user ids.
 */
class CustomerDetailRoute(val factory: Function3<AccountId, UserId, CustomerId?, Any>)

/**
 * Besides the customer repository and adapter, it holds a barcode decoder, a scanner manager, an
 * offline cache and a preference manager.
 */
class CustomerDetailComponent(
    val customerRepository: CustomerRepository,
    val customerDetailAdapter: CustomerDetailAdapter,
    val barcodeImageDecoder: BarcodeImageDecoder,
    val offlineCache: OfflineCache,
    val barcodeScannerManager: BarcodeScannerManager,
    val preferenceManager: PreferenceManager,
    val accountId: AccountId,
    val userId: UserId,
    val customerId: CustomerId?,
)
