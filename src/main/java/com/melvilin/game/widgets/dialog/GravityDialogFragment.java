/*
 * Base for dialog fragments that slide up from the bottom. It builds a plain Dialog with a custom
 * style and no title. It sets the subclass's view as the content, then pins the window to the
 * bottom at full width.
 */
package com.melvilin.game.widgets.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melvilin.game.R;

public abstract class GravityDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.base_dialog_gravity);
        // The title feature must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView(savedInstanceState));
        applyBottomLayout(dialog);
        return dialog;
    }

    protected abstract View createContentView(Bundle savedInstanceState);

    /**
     * Runs after the content is set; subclasses can override it to change placement. Only gravity
     * and width are changed, and height keeps its value from the window attributes.
     */
    protected void applyBottomLayout(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);
    }
}
