/*
 * Finds the ViewModel subclass that a class passes as a generic type argument to its superclass.
 * It walks up the superclass chain until it finds one or reaches Any. Found results are kept per
 * class in a map.
 */
package net.zenvevik.base

import androidx.lifecycle.ViewModel

import java.lang.reflect.ParameterizedType

internal object ViewModelTypeResolver {

    /**
     * Only found results are stored, so a class without a match is scanned again on each call.
     */
    private val cache = mutableMapOf<Class<*>, Class<out ViewModel>>()

    fun findViewModelClass(cls: Class<*>): Class<out ViewModel>? {
        if (cache.containsKey(cls)) {
            return cache[cls]
        }
        return checkParameterizedType(cls)?.apply { cache[cls] = this }
    }

    @Suppress("UNCHECKED_CAST")
    private tailrec fun checkParameterizedType(cls: Class<*>?): Class<out ViewModel>? {
        if (cls == null || cls == Any::class.java) {
            return null
        }

        if (cls.genericSuperclass is ParameterizedType) {
            val actualTypeArguments = (cls.genericSuperclass as ParameterizedType).actualTypeArguments
            val classes = ArrayList<Class<*>>()

            // Only plain Class arguments are kept, so wildcards, type variables and nested generic
            // types are skipped.
            for (type in actualTypeArguments) {
                if (type is Class<*>) {
                    classes.add(type)
                }
            }

            val viewModels = ArrayList<Class<*>>()

            // ViewModel itself is left out, so `Base<ViewModel>` gives no match, but
            // `Base<MainViewModel>` does.
            classes.forEach { type ->
                if (type != ViewModel::class.java && ViewModel::class.java.isAssignableFrom(type)) {
                    viewModels.add(type)
                }
            }

            // If several arguments match, the first in declaration order wins.
            val viewModel = viewModels.firstOrNull()
            if (viewModel != null) {
                return viewModel as Class<out ViewModel>
            }
        }

        // No view model type argument here, keep looking up the hierarchy
        return checkParameterizedType(cls.superclass)
    }
}
