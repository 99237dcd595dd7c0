/*
 * Shows whether the camera, microphone and fine-location permissions are granted, and sends the
 * user to the app's system details page to change them. initInfo checks each permission and sets
 * the matching label to "已开启" when it is granted or "去设置" otherwise. It runs on create and on
 * every resume. All three rows open the same settings screen, since the click handler ignores
 * which view was tapped.
 */
package com.valderel.android.ui.set

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.valderel.android.R
import com.valderel.android.base.mvp.BaseActivity
import com.valderel.android.base.mvp.BasePresenter

class PrivacySetActivity<E : BasePresenter<*>?> : BaseActivity<E>() {
    @JvmField
    @BindView(R.id.tv_camera)
    var camera: TextView? = null

    @JvmField
    @BindView(R.id.tv_microphone)
    var microphone: TextView? = null

    @JvmField
    @BindView(R.id.tv_position)
    var position: TextView? = null

    override fun createPresenter(): E? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_privacy_set)
        ButterKnife.bind(this)
        // Labels are set here and again in onResume, so they reflect the state after the user returns
        // from settings.
        initInfo()
    }

    override fun onResume() {
        super.onResume()
        initInfo()
    }

    /**
     * Also sets the title and back label on each call, so repeated calls from onResume just
     * rewrite the same values.
     */
    fun initInfo() {
        showBackLable()
        title = "隐私设置"
        val mContext: Context = this
        if (lacksPermission(mContext, Manifest.permission.CAMERA)) {
            camera?.text = "去设置"
        } else {
            camera?.text = "已开启"
        }
        if (lacksPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            microphone?.text = "去设置"
        } else {
            microphone?.text = "已开启"
        }
        if (lacksPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            position?.text = "去设置"
        } else {
            position?.text = "已开启"
        }
    }

    private fun lacksPermission(mContext: Context, permission: String): Boolean {
        // Any result other than PERMISSION_DENIED is treated as granted.
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED
    }

    /**
     * The target is the app-details page for this package, addressed by a "package:" URI built
     * from packageName. The system screen, not this activity, grants or revokes the permissions.
     */
    @OnClick(R.id.rl_camera, R.id.rl_microphone, R.id.rl_position)
    fun onViewClicked(v: View) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }
}
