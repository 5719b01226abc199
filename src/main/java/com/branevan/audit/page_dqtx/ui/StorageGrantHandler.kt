package com.branevan.audit.page_dqtx.ui

import kotlin.jvm.internal.Ref

object StorageGrantHandler {
    fun handleGranted(dialog: PermissionRequestDialog, grantAction: kotlin.jvm.functions.Function0<*>, resultRef: Ref.ObjectRef<*>) {
        dialog.dismiss()
        grantAction.invoke()
    }
}
