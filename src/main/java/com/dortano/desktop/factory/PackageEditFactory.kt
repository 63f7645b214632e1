/*
 * Assembles PackageEditNavigation for a package, taking the database, dispatcher and navigator
 * from the container and creating a new PackagePrinter and PackageEditRepository on each invoke
 * call.
 */
package com.dortano.desktop.factory

import com.dortano.core.domain.usecases.PackageEditRepository
import com.dortano.core.model.Account
import com.dortano.core.model.PackageId
import com.dortano.core.model.UserId
import com.dortano.core.navigation.packageedit.PackageEditNavigation
import com.dortano.core.print.PackagePrinter

internal class PackageEditFactory(
    private val container: AppContainer
) : (Account, UserId, PackageId) -> PackageEditNavigation {
    /**
     * The parameter named item carries the PackageId; its raw value is what the navigation
     * receives as item.
     */
    override fun invoke(account: Account, user: UserId, item: PackageId) =
        PackageEditNavigation(
            db = container.database,
            dispatcher = container.dispatcher,
            printer = PackagePrinter(
                printer = container.printerPort,
                printerConfig = container.printerConfig,
                printerName = container.printSettings().printer
            ),
            navigator = container.navigator,
            user = user.value,
            item = item.value,
            account = account,
            repository = PackageEditRepository(
                money = container.formatter()
            )
        )
}
