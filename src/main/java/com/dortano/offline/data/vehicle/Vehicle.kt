/*
 * Pairs a vehicle repository, which holds its cache DAO and the change repository, with a
 * subscription that holds the DAO, the remote data source and the sync-state DAO; neither declares
 * members of its own.
 */
package com.dortano.offline.data.vehicle

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.VehicleRepository
import com.dortano.core.network.supabase.VehicleSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.SyncStateDao
import com.dortano.offline.database.cache.dao.VehicleDao

class OfflineVehicleRepository(val vehicleDao: VehicleDao, val changeRepository: ChangeRepository) : VehicleRepository

class VehicleSubscription(val vehicleDao: VehicleDao, val dataSource: VehicleSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
