package net.zenvevik.observator.service

import javax.inject.Singleton
import net.zenvevik.observator.api.endpoints.VersionApi
import net.zenvevik.observator.models.VersionCheckError

@Singleton
class VersionService(private val versionApi: VersionApi) {

    /**
     * Null when the installed version needs no update; otherwise the prompt to show.
     */
    suspend fun checkForUpdate(currentVersion: String): VersionCheckError? =
        versionApi.checkVersion(currentVersion)
}
