/*
 * Dialog for converting diamonds or honor points into gold at a fixed rate. onCreate binds the
 * views and attaches package-private listeners that read and write this dialog's fields directly:
 * the option rows switch currentType, the text watcher keeps amount and total in step with the
 * input, and the buttons report to ExchangeCallback. setLimits supplies the per-type maximums and
 * hint texts; it can run before or after onCreate, since the hint and label updaters skip views
 * that are not yet bound.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melvilin.game.R;
import com.melvilin.game.MelviLinApplication;

public class ExchangeGoldDialog extends Dialog {

    /**
     * Type codes; the option listeners hard-code the same 1 and 2 when they set currentType.
     */
    private final int honorType = 2;
    private final int diamondsType = 1;
    private Context context;
    /**
     * Field initializers run after the Dialog constructor, so getContext() is already available
     * here.
     */
    private String leftText = getContext().getString(R.string.dialog_cancel);
    private String rightText = getContext().getString(R.string.dialog_confirm);
    private boolean cancelable = false;

    TextView totalView;
    CheckBox diamondsBox;
    CheckBox honorBox;
    EditText amountInput;
    private TextView exchangeView;
    private Button leftButton;
    private Button rightButton;
    ExchangeCallback callback;

    /**
     * These three are shared with the listeners; amount is the last accepted input and total is
     * amount times the rate for currentType.
     */
    int currentType = diamondsType;
    int amount = 0;
    int total = 0;

    /**
     * Gold per unit: 1 per honor point, 10 per diamond.
     */
    private int honorRate = 1;
    private int diamondRate = 10;
     /**
      * Stay 0 until setLimits runs.
      */
     int maxDiamonds;
    int maxHonor;
     private String diamondsHint = "";
    private String honorHint = "";
    private String diamondsLabel = MelviLinApplication.getInstance().getString(R.string.dialog_exchange_gold_diamonds2gold);
    private String honorLabel = MelviLinApplication.getInstance().getString(R.string.dialog_exchange_gold_honor2gold);

    public ExchangeGoldDialog(Context context, ExchangeCallback callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.context = context;
        this.callback = callback;
    }

    public ExchangeGoldDialog(Context context, boolean cancelable, ExchangeCallback callback) {
        super(context, R.style.Dialog_AlertDialog);
        this.cancelable = cancelable;
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_exchange_gold_layout);

        totalView = (TextView) findViewById(R.id.dialog_exchange_gold_tv);
        diamondsBox = (CheckBox) findViewById(R.id.dialog_exchange_gold_diamonds_cb);
        honorBox = (CheckBox) findViewById(R.id.dialog_exchange_gold_honor_cb);
        amountInput = (EditText) findViewById(R.id.dialog_exchange_gold_input_edt);
        exchangeView = (TextView) findViewById(R.id.dialog_exchange_gold_exchange_tv);

        leftButton = (Button) findViewById(R.id.dialog_left_btn);
        rightButton = (Button) findViewById(R.id.dialog_right_btn);

        leftButton.setOnClickListener(new ExchangeCancelClickListener(this));
        rightButton.setOnClickListener(new ExchangeConfirmClickListener(this));

        leftButton.setText(leftText);
        rightButton.setText(rightText);

        // Only true is applied; with false no call is made, so the dialog keeps its existing
        // cancelable state.
        if (cancelable) {
            setCancelable(cancelable);
            setCanceledOnTouchOutside(true);
        }

        // Attached before updateHint below, so the input clear it performs goes through the
        // watcher and shows a total of 0.
        amountInput.addTextChangedListener(new ExchangeAmountWatcher(this));
        findViewById(R.id.dialog_exchange_gold_diamonds_ll).setOnClickListener(new DiamondsOptionClickListener(this));
        findViewById(R.id.dialog_exchange_gold_honor_ll).setOnClickListener(new HonorOptionClickListener(this));

        updateHint();
        updateLabel();
    }

    public void setLimits(int diamonds, int honor) {
        maxDiamonds = diamonds;
        maxHonor = honor;
        // The limit replaces the literal %s in the resource text, e.g. a limit of 30 puts 30 in
        // its place.
        diamondsHint = context.getResources().getString(R.string.dialog_exchange_gold_enable_diamonds).replace("%s", "" + diamonds);
        honorHint = context.getResources().getString(R.string.dialog_exchange_gold_enable_honor).replace("%s", "" + honor);
        updateHint();
        updateLabel();
    }


    /**
     * E.g. 5 diamonds give 50 gold, while 5 honor points give 5.
     */
    public void updateTotal() {
        if (currentType == diamondsType) {
            total = (int) (amount * diamondRate);
        } else {
            total = (int) (amount * honorRate);
        }
    }

    public void updateHint() {
        if (null != amountInput) {
            if (currentType == diamondsType) {
                amountInput.setHint(diamondsHint);
            } else {
                amountInput.setHint(honorHint);
            }
            // Clearing the input fires the watcher, which resets amount to 0 and redraws the
            // total.
            amountInput.setText("");
        }
    }

    public void updateLabel() {
        if (null != exchangeView) {
            if (currentType == diamondsType) {
                exchangeView.setText(diamondsLabel);
            } else {
                exchangeView.setText(honorLabel);
            }
        }
    }

    /**
     * Rejects a non-positive amount or total with a toast worded for the current type; the confirm
     * listener calls the callback only when this returns true.
     */
    public boolean isInputValid() {
        boolean valid = true;
        if (amount <= 0 || total <= 0) {
            String message = currentType == diamondsType ? "请输入钻石" : "请输入荣誉点";
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }


    public void setLeftText(String text) {
        leftText = text;
        if (null != leftButton) {
            leftButton.setText(text);
        }
    }

    /**
     * Negative ids are ignored; the text is kept so onCreate can apply it if the button is not
     * bound yet.
     */
    public void setLeftResId(int resId) {
        if (resId >= 0) {
            leftText = getContext().getString(resId);
            if (null != leftButton) {
                leftButton.setText(resId);
            }
        }
    }

    public void setRightText(String text) {
        rightText = text;
        if (null != rightButton) {
            rightButton.setText(text);
        }
    }

    public void setRightResId(int resId) {
        if (resId >= 0) {
            rightText = getContext().getString(resId);
            if (null != rightButton) {
                rightButton.setText(resId);
            }
        }
    }

    /**
     * onConfirm receives the type code (1 diamonds, 2 honor points), the accepted amount and the
     * gold total.
     */
    public interface ExchangeCallback {
        void onCancel();

        void onConfirm(int type, int amount, int total);
    }

}
