package com.melvilin.game.zzscratch;

import static org.junit.Assert.assertTrue;

import com.melvilin.game.StandIns;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiScratchTest {
    @Test
    public void serves() throws Exception {
        StandIns.start();
        HttpURLConnection c = (HttpURLConnection) new URL(StandIns.api.baseUrl() + "/msg/sendMobileCode.json").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("mobile=13700000000&type=register".getBytes("UTF-8"));
        InputStream in = c.getInputStream();
        String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        System.out.println("BODY " + body + " code=" + StandIns.api.smsCode("13700000000") + " now=" + System.currentTimeMillis());
        assertTrue(body.contains("\"code\":200"));
    }
}
