/*
 * Provides a dashboard route built on a camera repository, with no ids.
 */
package com.dortano.core.navigation.dashboard

import com.dortano.core.camera.CameraRepository

fun interface DashboardRouteProvider {
    fun provide(): DashboardRoute
}

class DashboardRoute(val cameraRepository: CameraRepository)
