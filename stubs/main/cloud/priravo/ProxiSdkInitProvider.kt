// Part of the stand-in for the embedded location SDK: starts it when the app's process starts, as
// the SDK's own manifest entry would, so that its jobs find their factories and the app finds it.
package cloud.priravo

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri

class ProxiSdkInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        ProxiSdk.init(context!!)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
