/*
 * Robolectric tests of the Find tab on the main screen. For a user with no saved preferences, the
 * friends entry starts the login screen. For a logged-in user, the entry carries a badge while a
 * friend's message is unread, and clicking it opens the friends list. Each test drives the real
 * activity through the ScreenTests helpers and polls with await. tearDown ends the opened screens
 * and the peer connection so nothing carries over into the next test.
 */
package com.melvilin.game.find;

import static com.melvilin.game.find.ScreenTests.await;
import static com.melvilin.game.find.ScreenTests.closeScreens;
import static com.melvilin.game.find.ScreenTests.open;
import static com.melvilin.game.find.ScreenTests.badgeOf;
import static com.melvilin.game.find.ScreenTests.friend;
import static com.melvilin.game.find.ScreenTests.logIn;
import static com.melvilin.game.find.ScreenTests.newName;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.find.friendlist.FriendsListActivityPresenter;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.main.MainActivityPresenter;
import com.melvilin.game.socket.Message2;
import com.melvilin.game.socket.PeerClient;
import com.melvilin.game.socket.RealSleepClock;
import com.melvilin.game.socket.model.request.PrivateMessage;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.UserPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class FindFragmentPresenterTest {

    /**
     * The second user's own socket connection, set only by the second test, which is why tearDown
     * checks it for null before closing it.
     */
    private PeerClient ben;

    @After
    public void tearDown() {
        // Screens are ended last-opened first, so none of them keeps listening to the app's socket
        // in the next test.
        closeScreens();
        if (ben != null) {
            ben.close();
        }
    }

    @Test
    public void aGuestsFriendsEntryOpensTheLoginScreen() {
        // Clearing the saved preferences leaves no token or user id, so the main screen starts as
        // it would for a guest.
        UserPrefs.clear();
        MainActivityPresenter main = open(MainActivityPresenter.class, null);
        main.findViewById(R.id.main_find_tab_rb).performClick();
        // The Find tab's content appears only after the click has been handled on the main looper,
        // so the test polls until the friends entry exists instead of looking it up at once.
        await(() -> main.findViewById(R.id.find_friends_tv) != null);
        main.findViewById(R.id.find_friends_tv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivityPersenter.class.getName(), intent.getComponent().getClassName());
        // The login screen is told where it was opened from through the "from" extra, which must
        // equal the Find title string.
        assertEquals(main.getString(R.string.find_title), intent.getStringExtra("from"));
    }

    @Test
    public void friendsMessageMarksTheFindTabWhoseFriendsEntryOpensTheList() throws Exception {
        // logIn registers amy, logs her in through the real login screen and returns her id.
        // friend then connects ben separately and has amy accept his request, so both are friends
        // on the socket server before the main screen opens.
        long amy = logIn(newName("amy"));
        ben = friend(newName("ben"), amy);
        MainActivityPresenter main = open(MainActivityPresenter.class, null);

        PrivateMessage message = new PrivateMessage();
        message.setToUid(amy);
        message.setText("来一局");
        ben.send(message);
        // Ben's message arrives on another thread, so the looper runs until an entry from ben
        // shows up in SessionCache.socketMessages; only after that does the badge check mean
        // anything.
        await(() -> {
            for (Message2 unread : SessionCache.socketMessages) {
                if (unread.getFrom() == ben.uid) {
                    return true;
                }
            }
            return false;
        });

        main.findViewById(R.id.main_find_tab_rb).performClick();
        await(() -> main.findViewById(R.id.find_friends_tv) != null);
        View friends = main.findViewById(R.id.find_friends_tv);
        // badgeOf returns the BadgeView sibling of the friends entry; it is visible because ben's
        // message is still unread.
        assertEquals(View.VISIBLE, badgeOf(friends).getVisibility());

        friends.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FriendsListActivityPresenter.class.getName(), intent.getComponent().getClassName());
        // The badge must be gone right after the click, with no further looper pass in between.
        assertEquals(View.GONE, badgeOf(friends).getVisibility());
    }
}
