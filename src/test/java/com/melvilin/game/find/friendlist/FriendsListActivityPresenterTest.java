/*
 * Robolectric tests of the friends list screen against the socket server held by StandIns.
 * Incoming friend requests collect in a badge-marked panel, where they are accepted or rejected.
 * The add dialog sends a request by name. The list filters by name and deletes a friend after a
 * confirmed long press. An unread message marks the friend's row and shows in the chat opened from
 * it. Other users are PeerClient connections recorded in peers, so tearDown closes them after the
 * screens; each asynchronous step is awaited by running the main looper until the screen or server
 * reaches the expected state.
 */
package com.melvilin.game.find.friendlist;

import static com.melvilin.game.find.ScreenTests.await;
import static com.melvilin.game.find.ScreenTests.closeScreens;
import static com.melvilin.game.find.ScreenTests.badgeOf;
import static com.melvilin.game.find.ScreenTests.friend;
import static com.melvilin.game.find.ScreenTests.logIn;
import static com.melvilin.game.find.ScreenTests.newName;
import static com.melvilin.game.find.ScreenTests.rowOf;
import static com.melvilin.game.find.ScreenTests.shown;
import static com.melvilin.game.find.ScreenTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melvilin.game.R;
import com.melvilin.game.find.ScreenTests;
import com.melvilin.game.StandIns;
import com.melvilin.game.find.friendlist.chat.ChatActivityPresenter;
import com.melvilin.game.socket.MessageType;
import com.melvilin.game.socket.PeerClient;
import com.melvilin.game.socket.RealSleepClock;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.socket.listener.SocketListener;
import com.melvilin.game.socket.model.request.PageQuery;
import com.melvilin.game.socket.model.request.PrivateMessage;
import com.melvilin.game.socket.model.request.TextMessage;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.socket.user.response.BuddyInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class FriendsListActivityPresenterTest {

    /**
     * Every peer connection a test opens, whether through peer() or friend(), so that tearDown can
     * close each one after the screens have ended.
     */
    private final List<PeerClient> peers = new ArrayList<>();

    @After
    public void tearDown() {
        closeScreens();
        for (PeerClient peer : peers) {
            peer.close();
        }
    }

    /**
     * Connects a new user to the socket server's port and logs it in; the peer joins peers before
     * login, so it is still closed if login throws.
     */
    private PeerClient peer(String name) throws InterruptedException {
        PeerClient peer = new PeerClient(StandIns.socket.port());
        peers.add(peer);
        peer.login(name);
        return peer;
    }

    private static FriendsListActivityPresenter open() {
        return ScreenTests.open(FriendsListActivityPresenter.class, null);
    }

    /**
     * Sends a friend request from a peer as a TextMessage whose target uid is the user to
     * befriend, the same request friend() in ScreenTests sends.
     */
    private static void apply(PeerClient from, long to) {
        TextMessage apply = new TextMessage();
        apply.setTargetUid(to);
        from.send(apply);
    }

    @Test
    public void acceptedRequestMakesTheSenderAFriendShownWithItsPresence() throws Exception {
        long amy = logIn(newName("amy"));
        FriendsListActivityPresenter screen = open();
        String benName = newName("ben");
        PeerClient ben = peer(benName);
        final View requests = screen.findViewById(R.id.friend_addbuddy_tv);
        apply(ben, amy);
        // Until the requests entry is clicked, the request shows only as the badge beside that
        // entry.
        await(() -> badgeOf(requests).getVisibility() == View.VISIBLE);

        // shown measures and lays out the whole window at 1080 by 1920 before the click, so the
        // views have sizes when the panel opens.
        shown(screen.getWindow().getDecorView());
        requests.performClick();
        final ListView panel = screen.findViewById(R.id.friend_add_lv);
        // The panel is a ListView, which creates its rows only during layout, so each poll lays
        // the window out again and waits for exactly one row with ben's name.
        await(() -> shown(screen.getWindow().getDecorView()).contains(benName) && panel.getChildCount() == 1);
        // The assent button on the single row accepts ben's request.
        panel.getChildAt(0).findViewById(R.id.friend_add_assent).performClick();

        final View list = screen.findViewById(R.id.friends_list_recyclerview);
        // Both the server's friendship and the row are awaited. texts joins each visible text with
        // a bar, so ben's name must be followed directly by the status 空闲.
        await(() -> StandIns.socket.areFriends(amy, ben.uid) && shown(list).contains(benName + "|空闲|"));
        // Closing ben's own connection must change the status in his row to 离线 while the screen
        // stays open.
        ben.close();
        await(() -> shown(list).contains(benName + "|离线|"));
    }

    @Test
    public void rejectedRequestsLeaveThePanelAndMakeNoFriends() throws Exception {
        long amy = logIn(newName("amy"));
        final FriendsListActivityPresenter screen = open();
        String benName = newName("ben");
        PeerClient ben = peer(benName);
        String catName = newName("cat");
        PeerClient cat = peer(catName);
        String danName = newName("dan");
        PeerClient dan = peer(danName);
        final View requests = screen.findViewById(R.id.friend_addbuddy_tv);
        final ListView panel = screen.findViewById(R.id.friend_add_lv);
        // Counts each BuddyApplyNotice pushed to the app's socket, apart from the screen, so the
        // test knows a request has arrived before checking the badge.
        final AtomicInteger notices = new AtomicInteger();
        SocketListener counter = response -> {
            if (response.getData() instanceof BuddyApplyNotice) {
                notices.incrementAndGet();
            }
        };
        SocketClient.getInstance().getPushHandler().addListener(counter);
        apply(ben, amy);
        await(() -> notices.get() == 1 && badgeOf(requests).getVisibility() == View.VISIBLE);
        requests.performClick();
        await(() -> shown(screen.getWindow().getDecorView()).contains(benName) && panel.getChildCount() == 1);
        // rowOf finds ben's row by name, and its negative button rejects that one request.
        rowOf(panel, benName).findViewById(R.id.friend_add_negative).performClick();
        // Rejecting the only request hides the whole panel container.
        await(() -> screen.findViewById(R.id.friend_add_ll).getVisibility() == View.GONE);

        // a later request replaces the one still pending in the panel
        apply(cat, amy);
        // Waiting for cat's notice before dan applies fixes the order in which the two requests
        // arrive, so dan's is the later one.
        await(() -> notices.get() == 2);
        apply(dan, amy);
        await(() -> notices.get() == 3 && badgeOf(requests).getVisibility() == View.VISIBLE);
        SocketClient.getInstance().getPushHandler().removeListener(counter);
        requests.performClick();
        // The window is laid out again on every poll so the ListView rebuilds its rows; only dan's
        // request, the later one, may be listed.
        await(() -> {
            shown(screen.getWindow().getDecorView());
            return panel.getChildCount() == 1 && texts(panel).contains(danName + "|");
        });
        assertFalse(texts(panel).contains(catName));

        // Rejecting all pending requests at once must hide the badge.
        screen.findViewById(R.id.friend_add_negative_all_btn).performClick();
        await(() -> badgeOf(requests).getVisibility() != View.VISIBLE);
        // the rejection is answered, to this screen, before a later request is
        AtomicBoolean answered = new AtomicBoolean();
        // The PageQuery serves only as a marker: its answer comes after the rejection's, so the
        // friendship checks below see the server's final state.
        SocketClient.getInstance().request(new PageQuery(), (result, response) -> answered.set(true));
        await(answered::get);
        // None of the three has become amy's friend: ben was rejected singly, cat was replaced by
        // dan, and dan was rejected in bulk.
        assertFalse(StandIns.socket.areFriends(amy, ben.uid));
        assertFalse(StandIns.socket.areFriends(amy, cat.uid));
        assertFalse(StandIns.socket.areFriends(amy, dan.uid));
    }

    @Test
    public void foundUserGetsTheFriendRequestAndAnUnknownNameIsReported() throws Exception {
        long amy = logIn(newName("amy"));
        FriendsListActivityPresenter screen = open();
        String benName = newName("ben");
        PeerClient ben = peer(benName);

        // The add icon opens a dialog, which ShadowDialog.getLatestDialog returns as the most
        // recently shown one.
        screen.findViewById(R.id.friend_add_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.friend_add_dialog_ed)).setText(benName);
        dialog.findViewById(R.id.friend_add_dialo_add_tv).performClick();
        final View result = dialog.findViewById(R.id.friend_add_dialo_add_resulet_tv);
        String sent = screen.getString(R.string.dialog_find_friend_add_request_success);
        // The result view must show the success string and nothing else once the server has taken
        // the request.
        await(() -> texts(result).equals(sent + "|"));
        // ben.await blocks until the NOTIFY_HANDLE_BUDDY push reaches ben's own connection; its
        // sender id proves the request came from amy.
        BuddyApplyNotice notice = (BuddyApplyNotice) ben.await(MessageType.NOTIFY_HANDLE_BUDDY).getData();
        assertEquals(amy, notice.getSenderId());

        ((EditText) dialog.findViewById(R.id.friend_add_dialog_ed)).setText(newName("nobody"));
        // Adding again, now with a name never registered, must put the not-found string in the
        // same result view.
        dialog.findViewById(R.id.friend_add_dialo_add_tv).performClick();
        String missing = screen.getString(R.string.dialog_find_friend_add_username_no_exit);
        await(() -> texts(result).equals(missing + "|"));

        // a name of full length can be typed over
        EditText name = dialog.findViewById(R.id.friend_add_dialog_ed);
        // All sixteen characters are replaced by three, so afterwards the field holds exactly the
        // three new ones.
        name.setText("abcdefghijklmnop");
        name.getText().replace(0, 16, "xyz");
        assertEquals("xyz", name.getText().toString());
    }

    @Test
    public void friendsAreFilteredByNameAndAConfirmedDeleteEndsTheFriendship() throws Exception {
        long amy = logIn(newName("amy"));
        String benName = newName("ben");
        String catName = newName("cat");
        // friend returns each peer already amy's friend on the server, and each is added to peers
        // for tearDown. The second cat name also contains "cat", so the filter must keep two rows.
        PeerClient ben = friend(benName, amy);
        peers.add(ben);
        peers.add(friend(catName, amy));
        String cat2Name = newName("cat");
        peers.add(friend(cat2Name, amy));
        FriendsListActivityPresenter screen = open();
        final View list = screen.findViewById(R.id.friends_list_recyclerview);
        // The list fills from the server after the screen opens, so it is awaited before any
        // filtering.
        await(() -> shown(list).contains(benName) && shown(list).contains(catName));

        ((EditText) screen.findViewById(R.id.friend_list_search_et)).setText("cat");
        // The rows change right after setText, with no looper pass, so the filter applies on the
        // same thread.
        assertTrue(shown(list).contains(catName) && shown(list).contains(cat2Name));
        assertFalse(shown(list).contains(benName));
        ((EditText) screen.findViewById(R.id.friend_list_search_et)).setText("");
        // Clearing the filter text brings every friend back.
        assertTrue(shown(list).contains(benName));

        // A long press on ben's row opens a confirm dialog whose second button confirms the
        // delete.
        rowOf(list, benName).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_second_btn).performClick();
        // Both the server friendship and ben's row must go, while cat's row stays, so only the
        // pressed friend was deleted.
        await(() -> !StandIns.socket.areFriends(amy, ben.uid) && !shown(list).contains(benName));
        assertTrue(shown(list).contains(catName));
    }

    @Test
    public void unreadMessageIsMarkedStoredAndShownInTheChatTheFriendOpens() throws Exception {
        long amy = logIn(newName("amy"));
        String benName = newName("ben");
        PeerClient ben = friend(benName, amy);
        peers.add(ben);
        FriendsListActivityPresenter screen = open();
        final View list = screen.findViewById(R.id.friends_list_recyclerview);
        await(() -> shown(list).contains(benName));

        PrivateMessage message = new PrivateMessage();
        message.setToUid(amy);
        message.setText("在吗");
        ben.send(message);
        // The unread mark is the badge beside the status view inside ben's row; the row is looked
        // up again on each poll rather than held.
        await(() -> badgeOf(rowOf(list, benName).findViewById(R.id.friends_list_item_status)).getVisibility()
                == View.VISIBLE);

        rowOf(list, benName).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivityPresenter.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the friend as a BuddyInfo serialized under the "chat_bean"
        // extra.
        assertEquals(ben.uid, ((BuddyInfo) chat.getSerializableExtra("chat_bean")).getUid());
        // Robolectric only records started activities, so the captured intent is used to open the
        // chat screen by hand.
        ChatActivityPresenter chatScreen = ScreenTests.open(ChatActivityPresenter.class, chat);
        final View history = chatScreen.findViewById(R.id.chat_rv);
        // The message arrived before the chat existed, yet it must appear in the chat's history.
        await(() -> shown(history).contains("在吗|"));
    }
}
