/*
 * Builds a camera route for a given purpose.
 */
package com.dortano.core.navigation.camera

import com.dortano.core.camera.CameraRepository
import com.dortano.core.model.CameraPurpose

/**
 * A fun interface; RootComponent passes the purpose from the Camera config.
 */
fun interface CameraRouteProvider {
    fun provide(purpose: CameraPurpose): CameraRoute
}

class CameraRoute(val cameraRepository: CameraRepository, val purpose: CameraPurpose)
