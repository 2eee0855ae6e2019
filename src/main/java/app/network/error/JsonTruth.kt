package app.network.error

import com.google.gson.j_2

fun j_2?.isJsonTrue() : Boolean {
    return when {
        // A null receiver counts as false, never as an error.
        this?.q() == true -> true
        else -> false
    }
}
