/*
 * Declares the shared services of the desktop app in two groups. Five values are fixed at
 * construction, such as the common context, offline store and barcode scanner. A subclass must
 * supply the rest: repositories, managers and a root component factory. Factories read these
 * fields from the graph when they assemble screen components.
 */
package com.dortano.desktop.di

import com.arkivanov.decompose.ComponentContext
import com.dortano.core.barcode.scanner.BarcodeScanner
import com.dortano.core.data.AccountRepository
import com.dortano.core.data.ChangeRepository
import com.dortano.core.data.PictureRepository
import com.dortano.core.data.UserRepository
import com.dortano.core.navigation.root.RootComponent
import com.dortano.offline.data.subscription.SubscriptionManager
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
 * Shared desktop dependencies; factories reach these through AppGraph, which extends this class.
 */
abstract class DesktopDependencies(
    val commonContext: CommonContext,
    val offlineStore: OfflineStore,
    val printer: Printer,
    val barcodeScanner: BarcodeScanner,
    val offlineCache: OfflineCache,
) {
    /**
     * These abstract members have no initializer here, so each concrete subclass decides how and
     * when each instance is created.
     */
    abstract val receiptRepository: ReceiptRepository
    abstract val rootDependencies: RootDependencies
    abstract val entityRepository: EntityRepository
    abstract val dataRepository: DataRepository
    abstract val offlineRepository: OfflineEntries
    abstract val printService: PrintService
    abstract val accountRepository: AccountRepository
    abstract val userRepository: UserRepository
    abstract val pictureRepository: PictureRepository
    abstract val changeRepository: ChangeRepository
    abstract val subscriptionManager: SubscriptionManager
    /**
     * Produces the root navigation component once a ComponentContext is available.
     */
    abstract val rootComponentFactory: RootComponentFactory
}

/**
 * Builds the root navigation component for one component context.
 */
fun interface RootComponentFactory {
    /**
     * Because this is a fun interface, it can be implemented with a lambda that takes the context
     * and returns the RootComponent.
     */
    fun create(componentContext: ComponentContext): RootComponent
}
