/*
 * Loads the androidx.graphics.path native library in the static initializer of the private
 * companion object.
 */
package app.nativeloader

abstract class PathNativeLoader {

    private companion object {

        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
