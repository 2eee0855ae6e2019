/*
 * Public entry points that build a ConnectionPoolImpl over a database driver and file name,
 * returned as the ConnectionPool interface.
 */
package app.database2

import app.driver.DatabaseDriver

public fun createConnectionPool(
    driver: DatabaseDriver,
    fileName: String,
    readerLimit: Int,
    writerLimit: Int,
    openFlags: Int,
): ConnectionPool = ConnectionPoolImpl(driver, fileName, readerLimit, writerLimit, openFlags)

/**
 * Takes no reader or writer limits; the pool is built with the three-argument ConnectionPoolImpl
 * constructor.
 */
public fun createBasicConnectionPool(
    driver: DatabaseDriver,
    fileName: String,
    openFlags: Int,
): ConnectionPool = ConnectionPoolImpl(driver, fileName, openFlags)
