/*
 * Exercises Injector, which builds objects from @Provides methods on module instances or objects
 * and from a class's constructor. It honours @Named qualifiers, and @Singleton on both a class and
 * a provider, keeping one instance per injector. It fills @Inject fields across a class and its
 * superclass, and throws IllegalStateException when a type cannot be built. The nested classes and
 * modules below serve as shared fixtures.
 */
package net.zenvevik.photon

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class InjectorTest {

    /**
     * The named String is a different key from the unnamed one.
     */
    class Client(@Named("URL") val url: String)
    class Engine
    @Singleton class Store(val engine: Engine)
    /**
     * label has a default, yet the test expects "app", so the injector fills it from the unnamed
     * String provider.
     */
    class Service(val client: Client, val store: Store, val label: String = "unused")

    class AppModule(private val name: String) {
        @Provides fun label(): String = name
        /**
         * Engine is a singleton through its provider, while Store is one through its class
         * annotation.
         */
        @Provides @Singleton fun engine() = Engine()
    }

    object NetModule {
        @Provides @Named("URL") fun url() = "http://127.0.0.1/"
        @Provides fun client(@Named("URL") url: String) = Client(url)
    }

    open class Screen {
        /**
         * A protected field in the superclass must still be reached by field injection.
         */
        @Inject protected lateinit var service: Service
        val injected get() = service
    }

    class DetailScreen : Screen() {
        /**
         * A private field declared in the subclass, separate from the superclass's.
         */
        @Inject private lateinit var store: Store
        val detailStore get() = store
    }

    @Test
    fun buildsFromProvidersAndSoleConstructors() {
        val injector = Injector.with(AppModule("app"), NetModule)

        val service = injector.instance(Service::class.java)
        // The unnamed String comes from AppModule, the named one only reaches the client's parameter.
        assertEquals("app", service.label)
        assertEquals("http://127.0.0.1/", service.client.url)
        // @Singleton on a class and on a provider: one instance per injector.
        assertSame(service.store, injector.instance(Service::class.java).store)
        assertSame(service.store.engine, injector.instance(Engine::class.java))
        // Client has no @Singleton, so each request builds a new one.
        assertNotSame(service.client, injector.instance(Client::class.java))
        // Singletons are per injector: a second injector makes its own Store.
        assertNotSame(service.store, Injector.with(AppModule("app"), NetModule).instance(Store::class.java))
    }

    @Test
    fun injectFieldsFillsTheWholeClassChain() {
        val injector = Injector.with(AppModule("app"), NetModule)
        val screen = DetailScreen()

        injector.injectFields(screen)

        assertEquals("app", screen.injected.label)
        // Both fields receive the one Store singleton of this injector.
        assertSame(screen.detailStore, screen.injected.store)
    }

    @Test
    fun failsWithoutProviderOrConstructor() {
        val injector = Injector.with()

        // Runnable is an interface with no provider, so there is nothing to construct.
        assertThrows(IllegalStateException::class.java) { injector.instance(Runnable::class.java) }
        // Without NetModule nothing provides the named URL that Client's constructor asks for.
        assertThrows(IllegalStateException::class.java) {
            Injector.with(AppModule("app")).instance(Service::class.java)
        }
    }
}
