/*
 * Closes the permission dialog first, then runs the action given for a granted permission.
 */
package com.branevan.audit.page_dqtx.ui

import kotlin.jvm.internal.Ref

object StorageGrantHandler {
    fun handleGranted(dialog: PermissionRequestDialog, grantAction: () -> Unit, resultRef: Ref.ObjectRef<*>) {
        dialog.dismiss()
        grantAction.invoke()
    }
}
