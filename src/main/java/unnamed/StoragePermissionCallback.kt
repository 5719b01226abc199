/*
 * Forwards a permission-settings page result: a grant passes the dialog, action and shared
 * reference to one handler, while a denial passes this callback itself.
 */
package unnamed

import com.hjq.permissions.OnPermissionPageCallback
import com.branevan.audit.page_dqtx.ui.PermissionRequestDialog
import com.branevan.audit.page_dqtx.ui.StorageGrantHandler
import kotlin.jvm.internal.Ref

class StoragePermissionCallback(
    val dialog: PermissionRequestDialog,
    val grantAction: () -> Unit,
    val resultRef: Ref.ObjectRef<*>
) : OnPermissionPageCallback {
    override fun onGranted() {
        StorageGrantHandler.handleGranted(dialog, grantAction, resultRef)
    }
    
    override fun onDenied() {
        PermissionDeniedHandler.handleDenied(this)
    }
}
