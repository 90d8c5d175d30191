/*
 * Checks where SplashActivity sends the user: to the code login when no one is logged in, to
 * MainActivity for one seeded mobile and to the no-purview screen for another. Each case builds a
 * fresh splash after its own loggedIn call and lets next check the activity it started.
 */
package com.velrenia.sixmiaotutor;

import static org.junit.Assert.assertTrue;

import com.velrenia.sixmiaotutor.ui.activity.LoginByCodeActivity;
import com.velrenia.sixmiaotutor.ui.activity.LoginNoPurviewActivity;
import com.velrenia.sixmiaotutor.ui.activity.MainActivity;
import com.velrenia.sixmiaotutor.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void loggedOutOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginByCodeActivity.class);
        // A finishing splash is dropped from the back stack, so Back cannot return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInOpensMainAndANonTutorTheNoPurviewScreen() {
        loggedIn("13800000001");
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        loggedIn("13800000003");
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginNoPurviewActivity.class);
    }
}
