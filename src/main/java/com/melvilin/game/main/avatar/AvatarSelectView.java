/*
 * Holds the avatar screen's widgets: a titled toolbar, the avatar grid and its adapter. It also
 * offers toast helpers that the presenter and the upload callback call for feedback.
 */
package com.melvilin.game.main.avatar;

import android.widget.GridView;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

import java.util.List;

public class AvatarSelectView extends ToolbarDelegate {
    private GridView gridView;
    private AvatarAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.avatar_select_activity_presenter;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.avatar_select_title);
        setNavigationTextRes(R.string.home);
        this.gridView = getView(R.id.avatar_select_content_gv);
    }

    public void setAvatars(List<Integer> avatars) {
        // The adapter is created and attached on the first call only; later calls hand the new
        // list to the existing adapter.
        if (this.adapter == null) {
            this.adapter = new AvatarAdapter(getActivity(), avatars);
            this.gridView.setAdapter(this.adapter);
            return;
        }
        this.adapter.setItems(avatars);
    }

    /**
     * setAvatars must have run first, since the adapter is null until then. notifyDataSetChanged
     * makes the grid redraw every cell with its new overlay.
     */
    public void selectAvatar(int position) {
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Null until initWidget has run.
     */
    public GridView getGridView() {
        return this.gridView;
    }

    public void onSameAvatarSelected() {

    }

    public void showConfirmOk() {
        showToast(getActivity().getString(R.string.avatar_select_confirm_ok));
    }

    public void showMessage(String msg ) {
        showToast(msg);
    }
}
