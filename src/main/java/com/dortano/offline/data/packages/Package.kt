/*
 * Pairs a package repository, which holds its cache DAO and the change repository, with a
 * subscription that holds the DAO, the remote data source and the sync-state DAO; neither declares
 * members of its own.
 */
package com.dortano.offline.data.packages

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.PackageRepository
import com.dortano.core.network.supabase.PackageSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.PackageDao
import com.dortano.offline.database.cache.dao.SyncStateDao

class OfflinePackageRepository(val packageDao: PackageDao, val changeRepository: ChangeRepository) : PackageRepository

class PackageSubscription(val packageDao: PackageDao, val dataSource: PackageSupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
