/*
 * Result fragment inside the personal guess host. Guess-again switches the host back to the person
 * state. Share renders the result view to a bitmap, previews it in a share dialog, and shares that
 * same bitmap to the chosen platform through ShareHandler.
 */
package com.melvilin.game.game.guess.personal;

import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.melvilin.game.R;
import com.melvilin.game.base.share.ShareHandler;
import com.melvilin.game.widgets.dialog.ShareDialog;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

public class GuessResultFragmentPresenter extends FragmentPresenter<GuessResultFragmentPresenter2> {


    /**
     * Filled by showShareDialog and read by doShare, so a share needs the dialog to have been
     * opened first.
     */
    private Bitmap shareBitmap; // 分享的图片
    private UMImage shareImage;

    @Override
    protected Class<GuessResultFragmentPresenter2> getViewClass() {
        return GuessResultFragmentPresenter2.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new GuessResultFragmentClickListener(this), R.id.guess_result_guess_agin_btn, R.id.guess_result_guess_share_btn);
    }

    /**
     * The host must be GuessPersonalMainActivityPresenter; the switch creates a fresh person
     * fragment.
     */
    final void onGuessAgainClicked() {
        ((GuessPersonalMainActivityPresenter)getActivity()).switchState(GuessPersonalMainActivityPresenter.STATE_PERSON);
    }

    final void showShareDialog() {
        ShareDialog dialog = new ShareDialog(getActivity(), new GuessResultShareDialogListener(this));
        dialog.show();
        dialog.setOnDismissListener(new GuessResultDismissListener(this));
        // 输入图片
        shareBitmap = viewDelegate.buildShareBitmap();
        dialog.setPreviewImage(shareBitmap);
    }

    void doShare(SHARE_MEDIA platform) {
        ShareHandler.get(getActivity()).shareLocalImage(platform, shareBitmap, new GuessResultShareCallback(this));
    }


}
