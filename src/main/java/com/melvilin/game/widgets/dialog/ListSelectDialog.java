/*
 * Shows a list of strings in a dialog. Views are built in onCreate, where the inner adapter fills
 * each row's text. A row tap goes to ListSelectItemClickListener, which reports the row index and
 * its string to the caller's listener and then closes the dialog.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;

import java.util.List;

public class ListSelectDialog extends Dialog {

    /**
     * Package-visible so the click listener can look up the tapped string by row index; it must
     * hold the same entries, in the same order, as the rows shown.
     */
    List<String> items;
    /**
     * May be null; a tap then only closes the dialog.
     */
    OnItemSelectListener listener;

    private ListView listView;

    public ListSelectDialog(Context context, List<String> items, OnItemSelectListener onItemSelectListener) {
        super(context, R.style.Dialog_ContentOverlay);
        this.items = items;
        this.listener = onItemSelectListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_listselect_layout);

        // Views exist only after setContentView, so the adapter and click handler are attached
        // here rather than in the constructor.
        listView = (ListView) findViewById(R.id.dialog_list_content_lv);
        listView.setAdapter(new ListSelectAdapter(getContext(), items));
        listView.setOnItemClickListener(new ListSelectItemClickListener(this));

    }


    class ListSelectAdapter extends CommonAdapter<String> {

        public ListSelectAdapter(Context context, List<String> data) {
            super(context, data, R.layout.dialog_listselect_item_layout);
        }

        @Override
        public void convert(ViewHolder holder, String o, int position) {
            ((TextView) holder.findView(R.id.dialog_listselect_item_tv)).setText(o);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position, String item);
    }
}
