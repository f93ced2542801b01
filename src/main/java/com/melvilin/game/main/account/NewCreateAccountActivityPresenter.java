/*
 * Hosts the add-account steps as fragments stacked in one container. Each showFragment call adds a
 * page plus a back stack entry named after its class. Back presses pop those entries until only
 * the first page is left, and the next back press finishes the activity. initViews reads the
 * navigation title and the limit-day text, and the ID step later reads that text through
 * stopSocketService.
 */
package com.melvilin.game.main.account;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.state.SessionCache;

public class NewCreateAccountActivityPresenter extends BaseToolbarActivityPresenter<NewCreateAccountView> {

    private static final String TAG = "NewCreateA";
    private Fragment currentFragment;
    /**
     * Never null after initViews, because a missing extra becomes an empty string.
     */
    private String from = "";
    private String limitDay;

    /**
     * Returns the limit-day text chosen in initViews. It is null when neither source gave
     * a value.
     */
    public String stopSocketService() {
        return limitDay;
    }

    @Override
    protected Class<NewCreateAccountView> getViewClass() {
        return NewCreateAccountView.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        from = getIntent().getStringExtra("from");
        from = (from == null ? "" : from);
        // A non-zero SessionCache.heartbeatCount takes precedence over the extra. A count of 3
        // gives "3" whatever the extra holds, while a count of 0 falls back to the extra, which
        // may be absent.
        if (SessionCache.heartbeatCount != 0) {
            limitDay = "" + SessionCache.heartbeatCount;
        } else {
            limitDay = getIntent().getStringExtra(AccountManagerActivityPresenter.LIMIT_DAY_EXTRA);
        }
        viewDelegate.setNavigationText(from);
    }

    public void showFragment(Fragment f, String fragmentName) {
        currentFragment = f;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Pages are added rather than replaced, so earlier pages stay under the new one. The
        // class's simple name is used both as the tag and as the back stack name.
        transaction.add(R.id.account_account_body_fl, f, f.getClass().getSimpleName());
        transaction.addToBackStack(f.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    public void handleBackPressed() {
        if (!popFragment()) {
            finish();
        }
    }

    // Pops the top back stack entry; returns false when only the first page is left.
    private boolean popFragment() {
        boolean isPop = false;
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount > 1) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(backStackCount - 1);
            getSupportFragmentManager().popBackStack(entry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Log.i(TAG, "handleBackPressed: " + entry.getName());
            // Two entries before the pop means one is left, so the title from the intent is shown
            // again.
            if (backStackCount == 2) {
                viewDelegate.setNavigationText(from);
            }
            isPop = true;
        }
        return isPop;
    }

    public void finishWithResult(){
        // RESULT_OK tells AccountManagerActivityPresenter to reload its account list.
        setResult(RESULT_OK);
        finish();
    }
}
