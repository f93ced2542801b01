/*
 * Share dialog that shows a grid of share targets and an optional preview image. It works in two
 * modes chosen by the constructor. The first uses five built-in targets and routes clicks, matched
 * by label, to ShareActionListener methods. The second takes a caller's list and passes raw
 * positions to ShareItemListener. A preview set before onCreate is stored and applied once the
 * views exist.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;
import com.melvilin.game.util.DialogUtils;
import com.melvilin.game.util.TextDrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    private LinearLayout imageContainer;
    private ImageView imageView;
    private GridView gridView;
    private Button cancelButton;
    private Bitmap pendingPreview;
    /**
     * Separates a pending null preview, which hides the image, from no pending preview at all.
     */
    private boolean hasPendingPreview;

    /**
     * This initializer runs before either constructor body, so the default list is always built.
     * The second constructor then replaces it.
     */
    List<ShareItem> items = buildDefaultItems();

    ShareActionListener actionListener;
    ShareItemListener itemListener;

    public ShareDialog(Context context, ShareActionListener listener) {
        super(context, R.style.Dialog_ContentOverlay);
        // Only actionListener is set here; itemListener stays null, which selects label-based
        // dispatch.
        this.actionListener = listener;
    }

    public ShareDialog(Context context, List<ShareItem> items, ShareItemListener listener) {
        super(context, R.style.Dialog_ContentOverlay);
        this.itemListener = listener;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_social_share_layout);

        imageContainer = (LinearLayout) findViewById(R.id.dialog_share_img_ll);
        imageView = (ImageView) findViewById(R.id.dialog_share_img_iv);
        gridView = (GridView) findViewById(R.id.dialog_share_content_gv);
        cancelButton = (Button) findViewById(R.id.dialog_share_cancel_btn);

        cancelButton.setOnClickListener(new ShareCancelClickListener(this));

        gridView.setAdapter(new ShareItemAdapter(getContext(), items));
        gridView.setOnItemClickListener(new ShareItemClickListener(this));

        // Applies a preview that arrived before the image view existed, then drops the held
        // bitmap.
        if (hasPendingPreview) {
            hasPendingPreview = false;
            setPreviewImage(pendingPreview);
            pendingPreview = null;
        }
    }

    public void setPreviewImage(Bitmap bitmap){
        // The view is null until onCreate, so the bitmap is kept for later.
        if (imageView == null) {
            pendingPreview = bitmap;
            hasPendingPreview = true;
            return;
        }
        if (bitmap != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        DialogUtils.setupDialog(this);
    }

    ///////////////////////////////////////////////////////////////////////
    // Default items
    ///////////////////////////////////////////////////////////////////////
    private List<ShareItem> shareItems;
    /**
     * Builds the list when it is null or empty and otherwise returns the same list. shareItems has
     * no initializer, so the value assigned during construction is not reset afterward.
     */
    public List<ShareItem> buildDefaultItems(){
        if (shareItems == null || shareItems.size() <= 0) {
            shareItems = new ArrayList<>();
            shareItems.add(new ShareItem(R.mipmap.ic_socal_share_wechat,
                    getLabel(R.string.dialog_socialshare_wechat)));
            shareItems.add(new ShareItem(R.mipmap.ic_socal_share_qq,
                    getLabel(R.string.dialog_socialshare_qq)));
            shareItems.add(new ShareItem(R.mipmap.ic_socal_share_sina,
                    getLabel(R.string.dialog_socialshare_sina)));
            shareItems.add(new ShareItem(R.mipmap.ic_socal_share_qzone,
                    getLabel(R.string.dialog_socialshare_qzone)));
            shareItems.add(new ShareItem(R.mipmap.ic_socal_share_moments,
                    getLabel(R.string.dialog_socialshare_moments)));
        }

        return shareItems;
    }

    /**
     * Matches the item's label against the current string resources. An item whose label matches
     * none of the five triggers nothing, and position is not used. This needs a non-null
     * actionListener, which the caller checks.
     */
    final void dispatchItemClick(int position, ShareItem item){
        if (getLabel(R.string.dialog_socialshare_wechat).equals(item.label)) {
            actionListener.onWechatShare();
        } else if (getLabel(R.string.dialog_socialshare_qq).equals(item.label)) {
            actionListener.onQqShare();
        } else if (getLabel(R.string.dialog_socialshare_sina).equals(item.label)) {
            actionListener.onSinaShare();
        } else if (getLabel(R.string.dialog_socialshare_qzone).equals(item.label)) {
            actionListener.onQzoneShare();
        } else if (getLabel(R.string.dialog_socialshare_moments).equals(item.label)) {
            actionListener.onMomentsShare();
        }
    }

    private String getLabel(int labelRes){
        return getContext().getString(labelRes);
    }

    ///////////////////////////////////////////////////////////////////////
    // Adapter
    ///////////////////////////////////////////////////////////////////////
    class ShareItemAdapter extends CommonAdapter<ShareItem>{
        /**
         * Each grid cell uses the share item layout.
         */
        public ShareItemAdapter(Context context, List<ShareItem> datas) {
            super(context, datas, R.layout.dialog_social_share_item_layout);
        }

        @Override
        public void convert(ViewHolder viewHolder, ShareItem shareItem, int position) {
            TextView textView = (TextView) viewHolder.findView(R.id.dialog_social_share_item_tv);
            textView.setText(shareItem.label);

            TextDrawableUtil.setTopDrawable(textView, shareItem.iconRes);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Listener
    ///////////////////////////////////////////////////////////////////////////
    public interface ShareItemListener{
        void onItemSelected(int position, ShareItem shareItem);
        void onCancel();
    }

    /**
     * Used by the default constructor; cancel maps to onDefaultShare.
     */
    public interface ShareActionListener{
        void onDefaultShare();
        void onWechatShare();
        void onQqShare();
        void onSinaShare();
        void onQzoneShare();
        void onMomentsShare();
    }
}
