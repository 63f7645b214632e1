/*
 * RouteComponent bundles the print manager, camera repository, flow settings and logger.
 * RouteComponentProvider is a fun interface, so a lambda returning one fits it.
 */
package com.dortano.core.navigation.route

import com.dortano.core.camera.CameraRepository
import com.dortano.core.print.PrintManager
import com.russhwolf.settings.coroutines.FlowSettings
import java.util.logging.Logger

fun interface RouteComponentProvider {
    fun provide(): RouteComponent
}

class RouteComponent(
    val printManager: PrintManager,
    val cameraRepository: CameraRepository,
    val flowSettings: FlowSettings,
    val logger: Logger,
)
