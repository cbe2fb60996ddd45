/*
 * Asks the server whether the running Android app version must be updated. An absent data field
 * yields null; otherwise its fields fill a VersionCheckError.
 */
package net.zenvevik.observator.api.endpoints

import net.zenvevik.apiclient.ApiClient
import net.zenvevik.apiclient.formBody
import net.zenvevik.apiclient.post
import net.zenvevik.observator.models.VersionCheckError

class VersionApi(private val apiClient: ApiClient) {

    suspend fun checkVersion(currentVersion: String): VersionCheckError? {
        return apiClient.post(
            path = "apps/mobile/version-force.php",
            headers = mapOf("Platform" to "android"),
            body = formBody {
                value("version", currentVersion)
            }
        ) {
            // The other three fields are read as required, while a missing skipButtonText falls
            // back to an empty string.
            it.get("data").orNull?.let { json ->
                VersionCheckError(
                    title = json["title"].string,
                    message = json["description"].string,
                    downloadButtonText = json["downloadButtonText"].string,
                    skipButtonText = json["skipButtonText"].stringOrNull ?: "",
                )
            }
        }
    }
}
