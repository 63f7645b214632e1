/*
 * Gathers the camera DAO from the persistent database, the device and IP camera sources and the
 * preference manager behind CameraRepository; the class declares no members beyond these
 * constructor values.
 */
package com.dortano.offline.data.camera

import com.dortano.core.camera.CameraRepository
import com.dortano.core.camera.DeviceCameraDataSource
import com.dortano.core.camera.IpCameraDataSource
import com.dortano.core.preference.PreferenceManager
import com.dortano.offline.database.persistent.dao.CameraDao

class CameraRepositoryImpl(
    val cameraDao: CameraDao,
    val deviceSource: DeviceCameraDataSource,
    val preferences: PreferenceManager,
    val ipSource: IpCameraDataSource,
) : CameraRepository
