/*
 * Gives each data domain a class that holds a SupabaseClient. Only the account and user sources
 * read anything: each looks up the id's value in a client map and builds a model from the hit,
 * returning null on a miss. The picture source also holds an HTTP client.
 */
package com.dortano.core.network.supabase

import com.dortano.core.model.Account
import com.dortano.core.model.AccountId
import com.dortano.core.model.Entry
import com.dortano.core.model.UserId
import com.dortano.stubs.supabase.SupabaseClient
import java.net.http.HttpClient

class AccountSupabaseDataSource(val client: SupabaseClient) {
    /**
     * Keeps the passed AccountId and pairs it with the stored value; a missing key yields null
     * rather than an exception.
     */
    fun fetch(id: AccountId): Account? = client.accounts[id.value]?.let { Account(id, it) }
}

class UserSupabaseDataSource(val client: SupabaseClient) {
    /**
     * The returned Entry takes its account id from the stored user record, wrapped as AccountId,
     * plus that record's name; the user id itself is not kept.
     */
    fun fetch(id: UserId): Entry? = client.users[id.value]?.let { Entry(AccountId(it.accountId), it.name) }
}

class PictureSupabaseDataSource(val client: SupabaseClient, val httpClient: HttpClient)
class BillOfLadingSupabaseDataSource(val client: SupabaseClient)
class BusinessClientSupabaseDataSource(val client: SupabaseClient)
class CategorySupabaseDataSource(val client: SupabaseClient)
class CommoditySupabaseDataSource(val client: SupabaseClient)
class CustomerSupabaseDataSource(val client: SupabaseClient)
class ItemSupabaseDataSource(val client: SupabaseClient)
class PackageSupabaseDataSource(val client: SupabaseClient)
class PaymentSupabaseDataSource(val client: SupabaseClient)
class PriceSupabaseDataSource(val client: SupabaseClient)
class PriceListSupabaseDataSource(val client: SupabaseClient)
class QuickWordSupabaseDataSource(val client: SupabaseClient)
class ReconciliationSupabaseDataSource(val client: SupabaseClient)
class TicketSupabaseDataSource(val client: SupabaseClient)
class VehicleSupabaseDataSource(val client: SupabaseClient)
