/*
 * Lists spreadsheet files found on local storage and uploads the one the user taps for parsing,
 * then returns the parsed rows to the caller. initData starts a pull-to-refresh, whose listener
 * runs getPermissions. If read-storage permission is already held, getPermissions calls getFiles
 * directly; otherwise it asks through a dialog and EasyPermissions under request code 102, and the
 * grant callback calls getFiles. Tapping a list item sends that file to analysisExcel, which posts
 * it as multipart form data. On success it copies the returned rows into
 * TemplateAttributeActivity.excelDataSource and the label's excelDataSource, then finishes with
 * the file's name and path as the result.
 */
package com.king.mysticker.ui.activity.edit;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmenex.base.BaseActivity;
import com.elmenex.model.EventCenter;
import com.elmenex.network.RetrofitHelper;
import com.elmenex.network.rxjava.BaseObserver;
import com.elmenex.network.rxjava.RxManager;
import com.elmenex.utils.AlertDialogUtil;
import com.elmenex.utils.ImmersionBarUtils;
import com.elmenex.utils.LogUtil;
import com.elmenex.widgets.dialog.ProgressDialogUtil;
import com.king.mysticker.R;
import com.king.mysticker.print.adapter.LocalExcelFileAdapter;
import com.king.mysticker.print.bean.FileBean;
import com.king.mysticker.print.util.RecycleViewDivider;
import com.king.mysticker.ui.newlabel.DrawArea;
import com.king.core.utils.DpUtil;
import com.king.mysticker.utils.LocalFileTool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class LocalExcelFileActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "LocalExcelFileActivity";

    private RecyclerView rvRecyclerView;

    private SmartRefreshLayout srlSmartRefreshLayout;

    private LocalExcelFileAdapter localExcelFileAdapter;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter<Object> eventCenter) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_local_excel_file;
    }


    @Override
    protected void initViews() {
        ImmersionBarUtils.initColorBar(this, R.color.white);
        rvRecyclerView = findViewById(R.id.rv_recycler_view);
        srlSmartRefreshLayout = findViewById(R.id.srl_smart_refresh_layout);
        initRecyclerView();

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * 获取excel文件
     */
    private void getFiles() {
        // readFileOld receives the excel type. Its callback ends the refresh spinner and replaces
        // the adapter's whole list, clearing it first so that a repeated refresh does not
        // duplicate entries.
        LocalFileTool.readFileOld(LocalFileTool.excelType, this, list -> {
            srlSmartRefreshLayout.finishRefresh();
            localExcelFileAdapter.getDataList().clear();
            localExcelFileAdapter.addDataList(list);
            localExcelFileAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 权限处理方法
     */
    private void checkStorageManagerPermission() {
        // All-files access exists only from Android 11 (API 30, VERSION_CODES.R), so on older
        // versions nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                AlertDialogUtil.INSTANCE.showSingleAlertDialog(getMContext(), "本程序需要您同意允许访问所有文件权限", new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        /*
                         * 需要用户确认
                         */
                        final Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri packageUri = Uri.fromParts("package", getMContext().getPackageName(), null);
                        intent.setData(packageUri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    public void getPermissions() {
        /**
         * 存储读取权限
         */
        final String[] permsRequiredPermissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        // Only READ_EXTERNAL_STORAGE is checked, and when it is already held the list loads at
        // once without a dialog.
        if (!EasyPermissions.hasPermissions(this, permsRequiredPermissions)) {
            new AlertDialog.Builder(this)
                    .setTitle("需要存储权限")
                    .setMessage("打印图片需要访问您的存储权限，请授予权限。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Request code 102 must match the check in onPermissionsGranted, or a
                            // grant would not trigger a load.
                            EasyPermissions.requestPermissions(LocalExcelFileActivity.this, getString(R.string.sd_card_read_and_write_permissions), 102, permsRequiredPermissions);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancelling ends the refresh spinner here because no file load will
                            // follow to end it.
                            srlSmartRefreshLayout.finishRefresh();
                        }
                    })
                    .create().show();
        } else {
            getFiles();
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 1 dp converted to pixels, drawn in light grey #dddddd.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DpUtil.dip2px(this, 1f), Color.parseColor("#dddddd")));
        localExcelFileAdapter = new LocalExcelFileAdapter(this);
        rvRecyclerView.setAdapter(localExcelFileAdapter);

        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        // Load-more is switched off, so only pull-to-refresh drives loading.
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishLoadMore();
            // Any load-more and no-more-data state is reset before the permission check and
            // reload.
            refreshLayout.resetNoMoreData();
            getPermissions();
        });
        localExcelFileAdapter.setItemClikListener(new LocalExcelFileAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // The position indexes the adapter's current data list, which is the list as last
                // replaced by getFiles; the project code passed on is the string 0.
                FileBean selectFileBean = localExcelFileAdapter.getDataList().get(position);
                analysisExcel(selectFileBean, "0");
            }

            @Override
            public void onItemLongClik(View view, int position) {

            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires the refresh listener set in initRecyclerView, and that listener
        // performs the first load.
        srlSmartRefreshLayout.autoRefresh();
    }

    /**
     * 权限回调方法
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 102) {
            getFiles();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial ends the refresh spinner and leaves the previous list in place.
        srlSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void analysisExcel(FileBean selectFileBean, String projectCode) {
        // The progress dialog is shown before the upload starts and is closed in onSuccess.
        ProgressDialogUtil.getInstance().showProgressDialog(this, true);
        File file = new File(selectFileBean.getPath());
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form carries a type field of 1, plus the file itself under the part name file, sent
        // with its own file name.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", "1")
                //添加Excel文件
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // The reply is a list of rows, each a list of cell strings, and the subscription is
        // registered with the activity's disposables.
        addCompositeDisposable(RxManager.getInstance().doSubscribe(RetrofitHelper.INSTANCE.getMApiService().uploadExcelFile(requestBody), new BaseObserver<List<List<String>>>() {
            @Override
            protected void onSuccess(List<List<String>> o) {
                ProgressDialogUtil.getInstance().closeProgressDialog();
                LogUtil.d(TAG, "[Excel 解析完] :" + o.toString());
                // Both stores are cleared before adding, so they hold exactly the rows of this
                // file: a file of 3 rows leaves 3 entries in each.
                TemplateAttributeActivity.excelDataSource.clear();
                TemplateAttributeActivity.excelDataSource.addAll(o);
                DrawArea.dragView.lb.excelDataSource.clear();
                DrawArea.dragView.lb.excelDataSource.addAll(o);
                Intent intent = new Intent();
                intent.putExtra("name", selectFileBean.getName());
                intent.putExtra("path", selectFileBean.getPath());
                // With RESULT_OK, the caller receives the file's display name and path under the
                // keys name and path.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            protected void onError(String msg) {
                // On failure no result is set and the activity stays open, so the user can pick
                // another file.
                hideLoading();
                showToast(getString(R.string.analyze_fail));
            }
        }));
    }
}
