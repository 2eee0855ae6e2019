/*
 * Builds Graph API requests that upload an image to me/staging_resources, sent as a single "file"
 * parameter always tagged image/png. A Uri goes through two checks. When the first passes and the
 * Uri has a path, that path is opened as a File and handled by the File overload, which opens a
 * read-only descriptor. When the second passes, the Uri itself is wrapped. Anything else throws.
 */
package app.graph.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor

import cf.l0_2

import com.facebook.AccessToken
import com.facebook.GraphRequest

import ie.a0_2
import ie.j_2

import java.io.File
import java.io.FileNotFoundException

object StagingResourceRequests {

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        val imagePath = imageUri.path
        // If the first check passes but the path is null, control falls through to the second
        // check instead of failing.
        if (l0_2.b0(imageUri) && imagePath != null) {
            val imageFile = File(imagePath)
            return createStagingRequest(accessToken, imageFile, callback)
        } else if (l0_2.Y(imageUri)) {
            val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable("file", resourceWithMimeType)
            return GraphRequest(
                accessToken,
                "me/staging_resources",
                parameters,
                a0_2.POST,
                callback,
            )
        } else {
            throw j_2("The image Uri must be either a file:// or content:// Uri")
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(
        accessToken: AccessToken?,
        imageFile: File?,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        // ParcelFileDescriptor.open throws FileNotFoundException before any request exists, which
        // is why both overloads declare it.
        val fileDescriptor = ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY)
        val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(fileDescriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resourceWithMimeType)
        return GraphRequest(accessToken, "me/staging_resources", parameters, a0_2.POST, callback)
    }
}
