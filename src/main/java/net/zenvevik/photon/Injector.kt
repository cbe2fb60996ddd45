package net.zenvevik.photon

import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * A runtime, reflection based injector.
 *
 * Dependencies come from the [Provides] methods of the modules, keyed by the exact declared return
 * type and `@Named` qualifier, or else from the sole public constructor of the requested class.
 * Parameters of both are resolved by the injector in turn. A `@Singleton` provider or class gives
 * one instance per injector.
 */
class Injector private constructor(modules: Array<out Any>) {

    private data class Key(val type: Class<*>, val name: String?)

    private class Provider(val module: Any, val method: Method) {
        val singleton = method.isAnnotationPresent(Singleton::class.java)
    }

    private val providers = HashMap<Key, Provider>()
    private val singletons = HashMap<Key, Any?>()

    init {
        // Kotlin objects come as their instance, so every provider is invoked on its module.
        for (module in modules) {
            for (method in module.javaClass.methods) {
                if (!method.isAnnotationPresent(Provides::class.java)) continue
                method.isAccessible = true
                providers[Key(method.returnType, method.getAnnotation(Named::class.java)?.value)] = Provider(module, method)
            }
        }
    }

    /**
     * Returns an instance of [cls], throwing IllegalStateException when it can't be built.
     */
    fun <T> instance(cls: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return get(Key(cls, null)) as T
    }

    /**
     * Fills the `@Inject` fields of [target], those of its superclasses included, whatever their
     * visibility.
     */
    fun injectFields(target: Any) {
        var cls: Class<*>? = target.javaClass
        while (cls != null && cls != Any::class.java) {
            for (field in cls.declaredFields) {
                if (!field.isAnnotationPresent(Inject::class.java)) continue
                field.isAccessible = true
                field.set(target, get(Key(field.type, field.getAnnotation(Named::class.java)?.value)))
            }
            cls = cls.superclass
        }
    }

    @Synchronized
    private fun get(key: Key): Any? {
        if (singletons.containsKey(key)) return singletons[key]
        val provider = providers[key]
        val value: Any?
        val singleton: Boolean
        if (provider != null) {
            value = provider.method.invoke(provider.module, *arguments(provider.method.parameterTypes, provider.method.parameterAnnotations))
            singleton = provider.singleton
        } else {
            check(key.name == null) { "No provider for @Named(\"${key.name}\") ${key.type.name}" }
            val constructor = constructorOf(key.type)
            value = constructor.newInstance(*arguments(constructor.parameterTypes, constructor.parameterAnnotations))
            singleton = key.type.isAnnotationPresent(Singleton::class.java)
        }
        if (singleton) singletons[key] = value
        return value
    }

    private fun arguments(types: Array<Class<*>>, annotations: Array<Array<Annotation>>): Array<Any?> =
        Array(types.size) { i -> get(Key(types[i], annotations[i].filterIsInstance<Named>().firstOrNull()?.value)) }

    /**
     * The class's only public constructor. Kotlin's synthetic default-arguments constructor
     * (taking a DefaultConstructorMarker) doesn't count.
     */
    private fun constructorOf(cls: Class<*>): Constructor<*> {
        val constructors = cls.constructors.filterNot { it.isSynthetic }
        check(constructors.size == 1 && !cls.isInterface && !Modifier.isAbstract(cls.modifiers)) {
            "No provider for ${cls.name} and no sole public constructor to build it"
        }
        return constructors[0]
    }

    companion object {
        /**
         * Creates an injector over [modules], given as class instances or Kotlin objects.
         */
        @JvmStatic
        fun with(vararg modules: Any): Injector = Injector(modules)
    }
}
