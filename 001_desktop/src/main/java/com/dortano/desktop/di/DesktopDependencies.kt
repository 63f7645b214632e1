package com.dortano.desktop.di

import com.dortano.core.barcode.scanner.BarcodeScanner
import com.dortano.core.common.context.CommonContext
import com.dortano.core.data.DataRepository
import com.dortano.core.data.EntityRepository
import com.dortano.core.data.PrintService
import com.dortano.core.data.ReceiptRepository
import com.dortano.core.navigation.root.RootDependencies
import com.dortano.core.print.device.Printer
import com.dortano.offline.data.entries.OfflineEntries
import com.dortano.offline.storage.OfflineCache
import com.dortano.offline.storage.OfflineStore

/**
 * Shared desktop dependencies; factories reach these by casting AppGraph, so the graph must extend
 * this class.
 */
abstract class DesktopDependencies(
    val commonContext: CommonContext,
    val offlineStore: OfflineStore,
    val printer: Printer,
    val barcodeScanner: BarcodeScanner,
    val offlineCache: OfflineCache,
) {
    /**
     * Subclasses supply the repositories and services below; factories read them on every
     * invocation.
     */
    abstract val receiptRepository: ReceiptRepository
    abstract val rootDependencies: RootDependencies
    abstract val entityRepository: EntityRepository
    abstract val dataRepository: DataRepository
    abstract val offlineRepository: OfflineEntries
    abstract val printService: PrintService
}
