/*
 * Exposes, as a read-only property, the PrintManager that a print device provides.
 */
package com.dortano.core.print.device

import com.dortano.core.print.PrintManager

interface Printer {
    val printManager: PrintManager
}
