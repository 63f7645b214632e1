/*
 * A leads repository contract, and an implementation that holds a LeadsOnlineDataSource and a
 * CoroutineDispatcher.
 */
package com.dortano.core.data.leads

import com.dortano.core.network.leads.LeadsOnlineDataSource
import kotlinx.coroutines.CoroutineDispatcher

interface LeadsOnlineRepository

class LeadsOnlineRepositoryImpl(
    val dataSource: LeadsOnlineDataSource,
    val dispatcher: CoroutineDispatcher,
) : LeadsOnlineRepository
