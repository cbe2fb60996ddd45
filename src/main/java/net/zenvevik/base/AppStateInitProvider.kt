/*
 * Hooks AppState initialization into process startup: Android creates declared content providers
 * as the process starts, and onCreate hands the application object to AppState.init.
 */
package net.zenvevik.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri

class AppStateInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        AppState.init(context!!.applicationContext as Application)
        // The provider does no work beyond the init call.
        return false
    }

    /**
     * Every data operation throws, because the provider serves no data.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Nothing = throw UnsupportedOperationException()
    override fun insert(uri: Uri, values: ContentValues?): Nothing = throw UnsupportedOperationException()
    override fun getType(uri: Uri): Nothing = throw UnsupportedOperationException()
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Nothing = throw UnsupportedOperationException()
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Nothing = throw NotImplementedError()
}
