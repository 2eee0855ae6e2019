/*
 * Top-level readers that pull one field from a JSON object and swallow any exception, returning
 * false, -1 or an empty string instead. The annotation sets the name of the Java class that holds
 * them.
 */
@file:JvmName("PaymentAgreementDeserializerKt")

package com.norsania.norsania.ws.retrofit.deserializer

import com.google.gson.JsonElement

internal fun getBooleanField(element: JsonElement, field: String) : Boolean  = try {
    element.asJsonObject[field].asBoolean
}catch (ex:Exception){
    false
}


fun getIntField(element: JsonElement, field: String) : Int  = try {
    element.asJsonObject[field].asInt
}catch (ex:Exception){
    -1
}

fun getStringField(element: JsonElement, field: String) : String = try {
    element.asJsonObject[field].asString
}catch (ex:Exception){
    ""
}
