/*
 * A dialog whose confirm button opens the app's settings page through XXPermissions. The outcome
 * goes to StoragePermissionCallback, which receives this dialog, the onGranted action and the
 * permission list.
 */
package com.branevan.audit.page_dqtx.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.hjq.permissions.XXPermissions
import com.branevan.audit.page_dqtx.R
import kotlin.jvm.internal.Ref

import unnamed.StoragePermissionCallback
import unnamed.bae

class PermissionRequestDialog(private val activity: FragmentActivity, private val onGranted: () -> Unit)
    : DialogFragment(R.layout.dialog_permission_request) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            // The list sits in a Ref.ObjectRef, so the callback receives the same holder that was
            // launched with.
            val permissions = Ref.ObjectRef<List<String>>()
            permissions.element = listOf(bae.huren(""))
            XXPermissions.startPermissionActivity(activity, permissions.element,
                StoragePermissionCallback(this, onGranted, permissions))
        }
    }
}
