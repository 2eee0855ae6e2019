/*
 * Holds the state of a marketplace search: free key/value parameters, selected category ids,
 * paging offset and size, and the query text. asQueryMap merges all of them into one flat string
 * map for a request. The object is Parcelable, so writeToParcel and CREATOR must keep the same
 * field order.
 */
package com.norsania.norsania.marketplace.model.search

import android.os.Parcel
import android.os.Parcelable

/**
 * The default LinkedHashMap and LinkedHashSet keep insertion order, so that order carries into the
 * query map and the parcel.
 */
class SearchParameters @JvmOverloads constructor(
    private val backingMap: MutableMap<String, String> = LinkedHashMap<String, String>(),
    private val categoryIds: MutableSet<String> = LinkedHashSet(),
    /**
     * The offset of the current search query in number of items.
     */
    var offset: Int = 0,

    /**
     * The number of items per page to load with the current search query.
     */
    var pageSize: Int = DEFAULT_PAGE_SIZE,

    /**
     * The current search query text.
     */
    val queryText: String? = null) : Parcelable {

    fun put(key: String, value: String) {
        backingMap.put(key, value)
    }

    operator fun get(key: String): String? {
        return backingMap[key]
    }

    fun remove(key: String): String? {
        return backingMap.remove(key)
    }

    fun containsKey(key: String): Boolean {
        return backingMap.containsKey(key)
    }

    /**
     * Returns a live view of the backing map, not a copy, so later puts and removes show through
     * it.
     */
    fun keySet(): Set<String> {
        return backingMap.keys
    }

    fun entrySet(): Set<Map.Entry<String, String>> {
        return backingMap.entries
    }

    /**
     * Returns the internal set itself, so callers see later changes to it.
     */
    fun getCategoryIds(): Set<String> {
        return categoryIds
    }

    /**
     * The argument is read after the clear, so it must not be the set returned by getCategoryIds,
     * or it is empty by then.
     */
    fun setCategoryIds(categoryIds: Collection<String>) {
        this.categoryIds.clear()
        this.categoryIds.addAll(categoryIds)
    }

    /**
     * queryText is a val, so reset leaves it unchanged.
     */
    fun reset() {
        backingMap.clear()
        categoryIds.clear()
        offset = 0
        pageSize = DEFAULT_PAGE_SIZE
    }

    /**
     * Example: backing {sort=price}, categories a and b, offset 24, page size 12, query " shoes "
     * gives {sort=price, c=a,b, from=24, pageSize=12, q=shoes}. Any backing entry under a fixed
     * key is overwritten.
     */
    fun asQueryMap(): Map<String, String> {
        val map = LinkedHashMap<String, String>(backingMap)

        // This writes into a copy of backingMap, so the query keys do not persist in the object,
        // and put/get/keySet do not see them.
        getCategoryIds()
            .takeIf { !it.isEmpty() }
            ?.joinToString(",")
            ?.let { ids -> map[CATEGORY_QUERY_KEY] = ids }

        // Offset and page size are always written, even at their defaults.
        map[OFFSET_QUERY_KEY] = java.lang.Integer.toString(offset)
        map[PAGE_SIZE_QUERY_KEY] = java.lang.Integer.toString(pageSize)

        // A null query text, or one that is blank after trimming, adds no q entry.
        queryText
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { text -> map[SEARCH_QUERY_KEY] = text }

        return map
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order is: map size and its key/value pairs, set size and its ids, offset, page
        // size, query text. createFromParcel reads in exactly this order.
        dest.writeInt(backingMap.size)
        for ((key, value) in backingMap) {
            dest.writeString(key)
            dest.writeString(value)
        }
        dest.writeInt(categoryIds.size)
        for (categoryId in categoryIds) {
            dest.writeString(categoryId)
        }
        dest.writeInt(offset)
        dest.writeInt(pageSize)
        dest.writeString(queryText)
    }

    companion object {

        const val DEFAULT_PAGE_SIZE = 12
        private const val CATEGORY_QUERY_KEY = "c"
        private const val OFFSET_QUERY_KEY = "from"
        private const val PAGE_SIZE_QUERY_KEY = "pageSize"
        private const val SEARCH_QUERY_KEY = "q"

        @JvmField val CREATOR: Parcelable.Creator<SearchParameters> = object : Parcelable.Creator<SearchParameters> {
            override fun createFromParcel(source: Parcel): SearchParameters {
                val backingMapSize = source.readInt()
                val backingMap = LinkedHashMap<String, String>(backingMapSize).apply {
                    (0 until backingMapSize).forEach { set(source.readString(), source.readString()) }
                }
                val categoryIdsSize = source.readInt()
                val categoryIds = LinkedHashSet<String>(categoryIdsSize).apply {
                    (0 until categoryIdsSize).forEach { add(source.readString()) }
                }
                val offset = source.readInt()
                val perPage = source.readInt()
                val searchText = source.readString()
                // The value read as perPage is passed as pageSize.
                return SearchParameters(backingMap, categoryIds, offset, perPage, searchText)
            }

            override fun newArray(size: Int): Array<SearchParameters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
