// A stand-in for the modified UpdateAppUtils (packages update, model), written for this project from its callers.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.evravia.updateapputils.databinding.ViewUpdateDialogPlentifulBinding;
import com.evravia.updateapputils.databinding.ViewUpdateDialogSimpleBinding;

import java.io.File;

import model.UiConfig;
import model.UpdateConfig;

/**
 * Shows an update dialog over the top activity: the title, the content and two buttons. Sure
 * downloads the app (update) or the firmware (upgrade) into the external cache folder through
 * DownloadAppUtils, showing its progress; the dialog closes once the file is saved. The
 * downloaded app is not installed by this stand-in. With force, there is no cancel.
 */
public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    private Context mContext;
    private String mApkUrl;
    private String mFirmwareUrl;
    private String mTitle;
    private String mContent;
    private UiConfig mUiConfig = new UiConfig();
    private UpdateConfig mUpdateConfig = new UpdateConfig();

    public static void init(Context context) {
        INSTANCE.mContext = context.getApplicationContext();
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String url) {
        mApkUrl = url;
        return this;
    }

    public UpdateAppUtils firmwareUrl(String url) {
        mFirmwareUrl = url;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        mTitle = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        mContent = content;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig config) {
        mUiConfig = config;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        mUpdateConfig = config;
        return this;
    }

    /** Offers the app at apkUrl, saved as apkSaveName. */
    public void update() {
        show(mApkUrl, mUpdateConfig.getApkSaveName());
    }

    /** Offers the firmware at firmwareUrl, saved as firmwareSaveName. */
    public void upgrade() {
        show(mFirmwareUrl, mUpdateConfig.getFirmwareSaveName());
    }

    private void show(String url, String fileName) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        View root;
        TextView title, content, sure, cancel;
        ProgressBar progress = null;
        if ("PLENTIFUL".equals(mUiConfig.getUiType())) {
            ViewUpdateDialogPlentifulBinding binding = ViewUpdateDialogPlentifulBinding.inflate(activity.getLayoutInflater());
            root = binding.getRoot();
            title = binding.tvUpdateTitle;
            content = binding.tvUpdateContent;
            sure = binding.btnUpdateSure;
            cancel = binding.btnUpdateCancel;
            progress = binding.pbFirmwareInstall;
            if (mUiConfig.getUpdateLogoImgRes() != 0) {
                binding.ivUpdateLogo.setImageResource(mUiConfig.getUpdateLogoImgRes());
            }
        } else {
            ViewUpdateDialogSimpleBinding binding = ViewUpdateDialogSimpleBinding.inflate(activity.getLayoutInflater());
            root = binding.getRoot();
            title = binding.tvUpdateTitle;
            content = binding.tvUpdateContent;
            sure = binding.btnUpdateSure;
            cancel = binding.btnUpdateCancel;
        }
        title.setText(mTitle);
        content.setText(mContent);
        if (mUiConfig.getContentTextSize() > 0) {
            content.setTextSize(mUiConfig.getContentTextSize());
        }
        if (mUiConfig.getUpdateBtnBgRes() != 0) {
            sure.setBackgroundResource(mUiConfig.getUpdateBtnBgRes());
            sure.setTextColor(Color.WHITE);
        }
        if (mUiConfig.getUpdateBtnText() != null) {
            sure.setText(mUiConfig.getUpdateBtnText());
        }
        if (mUiConfig.getCancelBtnText() != null) {
            cancel.setText(mUiConfig.getCancelBtnText());
        }
        boolean force = mUpdateConfig.getForce();
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).setCancelable(!force).create();
        cancel.setOnClickListener(v -> dialog.dismiss());

        final ProgressBar bar = progress;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int percent = intent.getIntExtra(DownloadAppUtils.KEY_OF_INTENT_PROGRESS, 0);
                if (percent == 100) {
                    dialog.dismiss();
                } else if (percent < 0) {
                    // failed: sure may be tapped again
                    sure.setEnabled(true);
                    if (bar != null) {
                        bar.setVisibility(View.GONE);
                    }
                } else if (bar != null) {
                    bar.setProgress(percent);
                }
            }
        };
        IntentFilter filter = new IntentFilter(mContext.getPackageName() + DownloadAppUtils.ACTION_UPDATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
        dialog.setOnDismissListener(d -> mContext.unregisterReceiver(receiver));
        sure.setOnClickListener(v -> {
            sure.setEnabled(false);
            if (bar != null) {
                bar.setProgress(0);
                bar.setVisibility(View.VISIBLE);
            }
            File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
            DownloadAppUtils.downloadByTask(mContext, dir.getPath(), fileName, url);
        });
        dialog.show();
    }
}
