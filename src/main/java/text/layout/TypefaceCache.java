/*
 * Process-wide singleton that maps ids to i_2 values in a c0_2 created with 20. A null id is
 * ignored by put and gives null from get.
 */
package text.layout;

import androidx.collection.c0_2;

import rd.i_2;

public class TypefaceCache {

  private static final TypefaceCache INSTANCE = new TypefaceCache();
  private final c0_2 cache;

  TypefaceCache() {
    cache = new c0_2(20);
  }

  public static TypefaceCache getInstance() {
    return INSTANCE;
  }

  public i_2 get(String id) {
    if (id != null) return (i_2) cache.get(id);
    return null;
  }

  public void put(String id, i_2 typeface) {
    if (id == null) return;
    cache.put(id, typeface);
  }
}
