// Stand-in for the Cxense SDK's event model (com.cxense.cxensesdk.model), which no registry
// serves: a page view is plain data.
package com.cxense.cxensesdk.model

class CustomParameter(val name: String, val value: String)

class PageViewEvent private constructor(
    val siteId: String,
    val location: String?,
    val customParameters: List<CustomParameter>
) {
    class Builder(private val siteId: String) {
        private var location: String? = null
        private var customParameters: List<CustomParameter> = emptyList()

        fun setLocation(location: String?): Builder = apply { this.location = location }

        fun setCustomParameters(parameters: List<CustomParameter>): Builder =
            apply { customParameters = parameters.toList() }

        fun build() = PageViewEvent(siteId, location, customParameters)
    }
}
