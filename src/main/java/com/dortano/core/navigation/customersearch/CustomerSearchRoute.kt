/*
 * Route and component for customer search in one book; the factory gets RootComponent's account
 * and user ids.
 */
package com.dortano.core.navigation.customersearch

import com.dortano.core.data.CustomerRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class CustomerSearchRoute(val factory: Function2<AccountId, UserId, Any>)

class CustomerSearchComponent(val customerRepository: CustomerRepository, val accountId: AccountId, val userId: UserId)
