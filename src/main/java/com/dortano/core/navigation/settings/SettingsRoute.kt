/*
 * SettingsRoute holds the camera repository and preference manager. SettingsRouteProvider is a fun
 * interface, so a lambda can supply the route.
 */
package com.dortano.core.navigation.settings

import com.dortano.core.camera.CameraRepository
import com.dortano.core.preference.PreferenceManager

fun interface SettingsRouteProvider {
    fun provide(): SettingsRoute
}

class SettingsRoute(val cameraRepository: CameraRepository, val preferenceManager: PreferenceManager)
