package com.dalrevel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.AppSettings;

import host.Device;
import host.Start;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;

public class CustomerApplicationTest extends AppTestCase {

    /** Set on the server before the Application starts (and reads the configuration). */
    @BeforeClass
    public static void hideWalletOnServer() throws Exception {
        Device.call("POST", "/control/config", "{\"key\":\"walletVisibility\",\"value\":false}");
    }

    @AfterClass
    public static void restoreWallet() throws Exception {
        Device.call("POST", "/control/config", "{\"key\":\"walletVisibility\",\"value\":true}");
    }

    @Test
    public void configurationFromTheServerReachesAppSettingsAtStart() {
        AppSettings settings = KoinJavaComponent.get(AppSettings.class);
        // Lets pending work run first, so the configuration reply has been applied before the
        // checks.
        device.settle();
        // False only because hideWalletOnServer turned it off on the server.
        assertFalse(settings.isWalletVisibility());
        assertTrue(settings.isCheckoutAvailability());          // default false, on at the server
        assertFalse(settings.getPreOrderPeaks().isEmpty());     // from the remote config
    }

    @Test
    public void startCommandPrintsTheSplashThenSignIn() throws Exception {
        // The real streams are kept so the finally block restores them; otherwise later tests
        // would read the spent script and print into this buffer.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The splash moves on once its replies have come, which may be after the launch has settled.
        System.setIn(new ByteArrayInputStream("wait 3\nquit\n".getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            new Start().run();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        // indexOf gives -1 when a heading is missing, so requiring splash >= 0 and signIn > splash
        // proves both screens printed, splash first.
        int splash = text.indexOf("== SplashActivity"), signIn = text.indexOf("== SignInActivity");
        assertTrue(text, splash >= 0 && signIn > splash);
        assertTrue(text, text.contains("#tvSignIn \"Sign in\""));
    }
}
