/*
 * Builds and shows drop-down popups below an anchor view: a plain string list, and a grid of items
 * with one highlighted. Both paths inflate a layout, attach an adapter and show the window through
 * showDropDown, and only then attach an item click listener, because that listener needs the
 * created window to dismiss it. The grid path also ties the anchor TextView's right-side arrow to
 * the popup: the arrow turns up on show, and ArrowPopupWindow.dismiss turns it down again. Callers
 * receive the selection through OnItemSelectListener.
 */
package com.melvilin.game.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;
import com.melvilin.game.game.guess.GuessPopAdapter;

import java.util.List;

public class PopupHelper {
    /**
     * Shows contentView as a full-width, content-high, focusable drop-down under showAtView, and
     * makes touches on the content outside its own bounds close it.
     */
    public static ArrowPopupWindow showDropDown(View showAtView, View contentView) {
        ArrowPopupWindow popupWindow = new ArrowPopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.update();
        // The x offset cancels the anchor's position within its parent, e.g. an anchor at getX()
        // 120 gives -120, so the full-width window starts at the parent's left edge; the y offset
        // is a 10 dp gap below the anchor.
        popupWindow.showAsDropDown(showAtView, -((int) showAtView.getX()), DensityUtil.dpToPx(10.0F));
        popupWindow.setOutsideTouchable(true);
        // The content view is passed as its own bounds to check, so OutsideTouchListener dismisses
        // on taps beyond the inflated content.
        contentView.setOnTouchListener(new OutsideTouchListener(contentView, popupWindow));
        return popupWindow;
    }

    public static ArrowPopupWindow showStringDropDown(Context context, View showAtView, List<String> strings, OnItemSelectListener listener) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View contentView = inflater.inflate(R.layout.game_guess_popupwindow_layout, null);
        ListView listView = (ListView) contentView.findViewById(R.id.game_guess_pop_game_lv);
        listView.setAdapter(new GuessPopAdapter(context, strings));
        ArrowPopupWindow popupWindow = showDropDown(showAtView, contentView);
        listView.setOnItemClickListener(new DropDownItemClickListener(listener, strings, popupWindow));
        return popupWindow;
    }

    public static <T> PopupWindow showGridPopup(Context context,
                                                TextView showAtView, List<T> data,
                                                int selectedPosition,
                                                final OnItemSelectListener<T> onItemSelectListener) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.base_popupwindow_layout, null);

        // selectedPosition marks which cell PopupItemAdapter highlights; a value matching no cell
        // highlights none.
        int position = selectedPosition;

        GridView listView = (GridView) contentView.findViewById(R.id.base_pop_game_gv);
        listView.setAdapter(new PopupItemAdapter(context, data, position));
        ArrowPopupWindow popupWindow = showDropDown(showAtView, contentView);
        // Registering the anchor here makes any later dismiss, whether by selection or by an
        // outside touch, reset its arrow.
        popupWindow.setArrowView(showAtView);
        listView.setOnItemClickListener(new GridItemClickListener(onItemSelectListener, data, showAtView, popupWindow));
        setArrowState(showAtView, true);
        return popupWindow;
    }

    /**
     * Shows the blue up arrow as the TextView's right drawable while a popup is open, and the down
     * arrow otherwise.
     */
    public static void setArrowState(TextView arrowView, boolean isShowing) {
        int arrowImage = (isShowing) ? R.mipmap.ic_base_full_up_arrow_blue
                : R.mipmap.ic_base_full_down_arrow;
        TextDrawableUtil.setRightDrawable(arrowView, arrowImage);
    }

    /**
     * Grid adapter that renders each item's toString() in a TextView and styles the cell at
     * selectPosition differently.
     */
    public static class PopupItemAdapter<T> extends CommonAdapter<T> {
        private final int selectPosition;

        public PopupItemAdapter(Context context, List<T> mDatas, int selectPosition) {
            super(context, mDatas, R.layout.base_popupwindow_item);
            this.selectPosition = selectPosition;
        }

        @Override
        public void convert(ViewHolder holder, T item, int position) {
            TextView view = (TextView) holder.findView(R.id.base_popuwindow_item_text_tv);
            view.setText(item.toString());
            // Both branches set the background and the text color, so each cell's look depends
            // only on whether its position equals selectPosition.
            if (position == selectPosition) {
                view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.base_popwindow_item_bg_shape_selected));
                view.setTextColor(context.getResources().getColor(R.color.blue_0089b2));
            } else {
                view.setBackgroundColor(0);
                view.setTextColor(context.getResources().getColor(R.color.gray_cccccc));
            }
        }
    }

    public interface OnItemSelectListener<T> {
        public void onItemSelected(int position, T item);
    }


    /**
     * PopupWindow that can remember the TextView whose arrow reflects its open state; only
     * showGridPopup sets one, so string drop-downs have no arrow to reset.
     */
    static class ArrowPopupWindow extends PopupWindow {
        private TextView arrowView;

        public ArrowPopupWindow(View contentView) {
            super(contentView);
        }

        public TextView getArrowView() {
            return arrowView;
        }

        public void setArrowView(TextView arrowView) {
            this.arrowView = arrowView;
        }

        @Override
        public void dismiss() {
            // The arrow is reset before the base dismiss; with no arrow view this is a plain
            // dismiss.
            if (arrowView != null) {
                setArrowState(arrowView, false);
            }
            super.dismiss();
        }
    }
}
