/*
 * Declares the print-side holders: an empty PrintManager, a PrintFacade that needs only the print
 * and preference managers, and printers for business clients, packages and reports. Each printer
 * pairs its device or service with repositories or settings.
 */
package com.dortano.core.print

import com.dortano.core.data.AccountRepository
import com.dortano.core.data.BillOfLadingRepository
import com.dortano.core.data.PictureRepository
import com.dortano.core.data.PrintService
import com.dortano.core.data.TicketRepository
import com.dortano.core.data.UserRepository
import com.dortano.core.preference.PreferenceManager
import com.dortano.core.print.device.Printer
import kotlinx.coroutines.CoroutineDispatcher
import java.util.logging.Logger

class PrintManager

/**
 * Every field after preferenceManager defaults to null, so the facade can be built from the two
 * managers alone, and code reading those fields must allow for null.
 */
class PrintFacade(
    val printManager: PrintManager,
    val preferenceManager: PreferenceManager,
    val accountRepository: AccountRepository? = null,
    val userRepository: UserRepository? = null,
    val pictureRepository: PictureRepository? = null,
    val dispatcher: CoroutineDispatcher? = null,
    val printService: PrintService? = null,
    val logger: Logger? = null,
)

class BusinessClientPrinter(
    val printManager: PrintManager,
    val preferenceManager: PreferenceManager,
    val printService: PrintService,
    val ticketRepository: TicketRepository,
    val billOfLadingRepository: BillOfLadingRepository,
    val logger: Logger,
)

/**
 * PackagePrinter and ReportPrinter share one shape: a device Printer, a PrintManager held under
 * the name printerConfig, and a printer name string.
 */
class PackagePrinter(val printer: Printer, val printerConfig: PrintManager, val printerName: String)

class ReportPrinter(val printer: Printer, val printerConfig: PrintManager, val printerName: String)
