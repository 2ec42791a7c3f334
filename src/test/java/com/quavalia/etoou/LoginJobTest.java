package com.quavalia.etoou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.quavalia.etoou.activity.HomeActivity;
import com.quavalia.etoou.interf.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Test
    public void loginOpensHomeWithTheGuide() {
        HomeActivity home = TestSupport.loginToHome();
        assertNotNull(home);
        assertEquals(TestSupport.ACCOUNT, Application.currentGuide.getAccount());
    }
}
