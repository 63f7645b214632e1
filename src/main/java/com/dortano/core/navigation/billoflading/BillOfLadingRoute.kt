/*
 * Route and component for one bill of lading, with package data and printing.
 */
package com.dortano.core.navigation.billoflading

import com.dortano.core.data.BillOfLadingRepository
import com.dortano.core.data.PackageRepository
import com.dortano.core.model.AccountId
import com.dortano.core.model.BillOfLadingId
import com.dortano.core.model.UserId
import com.dortano.core.print.PrintFacade

/**
 * RootComponent passes its account and user ids, plus the id carried by the BillOfLading config.
 */
class BillOfLadingRoute(val factory: Function3<AccountId, UserId, BillOfLadingId, Any>)

class BillOfLadingComponent(
    val billOfLadingRepository: BillOfLadingRepository,
    val packageRepository: PackageRepository,
    val printFacade: PrintFacade,
    val accountId: AccountId,
    val userId: UserId,
    val billOfLadingId: BillOfLadingId,
)
