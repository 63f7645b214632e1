/*
 * Assembles ReportNavigation for an account and user, handing over the container's database,
 * dispatcher and item cache, and building a ReportPrinter and a DAO-backed ReportRepository on
 * each call.
 */
package com.dortano.desktop.factory

import com.dortano.core.domain.usecases.ReportRepository
import com.dortano.core.model.Account
import com.dortano.core.model.UserId
import com.dortano.core.navigation.report.ReportNavigation
import com.dortano.core.print.ReportPrinter

internal class ReportNavigationFactory(
    private val container: AppContainer
) : (Account, UserId) -> ReportNavigation {
    override fun invoke(account: Account, user: UserId) =
        ReportNavigation(
            db = container.database,
            dispatcher = container.dispatcher,
            cache = container.itemCache,
            account = account,
            user = user.value,
            printer = ReportPrinter(
                printer = container.printerPort,
                printerConfig = container.printerConfig,
                printerName = container.printSettings().printer
            ),
            repository = ReportRepository(
                localDs = container.itemDao
            )
        )
}
