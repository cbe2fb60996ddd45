/*
 * A stateless view model singleton, which ViewModelFactory returns as is.
 */
package net.zenvevik.base

object EmptyViewModel : ComponentViewModel<Any>()
