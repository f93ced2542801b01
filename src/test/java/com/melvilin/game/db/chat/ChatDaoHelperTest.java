package com.melvilin.game.db.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.greenrobot.greendao.query.WhereCondition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatDaoHelperTest {

    private static ChatBen message(long buddyUid, long ts, String text, int status) {
        ChatBen ben = new ChatBen();
        ben.setId(null);
        ben.setFromUid(buddyUid);
        ben.setToUid(7L);
        ben.setTs(ts);
        ben.setMessage(text);
        ben.setStatus(status);
        ben.setUserIconId(3);
        ben.setMsgType(2);
        return ben;
    }

    @Test
    public void keepsEachFriendsConversationAndClearsItOnLogout() {
        DaoSession session = ChatDaoHelper.getInstance().getDaoSession(RuntimeEnvironment.getApplication());
        session.insert(message(101L, 1000L, "你好", 1));
        session.insert(message(202L, 2000L, "别的好友", 1));
        ChatBen own = message(101L, 3000L, "在吗", 0);
        session.insert(own);
        assertNotNull(own.getId());

        // The history query of the chat screen: one condition on the buddy uid.
        session.clear();
        List<ChatBen> history = session.queryBuilder(ChatBen.class)
                .where(new WhereCondition.StringCondition("FROM_UID=" + 101L)).list();
        assertEquals(2, history.size());
        assertEquals("你好", history.get(0).getMessage());
        assertEquals(1, history.get(0).getStatus());
        assertEquals(1000L, history.get(0).getTs());
        assertEquals("在吗", history.get(1).getMessage());
        assertEquals(0, history.get(1).getStatus());
        assertEquals(7L, history.get(1).getToUid());
        assertEquals(3, history.get(1).getUserIconId());
        assertEquals(2, history.get(1).getMsgType());

        session.deleteAll(ChatBen.class);
        assertTrue(session.loadAll(ChatBen.class).isEmpty());
    }
}
