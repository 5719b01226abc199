/*
 * On a denied permission, this only closes the callback's dialog.
 */
package unnamed

object PermissionDeniedHandler {
    fun handleDenied(callback: StoragePermissionCallback) {
        callback.dialog.dismiss()
    }
}
