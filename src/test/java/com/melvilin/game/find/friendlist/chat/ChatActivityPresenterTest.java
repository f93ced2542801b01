/*
 * Robolectric test of the chat screen opened from a friend's row. A typed text is shown in the
 * history and reaches the friend's own connection as a message from the app user. The friend's
 * answer then joins the history without the sent text leaving it. tearDown ends the screens and
 * closes the friend's connection.
 */
package com.melvilin.game.find.friendlist.chat;

import static com.melvilin.game.find.ScreenTests.await;
import static com.melvilin.game.find.ScreenTests.closeScreens;
import static com.melvilin.game.find.ScreenTests.open;
import static com.melvilin.game.find.ScreenTests.friend;
import static com.melvilin.game.find.ScreenTests.logIn;
import static com.melvilin.game.find.ScreenTests.newName;
import static com.melvilin.game.find.ScreenTests.rowOf;
import static com.melvilin.game.find.ScreenTests.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melvilin.game.R;
import com.melvilin.game.find.friendlist.FriendsListActivityPresenter;
import com.melvilin.game.socket.Message2;
import com.melvilin.game.socket.MessageType;
import com.melvilin.game.socket.PeerClient;
import com.melvilin.game.socket.RealSleepClock;
import com.melvilin.game.socket.model.request.PrivateMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class ChatActivityPresenterTest {

    /**
     * The friend's connection is kept in a field so tearDown can close it; it stays null if the
     * test fails before friend returns.
     */
    private PeerClient ben;

    @After
    public void tearDown() {
        closeScreens();
        if (ben != null) {
            ben.close();
        }
    }

    @Test
    public void sentTextReachesTheFriendAndTheFriendsAnswerShowsAsItComes() throws Exception {
        long amy = logIn(newName("amy"));
        String benName = newName("ben");
        ben = friend(benName, amy);
        FriendsListActivityPresenter friends =
                open(FriendsListActivityPresenter.class, null);
        final View list = friends.findViewById(R.id.friends_list_recyclerview);
        await(() -> shown(list).contains(benName));
        rowOf(list, benName).performClick();
        // The chat is opened with the intent the friends screen recorded, so it carries the same
        // extras as a real tap on the row.
        Intent intent = shadowOf(friends).getNextStartedActivity();
        ChatActivityPresenter chat = open(ChatActivityPresenter.class, intent);
        final View history = chat.findViewById(R.id.chat_rv);

        ((EditText) chat.findViewById(R.id.mess_et)).setText("今晚开黑");
        chat.findViewById(R.id.send_message_tv).performClick();
        await(() -> shown(history).contains("今晚开黑|"));
        // ben.await blocks until the NOTIFY_MESSAGE push reaches ben's connection; its sender must
        // be amy's id and its text exactly what was typed.
        Message2 received = (Message2) ben.await(MessageType.NOTIFY_MESSAGE).getData();
        assertEquals(amy, received.getFrom());
        assertEquals("今晚开黑", received.getText());

        PrivateMessage answer = new PrivateMessage();
        answer.setToUid(amy);
        answer.setText("好的");
        ben.send(answer);
        // Both texts are checked together, so an answer that replaced the sent text in the history
        // would fail.
        await(() -> shown(history).contains("今晚开黑|") && shown(history).contains("好的|"));
    }
}
