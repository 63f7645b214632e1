/*
 * Both DAOs only hold the persistent database instance they are given.
 */
package com.dortano.offline.database.persistent.dao

import com.dortano.offline.database.persistent.PersistentDatabase

class PersistentDao(val db: PersistentDatabase)

class CameraDao(val db: PersistentDatabase)
