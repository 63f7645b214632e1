/*
 * Pairs a quick word repository, which holds its DAO and the change repository, with a
 * subscription that holds the DAO and the remote source but no sync-state DAO.
 */
package com.dortano.offline.data.quickword

import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.QuickWordRepository
import com.dortano.core.network.supabase.QuickWordSupabaseDataSource
import com.dortano.offline.data.subscription.Subscription
import com.dortano.offline.database.cache.dao.QuickWordDao

class OfflineQuickWordRepository(val quickWordDao: QuickWordDao, val changeRepository: ChangeRepository) : QuickWordRepository

class QuickWordSubscription(val quickWordDao: QuickWordDao, val dataSource: QuickWordSupabaseDataSource) : Subscription
