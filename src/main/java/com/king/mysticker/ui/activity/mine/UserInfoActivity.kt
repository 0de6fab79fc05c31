/*
 * Shows the profile screen and routes its rows to the password, nickname, logout and account
 * dialogs. initData shows the nickname and phone from the stored user info, and onResume calls it
 * again, so edits made on screens it opens appear on return. The avatar flow runs in this order:
 * permissions, then SelectImageDialog, then the camera or gallery picker, then onActivityResult,
 * then a UCrop crop, and finally the cropped file is loaded into the avatar view.
 * destinationFileName is shared by the picker callbacks, startCrop and the camera result branch,
 * so it must be set before either picker starts.
 */
package com.king.mysticker.ui.activity.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.UserManagerCenter
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.elmenex.utils.BaseAppManager
import com.elmenex.utils.ImageLoader
import com.king.mysticker.R
import com.king.mysticker.databinding.ActivityUserInfoBinding
import com.king.mysticker.print.dialog.SelectImageDialog
import com.king.mysticker.ui.activity.login.LoginActivity
import com.king.core.utils.TakePhotoUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yalantis.ucrop.UCrop
import java.io.File

class UserInfoActivity : BaseActivity() {
    lateinit var binding: ActivityUserInfoBinding
    /**
     * Set from the current time when a picker is chosen, for example 1234567 becomes
     * "1234567.png". startCrop and the camera branch both read it, so both refer to the same file
     * name.
     */
    var destinationFileName = ""

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun initViews() {
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.topBar.setTitle("个人信息")
        binding.topBar.addLeftBackImageButton().setOnClickListener(View.OnClickListener { v: View? -> finish() })
        binding.rlMyAvatar.visibility = View.GONE
        // One listener serves every row and compares by reference (===) against the bound views;
        // clicks on any other view are ignored.
        binding.clickListener = (View.OnClickListener { v: View? ->
            if (v === binding.rlMyAvatar) {
               getPermissions()
            } else if (v === binding.rlChangePassword) {
                readyGo(UpdatePwdActivity::class.java)
            } else if (v === binding.rlSignOut) {
                logoutMethod()
            } else if (v === binding.rlNickname) {
                readyGo(UpdateNickNameActivity::class.java)
            } else if (v === binding.rlUserOut) {
                logoutUnRegisterMethod()
            }
        })
    }
    /**
     * Builds and shows a confirmation dialog. Cancel only dismisses it. Confirm blanks the stored
     * token, user id and user name by saving empty strings, calls BaseAppManager.clear() and then
     * opens LoginActivity.
     */
    private fun logoutMethod(): QMUIDialog.MessageDialogBuilder {
        val builder = QMUIDialog.MessageDialogBuilder(mContext)
        builder.setTitle(R.string.dialog_title_hint)
        builder.setMessage(R.string.dialog_hint_sure_login_out)
        builder.addAction(R.string.cancel) { dialog: QMUIDialog, index: Int -> dialog.dismiss() }
        builder.addAction(0, R.string.hint_sure, 0) { dialog: QMUIDialog, index: Int ->
            dialog.dismiss()
            UserManagerCenter.saveToken("")
            UserManagerCenter.saveUserId("")
            UserManagerCenter.saveUserName("")
            BaseAppManager.getInstance().clear()
            startActivity(Intent(mContext, LoginActivity::class.java))
        }
        builder.create(com.qmuiteam.qmui.R.style.QMUI_Dialog)
        builder.show()
        return builder
    }
    override fun initData() {
        if (UserManagerCenter.isLogin()) {
            val userInfo = UserManagerCenter.getUserInfoBean()
            if (userInfo != null) {
                binding.tvNickname.setText(userInfo.nickName)
                binding.tvNickname.setText(userInfo.nickName)
                binding.tvAccount.setText(userInfo.phone)
            }
        }
    }

    /**
     * Calling initData again here refreshes the labels after UpdateNickNameActivity saves a new
     * nickname and finishes.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun getPermissions() {
        // With RxPermissions, request() emits a single boolean that is true only when storage read
        // and camera are both granted; if either is denied, the toast branch runs.
        val rxPermissions = RxPermissions(mContext as Activity)
        addCompositeDisposable(rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA).subscribe { b ->
            if (b) {
                SelectImageDialog(this, object : SelectImageDialog.OnClickListener {
                    override fun onTakePhotoClickListener() {
                        // Each pick gets a new name, so each crop writes a separate file instead
                        // of overwriting the previous one.
                        destinationFileName = System.currentTimeMillis().toString() + ".png"
                        TakePhotoUtil.startCamera(this@UserInfoActivity, destinationFileName)
                    }

                    override fun onAlbumClickListener() {
                        destinationFileName = System.currentTimeMillis().toString() + ".png"
                        pickFromGallery()
                    }
                })
            } else {
                showToast(R.string.permission_failed)
            }
        })
    }

    private fun startCrop(uri: Uri) {
        // The crop result is written to cacheDir/destinationFileName as a PNG no larger than
        // 500x500, with free-style cropping allowed.
        val uCrop = UCrop.of(uri, Uri.fromFile(File(cacheDir, destinationFileName)))
        val options = UCrop.Options()
        uCrop.withMaxResultSize(500, 500)
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(20)
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(true)
        uCrop.withOptions(options)
        // UCrop starts with its own request code, UCrop.REQUEST_CROP, which the first branch of
        // onActivityResult handles.
        uCrop.start(this as AppCompatActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is dropped for every request code before the when block
        // runs.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                if(data!=null) {
                    val output: Uri? = UCrop.getOutput(data)
                    // The output Uri is the file Uri given in startCrop, so path is a file path;
                    // the !! throws if UCrop returns no output.
                    uploadImage(output!!.path)
                }
            }
            // 1001 is the request code that pickFromGallery uses; a result without a data Uri
            // shows an error toast instead of cropping.
            1001 -> {
                if (data != null && data.data != null) {
                    val uri: Uri = data.data!!
                    startCrop(uri)
                } else {
                    val errorMsg = getString(R.string.toast_cannot_retrieve_selected_image)
                    showToast(errorMsg)
                }
            }
            // The camera wrote its photo under destinationFileName; it goes to the crop step too.
            TakePhotoUtil.REQUEST_CODE_CAMERA -> startCrop(Uri.fromFile(File(TakePhotoUtil.getCacheDirectory(this, null), destinationFileName)))
        }
    }
    /**
     * Loads the cropped file into the avatar image view; a null path does nothing.
     */
    private fun uploadImage(path: String?) {
        var file: File
        if (path != null) {
            ImageLoader.load(mContext!!, path, binding.ivCenterImgHead)
            file = File(path)
            file.exists()
        }
    }
    fun openGallery(activity: Activity) {
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"
        activity.startActivityForResult(photoPickerIntent, 1003)
    }
    /**
     * Opens a chooser for openable content limited to JPEG and PNG through EXTRA_MIME_TYPES, with
     * request code 1001; the chosen Uri goes to startCrop.
     */
    fun pickFromGallery() {
        //Create an Intent with action as ACTION_GET_CONTENT
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        // Launching the Intent
        val mimeTypes = arrayOf("image/jpeg", "image/png")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.label_select_picture)),
            1001
        )
    }
    private fun logoutUnRegisterMethod(): QMUIDialog.MessageDialogBuilder {
        val builder = QMUIDialog.MessageDialogBuilder(mContext)
        builder.setTitle(R.string.hint_log_out_account)
        builder.setMessage(R.string.dialog_hint_sure_login_out_unregister)
        builder.addAction(0, R.string.hint_sure, 0) { dialog: QMUIDialog, index: Int ->
            dialog.dismiss()
        }
        builder.create(com.qmuiteam.qmui.R.style.QMUI_Dialog)
        builder.show()
        return builder
    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {
    }
}
