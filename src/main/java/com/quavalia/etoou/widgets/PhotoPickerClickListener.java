/*
 * Serves as one click listener for the bottom dialog's buttons and dispatches on the clicked
 * view's id. The photo button starts the camera and the album button starts the gallery, each for
 * a result, from the dialog's context, which must be an Activity for the casts to hold. Results
 * come back to that activity's onActivityResult under the two request codes. The dialog is
 * dismissed after the switch for any id, including ids the switch does not handle.
 */
package com.quavalia.etoou.widgets;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;

import java.io.File;

/**
 * Photo button opens the camera (request 1000, output to Application.tempImagePath), album button
 * opens the gallery (request 1001); every button closes the dialog.
 */
class PhotoPickerClickListener implements android.view.View.OnClickListener {

    PhotoPickerClickListener(BottomDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_photo:
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera writes the picture to this file instead of
                // returning it in the result intent, so the result handler has to read it from the
                // same path.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Application.tempImagePath)));
                ((Activity) dialog.context).startActivityForResult(cameraIntent, 1000);
                break;
            case R.id.btn_photo_album:
                Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((Activity) dialog.context).startActivityForResult(albumIntent, 1001);
                break;
        }
        dialog.dismiss();
    }
    
    final BottomDialog dialog;
}
