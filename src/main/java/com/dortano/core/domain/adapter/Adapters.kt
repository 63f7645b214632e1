/*
 * Adapter classes, each holding the repository or settings it is built from; none of them adds
 * behavior.
 */
package com.dortano.core.domain.adapter

import com.dortano.core.data.CustomerRepository
import com.dortano.core.data.DataRepository
import com.dortano.core.data.TicketRepository
import com.dortano.core.data.VehicleRepository
import com.dortano.core.data.leads.LeadsOnlineRepository
import com.dortano.core.settings.AppSettings

class AccountSettingsAdapter(val ticketRepository: TicketRepository)
class SettingsAdapter(val settings: AppSettings)
/**
 * This adapter and the next four hold only a DataRepository.
 */
class UserAccessAdapter(val dataRepository: DataRepository)
class CustomerDetailAdapter(val dataRepository: DataRepository)
class CustomerAdapter(val dataRepository: DataRepository)
class VehicleAdapter(val dataRepository: DataRepository)
class ItemAdapter(val dataRepository: DataRepository)
class TicketAdapter(val ticketRepository: TicketRepository)
class PackageAdapter(val leadsOnlineRepository: LeadsOnlineRepository)

/**
 * The only adapter with three repositories: customers, tickets and vehicles.
 */
class CustomerRelatedAdapter(
    val customerRepository: CustomerRepository,
    val ticketRepository: TicketRepository,
    val vehicleRepository: VehicleRepository,
)
