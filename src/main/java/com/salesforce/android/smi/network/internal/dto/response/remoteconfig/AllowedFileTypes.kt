/*
 * Lists the permitted file extensions for each media category. The defaults allow six image, two
 * text and six other extensions, with none for video or audio. Parcelable, so it can be put into a
 * Bundle or Intent.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AllowedFileTypes(
    val image: List<String> = listOf("jpeg", "jpg", "tiff", "bmp", "gif", "png"),
    val video: List<String> = emptyList(),
    val audio: List<String> = emptyList(),
    val text: List<String> = listOf("txt", "csv"),
    val other: List<String> = listOf("pdf", "xml", "doc", "xls", "docx", "xlsx")
) : Parcelable
