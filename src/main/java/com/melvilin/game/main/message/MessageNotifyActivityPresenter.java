/*
 * Drives the message list screen and registers itself as the view's refresh callback. It answers
 * the first load, each pull-to-refresh and each load-more with a freshly built list. A refresh
 * replaces the shown messages, while the first load and load-more append to them.
 */
package com.melvilin.game.main.message;

import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.http.model.MessageNotifyRespBean;

import java.util.ArrayList;
import java.util.List;

public class MessageNotifyActivityPresenter extends BaseToolbarActivityPresenter<MessageNotifyView>
        implements ListRefreshListener {

    @Override
    protected Class<MessageNotifyView> getViewClass() {
        return MessageNotifyView.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Without this callback, MessageRefreshListener skips the presenter and only runs its
        // delayed completion step.
        this.viewDelegate.setCallback(this);
        viewDelegate.setMessages(stopSocketService(), false);
    }

    @Override
    public void onLoadMore() {
        viewDelegate.setMessages(stopSocketService(), false);
    }

    @Override
    public void onRefresh() {
        viewDelegate.setMessages(stopSocketService(), true);
    }

    public List<MessageNotifyRespBean> stopSocketService() {
        // Each call returns a new list of 15 entries, five rounds of the same three fixed
        // messages. So setMessages never sees it as empty.
        List<MessageNotifyRespBean> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            MessageNotifyRespBean bean = new MessageNotifyRespBean("习近平致中国医学科学院成立60周年的贺信", "蓝色海豚", "9-23 12:03");
            MessageNotifyRespBean bean1 = new MessageNotifyRespBean("教育部：明年将实施本科人才培养质量国家标准", "午后咖啡", "9-23 12:03");
            MessageNotifyRespBean bean2 = new MessageNotifyRespBean("已有中国货船前往搜救郭川 团队计划空投救生品", "北方雪松", "9-23 12:03");
            data.add(bean);
            data.add(bean1);
            data.add(bean2);
        }
        return data;
    }
}
