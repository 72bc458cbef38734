/* Stand-in for xUtils' bitmap module, which no registry serves as a jar: tells a load callback where the bitmap came from. */
package com.lidroid.xutils.bitmap.callback;

/**
 * Where BitmapUtils found a bitmap it hands to onLoadCompleted.
 */
public enum BitmapLoadFrom {
    /** Already decoded in the memory cache. */
    MEMORY_CACHE,
    /** Read from the disk cache folder. */
    DISK_CACHE,
    /** Downloaded from its address. */
    URI
}
