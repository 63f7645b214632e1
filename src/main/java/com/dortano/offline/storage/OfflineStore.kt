/*
 * Declares the contract through which offline storage hands out its database, network, common,
 * preference and camera modules.
 */
package com.dortano.offline.storage

import com.dortano.core.common.di.CommonModule
import com.dortano.offline.di.CameraModule
import com.dortano.offline.di.DatabaseModule
import com.dortano.offline.di.NetworkModule
import com.dortano.offline.di.PreferenceModule

interface OfflineStore {
    val databaseModule: DatabaseModule
    val networkModule: NetworkModule
    val commonModule: CommonModule
    val preferenceModule: PreferenceModule
    val cameraModule: CameraModule
    fun database(): DatabaseModule
}

/**
 * OfflineCache declares no members, so implementing it only marks a type.
 */
interface OfflineCache
