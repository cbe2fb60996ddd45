/*
 * Paging contract: whether more pages remain, and a trigger to load the next.
 */
package net.zenvevik.core.recycler

interface EndlessPageLoader {

    val hasMorePages: Boolean
    fun loadNextPage()
}
