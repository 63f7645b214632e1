package com.dortano.desktop

import com.dokar.sonner.ToasterState
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

/** Locks taken by [lockInstance], kept for the life of the process. */
private val heldLocks = mutableListOf<FileLock>()

/**
 * Takes an exclusive lock on [file]; false when another holder has it or the file can't be opened.
 */
fun lockInstance(file: File): Boolean = try {
    // The channel stays open while the lock is held, because closing it would release the lock.
    val channel = RandomAccessFile(file, "rw").channel
    val lock = try {
        // tryLock returns null when another process holds the lock. A lock held within this JVM
        // throws instead.
        channel.tryLock()
    } catch (e: OverlappingFileLockException) {
        null
    }
    if (lock == null) channel.close() else heldLocks += lock
    lock != null
} catch (e: IOException) {
    false
}

/** Shows each non-blank status as a toast. */
suspend fun collectStatus(toaster: ToasterState, statusFlow: StateFlow<String>) {
    statusFlow.collect { if (it.isNotBlank()) toaster.show(it) }
}
