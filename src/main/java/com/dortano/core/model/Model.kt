/*
 * The core model: ids that each wrap a string, the book and entry records, a named picture, and
 * camera purposes.
 */
package com.dortano.core.model

/**
 * Value classes keep ids of different kinds apart at compile time, while each wraps a single
 * String.
 */
@JvmInline value class AccountId(val value: String)
@JvmInline value class UserId(val value: String)
@JvmInline value class TicketId(val value: String)
@JvmInline value class CustomerId(val value: String)
@JvmInline value class VehicleId(val value: String)
@JvmInline value class BusinessClientId(val value: String)
@JvmInline value class BillOfLadingId(val value: String)
@JvmInline value class ItemId(val value: String)
@JvmInline value class PackageId(val value: String)
@JvmInline value class IpCameraId(val value: String)

/** The book that entries belong to. */
data class Account(val id: AccountId, val name: String)

/**
 * An entry points to its book by AccountId.
 */
data class Entry(val bookId: AccountId, val name: String)

class Picture(val name: String, val bytes: ByteArray)

enum class CameraPurpose { Customer, Item }
