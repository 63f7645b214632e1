/*
 * Wraps a Settings instance without adding any behaviour.
 */
package com.dortano.core.settings

import com.russhwolf.settings.Settings

class AppSettings(val settings: Settings)
