/*
 * Dialog for sending a friend request by user name. onCreate binds the views and hides the
 * progress and result areas. It installs a weighted length filter on the input and hands clicks to
 * AddFriendClickListener, which locks the dialog and calls OnSubmitListener. The caller then
 * reports the outcome through showResult, which hides the progress and unlocks the dialog.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvilin.game.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FriendAddDialog extends Dialog {

    EditText inputEdit;
    TextView addButton;
    View dividerView;
    RelativeLayout addLayout;
    ProgressBar progressBar;
    LinearLayout resultContainer;
    private TextView resultText;
    private ImageView resultIcon;

    private String pendingName ="";

    final Context context;
    OnSubmitListener listener;


    public FriendAddDialog(Context context, OnSubmitListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts cancelable; the dialog is locked only between submit and showResult.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.friends_add_dialog);
        inputEdit = (EditText) findViewById(R.id.friend_add_dialog_ed);
        addButton = (TextView) findViewById(R.id.friend_add_dialo_add_tv);
        dividerView = findViewById(R.id.diving_dialog_line_view);
        addLayout = (RelativeLayout) findViewById(R.id.friends_add_rl);
        progressBar = (ProgressBar) findViewById(R.id.friend_add_dialog_pb);
        resultContainer = (LinearLayout) findViewById(R.id.friend_add_resulet_container);
        resultText = (TextView) findViewById(R.id.friend_add_dialo_add_resulet_tv);
        resultIcon = (ImageView) findViewById(R.id.friend_add_dialo_add_resulet_iv);

        // Hidden until the first submit makes the loading area visible.
        dividerView.setVisibility(View.GONE);
        addLayout.setVisibility(View.GONE);
        resultContainer.setVisibility(View.GONE);
        InputFilter inputFilter[] = new InputFilter[1];
        // Caps input at 16 units, where each character in the matched range costs 2 and any other
        // character costs 1.
        inputFilter[0] = new ChineseLengthFilter(16);
        inputEdit.setFilters(inputFilter);

        addButton.setOnClickListener(new AddFriendClickListener(this));
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored while the dialog is not showing. Codes 0, 1 and 2 pick the message, color and icon.
     * Any other code leaves the previous result text and icon but still shows the container and
     * unlocks the dialog.
     */
    public void showResult( int result) {
        if (isShowing()) {
            progressBar.setVisibility(View.GONE);
            resultContainer.setVisibility(View.VISIBLE);
            addButton.setEnabled(true);
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            switch (result) {
                case 2:
                    resultText.setText(R.string.dialog_find_friend_add_username_no_exit);
                    resultText.setTextColor(context.getResources().getColor(R.color.red_cf3232));
                    this.resultIcon.setImageResource(R.mipmap.ic_friend_dialog_add_fail);
                    break;
                case 1:
                    resultText.setText(R.string.dialog_find_friend_add_request_success);
                    resultText.setTextColor(context.getResources().getColor(R.color.green_01b243));
                    this.resultIcon.setImageResource(R.mipmap.ic_friend_dialog_add_ok);
                    break;
                case 0:
                    resultText.setText(R.string.dialog_find_friend_add_user_is_friend);
                    resultText.setTextColor(context.getResources().getColor(R.color.red_cf3232));
                    this.resultIcon.setImageResource(R.mipmap.ic_friend_dialog_add_fail);
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnSubmitListener {
        void onSubmit(String userName);
    }

    private class ChineseLengthFilter implements InputFilter {

        String chinesePattern = "[\\u4e00-\\u9fa5]";
        int maxLength;

        public ChineseLengthFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        /**
         * Weighs the current text outside the replaced range plus the whole insertion, with matching characters counted
         * twice. 7 such characters (14) plus one more (2) make 16 and pass; a ninth is rejected.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            //中文算两个字符
            String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
            // Weighs what stays of the current text after the replaced range dstart..dend is
            // removed, so a replacement is judged on its net result.
            int destLength = kept.length() + countChineseChars(kept);
            //原来字符的长度
            int sourceLength = source.toString().length() + countChineseChars(source.toString());
            //如果超过指定长度
            if (destLength + sourceLength > maxLength) {
                // Rejection shows a toast.
                Toast.makeText(context, R.string.register_nick_err, Toast.LENGTH_SHORT).show();
                // Rejects the whole insertion rather than truncating it: pasting 5 plain
                // characters when 3 units remain inserts nothing.
                return "";
            }
            return source;
        }

        //计算中文字符串的个数
        private int countChineseChars(String str) {
            int count = 0;
            // The pattern is compiled again on every call, and the filter runs on every edit.
            Matcher m = Pattern.compile(chinesePattern).matcher(str);
            while (m.find()) {
                // The pattern has no groups, so groupCount() is 0 and the loop adds exactly 1 per
                // match; the result is the number of matched characters.
                for (int i = 0; i <= m.groupCount(); i++) {
                    count = count + 1;
                }
            }
            return count;
        }
    }

}
