/*
 * Shows a chooser with take-photo, album and cancel actions. Take-photo and album call the
 * listener first and then dismiss. Cancel, rl_select_image and an outside touch only dismiss.
 */
package com.king.mysticker.print.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.king.mysticker.R;

public class SelectImageDialog {
    private final MyDialog dialog;

    public interface OnClickListener {
        // 拍照
        void onTakePhotoClickListener();

        // 相册
        void onAlbumClickListener();
    }

    public SelectImageDialog(Context context, final SelectImageDialog.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_image, null);
        dialog = new MyDialog(context, 0, 0, view,R.style.dialog);

        dialog.setCanceledOnTouchOutside(true);

        // A click on rl_select_image that no child handles dismisses without notifying the
        // listener.
        view.findViewById(R.id.rl_select_image).setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
        });
        view.findViewById(R.id.btn_take_photo).setOnClickListener(v -> {
            // Unlike the other dialogs in this package, the callback runs while the dialog is
            // still showing, and the dismiss comes after it.
            if (listener != null) {
                listener.onTakePhotoClickListener();
            }
            if (dialog != null) dialog.dismiss();
        });
        view.findViewById(R.id.btn_album).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlbumClickListener();
            }
            if (dialog != null) dialog.dismiss();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
        });

        dialog.show();
    }
}
