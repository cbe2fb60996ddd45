package net.zenvevik.photon

/**
 * Marks a module method whose result the [Injector] hands out for the method's declared return
 * type, together with the method's `javax.inject.Named` qualifier, if any.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Provides
