/*
 * Stateless singleton BaseViewModel whose type argument accepts any nullable value.
 */
package net.zenvevik.observator.ui.base

object EmptyViewModel : BaseViewModel<Any?>()
