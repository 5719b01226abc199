// Stand-in for the XXPermissions library, which no registry here serves: only the members this app calls.
package com.hjq.permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

interface OnPermissionPageCallback {
    fun onGranted()
    fun onDenied()
}

object XXPermissions {
    @JvmStatic
    fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Opens this app's settings page; on return, tells the callback whether every permission is now granted. */
    @JvmStatic
    fun startPermissionActivity(activity: FragmentActivity, permissions: List<String>, callback: OnPermissionPageCallback) {
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(XXPermissions::class.java.name,
            ActivityResultContracts.StartActivityForResult()) {
            launcher.unregister()
            if (permissions.all { isGranted(activity, it) }) callback.onGranted() else callback.onDenied()
        }
        launcher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
