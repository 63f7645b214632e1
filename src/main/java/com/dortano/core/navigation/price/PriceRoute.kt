/*
 * PriceRoute keeps a factory from account and user ids to Any. PriceComponent pairs the price
 * repository with those ids.
 */
package com.dortano.core.navigation.price

import com.dortano.core.data.PriceRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.UserId

class PriceRoute(val factory: Function2<AccountId, UserId, Any>)

class PriceComponent(val priceRepository: PriceRepository, val accountId: AccountId, val userId: UserId)
