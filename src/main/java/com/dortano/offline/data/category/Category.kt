/*
 * Pairs a category repository with a subscription; the repository holds the commodity DAO as well
 * as its own category DAO, plus the change repository, and the subscription holds the category
 * DAO, the remote source and the sync-state DAO, with no further members.
 */
package com.dortano.offline.data.category

import com.dortano.core.data.CategoryRepository
import com.dortano.core.data.ChangeRepository
import com.dortano.core.network.supabase.CategorySupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.CategoryDao
import com.dortano.offline.database.cache.dao.CommodityDao
import com.dortano.offline.database.cache.dao.SyncStateDao

class OfflineCategoryRepository(val categoryDao: CategoryDao, val commodityDao: CommodityDao, val changeRepository: ChangeRepository) : CategoryRepository

class CategorySubscription(val categoryDao: CategoryDao, val dataSource: CategorySupabaseDataSource, val syncStateDao: SyncStateDao) : Subscription
