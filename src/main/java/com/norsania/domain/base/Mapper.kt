/*
 * Single-method contract converting one FROM value into one TO value.
 */
package com.norsania.domain.base

interface Mapper<FROM, TO> {
    fun map(from: FROM): TO
}
