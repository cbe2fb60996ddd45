package net.zenvevik.observator.service

import com.cxense.cxensesdk.CredentialsProvider
import com.cxense.cxensesdk.CxenseSdk
import com.cxense.cxensesdk.model.CustomParameter
import com.cxense.cxensesdk.model.PageViewEvent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

@Singleton
class CxenseAnalyticsService {


    private val cxenseSdk = CxenseSdk.getInstance()

    init {
        val config = cxenseSdk.configuration

        config.dispatchPeriod(10, TimeUnit.SECONDS)
        config.setCredentialsProvider(object : CredentialsProvider {
            override fun getApiKey() = "YOUR_CXENSE_API_KEY"

            override fun getDmpPushPersistentId() = ""
            override fun getUsername() = "analytics.user@example.com"
        })
    }

    fun getTracker() = TrackerImpl()

    inner class TrackerImpl {
        fun setEvent(value: String) {
            val event = PageViewEvent.Builder("YOUR_CXENSE_SITE_ID")
            event.setLocation(value)
            cxenseSdk.pushEvents(event.build())
        }

        fun setEventWithParams(value: String, params: Map<String, String>) {
            val event = PageViewEvent.Builder("YOUR_CXENSE_SITE_ID")
            event.setLocation(value)
            val customParameters = mutableListOf<CustomParameter>()
            params.forEach {
                customParameters.add(CustomParameter(it.key, it.value))
            }
            event.setCustomParameters(customParameters)
            cxenseSdk.pushEvents(event.build())
        }

    }
}
