/*
 * Lists filter tags in a two-column grid. On a tap it remembers the chosen tag, checks the storage
 * permission and opens the image picker. When the picker returns an image, the URI is turned into
 * a file path, and FilterMakeActivity starts with the tag name and that path. mSelectFilter
 * carries the choice across the picker round trip.
 */
package com.branevan.audit.page_dqtx.ui

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.permissions.XXPermissions
import com.branevan.audit.page_dqtx.R
import com.branevan.audit.page_dqtx.data.FilterTagBean

import unnamed.bae
import unnamed.UriUtil

class FilterFragment : BaseTabFragment(R.layout.fragment_filter) {

    private lateinit var mRcyView: RecyclerView
    private lateinit var mAdapter: FilterTagAdapter
    private val mTagList = mutableListOf<FilterTagBean>()
    /**
     * This is set on each tap and read when the picker returns. It stays null until the first tap.
     */
    private var mSelectFilter: FilterTagBean? = null
    private fun getData() {
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mTagList.add(FilterTagBean(bae.huren(""), bae.huren("")))
        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        mRcyView = (view ?: return).findViewById(R.id.rcy_view)
        mRcyView.layoutManager = GridLayoutManager(requireContext(), 2)
        mAdapter = FilterTagAdapter(mTagList)
        mRcyView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            mSelectFilter = mAdapter.getItem(position)
            requestStoragePermission {
                goToAlbum()
            }
        }
        getData()
    }

    private fun goToAlbum() {
        val intent =  Intent(bae.huren(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bae.huren(""))
        startActivityForResult(intent, REQUEST_CODE_ALBUM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are ignored if they have another request code, were cancelled or carry no data.
        // A result whose data has no URI is also ignored.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                val realPathFromUri = UriUtil.getRealPathFromUri(requireContext(), uri)
                val intent = Intent(requireContext(), FilterMakeActivity::class.java)
                // If no tag was chosen, this passes the text "null", because toString is called on
                // the null result.
                intent.putExtra(bae.huren(""), mSelectFilter?.tagName.toString())
                intent.putExtra(bae.huren(""), realPathFromUri)
                startActivity(intent)
            }
        }

    }

    fun requestStoragePermission(onGranted: () -> Unit) {
        // If the permission is already held, the callback runs at once. Otherwise the callback is
        // handed to PermissionRequestDialog, which is shown through the child fragment manager.
        if (XXPermissions.isGranted(requireContext(), bae.huren(""))) {
            onGranted.invoke()
        } else {
            val dialog = PermissionRequestDialog(requireActivity(), onGranted)
            dialog.show(childFragmentManager, bae.huren(""))
        }
    }

    companion object {
        /**
         * The picker result in onActivityResult is matched by this request code.
         */
        val REQUEST_CODE_ALBUM = 10000
    }
}
