/*
 * Single-method interface, usable as a lambda, that receives the URL of a clicked link.
 */
package net.zenvevik.observator.ui.articledetail

fun interface LinkClickedListener {
    fun onLinkClicked(url: String)
}
