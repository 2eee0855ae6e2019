package app.database.migration

/**
 * Loads SQLCipher's native library (once per process), which the encrypted databases need before
 * any of them is built or opened.
 */
internal object NativeLibraryLoader {

    @Volatile
    private var loaded = false

    @Synchronized
    fun load() {
        if (!loaded) {
            System.loadLibrary("sqlcipher")
            loaded = true
        }
    }
}
