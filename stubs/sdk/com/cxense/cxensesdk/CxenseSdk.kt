// Stand-in for the Cxense SDK (com.cxense.cxensesdk), which no registry serves. It has only the
// members the app calls; it sends nothing and keeps the page views it is handed in memory.
package com.cxense.cxensesdk

import com.cxense.cxensesdk.model.PageViewEvent
import java.util.concurrent.TimeUnit

/**
 * Supplies the account the events would be sent for.
 */
interface CredentialsProvider {
    fun getApiKey(): String
    fun getDmpPushPersistentId(): String
    fun getUsername(): String
}

/**
 * Holds the dispatch period and credentials given to the SDK.
 */
class CxenseConfiguration {
    var dispatchPeriodMillis: Long = 0L
        private set
    var credentialsProvider: CredentialsProvider? = null
        private set

    fun dispatchPeriod(period: Long, unit: TimeUnit) {
        dispatchPeriodMillis = unit.toMillis(period)
    }

    fun setCredentialsProvider(provider: CredentialsProvider) {
        credentialsProvider = provider
    }
}

class CxenseSdk private constructor() {
    val configuration = CxenseConfiguration()

    private val events = mutableListOf<PageViewEvent>()

    /**
     * Every page view pushed so far, oldest first.
     */
    val pushedEvents: List<PageViewEvent>
        get() = synchronized(events) { events.toList() }

    fun pushEvents(vararg events: PageViewEvent) {
        synchronized(this.events) { this.events.addAll(events) }
    }

    companion object {
        private val instance = CxenseSdk()

        @JvmStatic
        fun getInstance(): CxenseSdk = instance
    }
}
