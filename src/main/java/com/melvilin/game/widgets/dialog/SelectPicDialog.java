/*
 * Bottom dialog with three choices: take a picture, pick a photo, or cancel. Each button gets its
 * own click listener that calls the matching PicSelectListener method and then dismisses this
 * dialog. The listener is passed in at construction and read directly by those listeners.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.melvilin.game.R;

public class SelectPicDialog extends Dialog {

    PicSelectListener listener;

    private Context context;
    private Button cancelButton;
    private Button photoButton;
    private Button takePicButton;

    public SelectPicDialog(Context context, PicSelectListener listener) {
        super(context, R.style.Dialog_ContentOverlay);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The buttons exist only after the layout is set, so the lookups must come after this
        // call.
        setContentView(R.layout.dialog_select_pic_layout);

        takePicButton = (Button) findViewById(R.id.dialog_take_pic_btn);
        photoButton = (Button) findViewById(R.id.dialog_phote_btn);
        cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);

        // Each handler calls listener first and dismisses second, so the listener runs while the
        // dialog is still showing.
        takePicButton.setOnClickListener(new TakePicClickListener(this));
        photoButton.setOnClickListener(new PhotoClickListener(this));
        cancelButton.setOnClickListener(new CancelPicClickListener(this));
    }

    /**
     * Every button press ends in exactly one of these calls.
     */
    public interface PicSelectListener {
        void onTakePic();
        void onPickPhoto();
        void onCancel();
    }
}
