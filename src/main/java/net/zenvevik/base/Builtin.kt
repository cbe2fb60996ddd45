package net.zenvevik.base

import net.zenvevik.photon.Injector

/**
 * Initializes the [ViewModelBinding], using the supplied [Injector] to inject dependencies.
 *
 * @param injector When supplied it is used to inject viewModel dependencies.
 * @param enableComponentInjection Whether to also initialize this view model as an injector,
 * to be able to inject top level dependencies into this view model.
 */
fun ViewModelBinding.init(injector: Injector = Injector.with(), enableComponentInjection: Boolean = false) {
    // Wraps the given injector in DefaultInjector. Component injection stays off unless requested
    // explicitly.
    init(DefaultInjector(injector), enableComponentInjection)
}
