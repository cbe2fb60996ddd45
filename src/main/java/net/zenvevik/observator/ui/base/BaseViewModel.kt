/*
 * Shared view-model base that adds no members to ComponentViewModel<E>.
 */
package net.zenvevik.observator.ui.base

import net.zenvevik.base.ComponentViewModel

open class BaseViewModel<E>(

) : ComponentViewModel<E>()
