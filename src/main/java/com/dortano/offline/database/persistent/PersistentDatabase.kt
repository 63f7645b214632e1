/*
 * Declares an empty persistent database type; PersistentDao and CameraDao each hold one.
 */
package com.dortano.offline.database.persistent

class PersistentDatabase
