package app.time

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/**
 * Time zone of São Paulo.
 */
private val saoPauloZone: ZoneId = ZoneId.of("America/Sao_Paulo")

/** Interpret this wall-clock time in São Paulo (no conversion). */
fun LocalDateTime.toSaoPaulo(): ZonedDateTime = atZone(saoPauloZone)

/** Interpret this wall-clock time in the device default zone, then convert to São Paulo. */
fun LocalDateTime.systemToSaoPaulo(): ZonedDateTime =
    atZone(ZoneId.systemDefault()).withZoneSameInstant(saoPauloZone)

/** `LocalDate` (date only) -> `java.util.Date` at the start of the day in the system default zone. */
fun LocalDate.toLegacyDate(): Date =
    Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())
