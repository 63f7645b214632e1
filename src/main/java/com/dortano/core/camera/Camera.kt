/*
 * A camera repository contract and two camera data sources, all empty.
 */
package com.dortano.core.camera

interface CameraRepository

class DeviceCameraDataSource

class IpCameraDataSource
