/*
 * PriceSearchRoute keeps a factory from account and user ids that returns Any.
 * PriceSearchComponent pairs the price repository with those ids.
 */
package com.dortano.core.navigation.pricesearch

import com.dortano.core.data.PriceRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class PriceSearchRoute(val factory: Function2<AccountId, UserId, Any>)

class PriceSearchComponent(val priceRepository: PriceRepository, val accountId: AccountId, val userId: UserId)
