/*
 * Converts with integer steps of 1000, so 1999 ms gives 1 second.
 */
package com.norsania.norsania.extensions

fun Long.millisToSeconds(): Long = this / 1000

/**
 * Days and hours are discarded. For example, 3725 leaves 125, which is 2 minutes and "5" padded to
 * "05", giving " 2:05 min".
 */
fun Long.getFormatedTimeFromSeconds(): String {
    val remainDay = this % (60 * 60 * 24)
    val remainHrs = remainDay % (60 * 60)

    val minutes = (remainHrs / 60).toInt()
    val seconds = (remainHrs % 60).toString()

    return " ${minutes}:${if (seconds.length == 1) "0$seconds" else seconds} min"
}

fun Long.secondsToMillis(): Long = this * 1000
