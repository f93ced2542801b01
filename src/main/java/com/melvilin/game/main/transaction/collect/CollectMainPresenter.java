/*
 * Supplies the layout and toolbar title for a collect main screen, running the base initWidget
 * before setting the title.
 */
package com.melvilin.game.main.transaction.collect;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

public class CollectMainPresenter extends ToolbarDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_main_presenter;
    }


    /**
     * 初始化控件
     */
    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.transaction_collect);
    }
}
