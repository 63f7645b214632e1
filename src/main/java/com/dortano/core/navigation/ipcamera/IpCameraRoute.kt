/*
 * Builds a route for one IP camera from its id; RootComponent passes the id from the IpCamera
 * config.
 */
package com.dortano.core.navigation.ipcamera

import com.dortano.core.camera.CameraRepository
import com.dortano.core.model.IpCameraId

fun interface IpCameraRouteProvider {
    fun provide(id: IpCameraId): IpCameraRoute
}

class IpCameraRoute(val cameraRepository: CameraRepository, val id: IpCameraId)
