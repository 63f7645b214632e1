/*
 * Holds the leads repository together with a change repository; it declares no operations.
 */
package com.dortano.core.domain.leads

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.leads.LeadsOnlineRepository

class LeadsOnlineUseCase(
    val leadsOnlineRepository: LeadsOnlineRepository,
    val changeRepository: ChangeRepository,
)
