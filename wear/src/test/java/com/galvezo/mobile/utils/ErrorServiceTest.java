/*
 * Checks crash reporting end to end: crash throws on a fresh thread, picks up the ErrorService
 * start that follows and runs the service with that intent. The tests then read what the simulated
 * phone received. The report's DataMap is decoded and its exception deserialized, to show the
 * bytes survive the trip.
 */
package com.galvezo.mobile.utils;

import static com.galvezo.mobile.WearLaunch.PHONE;
import static com.galvezo.mobile.WearLaunch.idle;
import static com.galvezo.mobile.WearLaunch.playPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.galvezo.stubs.wearable.WearPeer;
import com.google.android.gms.wearable.DataMap;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ErrorServiceTest {

    /** The watch app crashes on some thread; runs the ErrorService its crash handler started. */
    private static ErrorService crash() throws InterruptedException {
        // An uncaught exception on a separate thread ends only that thread; the app's crash
        // handler is what starts the service.
        Thread t = new Thread(() -> {
            throw new IllegalStateException("watch crashed");
        });
        t.start();
        // join makes sure the crash handler has run before the started service is looked up.
        t.join();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ErrorService.class.getName(), intent.getComponent().getClassName());
        // Flags 0 and start id 1; idle then lets the client connect and the node and send
        // callbacks run.
        ServiceController<ErrorService> service = Robolectric.buildService(ErrorService.class, intent).create().startCommand(0, 1);
        idle();
        return service.get();
    }

    @Test
    public void crashIsReportedToThePhone() throws Exception {
        playPhone();
        ErrorService service = crash();

        WearPeer.Message report = WearPeer.sentMessages().get(0);
        assertEquals("/galvezo/admin_error", report.path);
        assertEquals(PHONE, report.node);
        DataMap data = DataMap.fromByteArray(report.data);
        Throwable ex = (Throwable) new ObjectInputStream(new ByteArrayInputStream(data.getByteArray("exception"))).readObject();
        assertEquals("watch crashed", ex.getMessage());
        assertEquals(Build.MODEL, data.getString("model"));
        assertEquals(Build.FINGERPRINT, data.getString("fingerprint"));
        // The service stops itself once the single send has been answered.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void crashWithoutPhoneStopsQuietly() throws Exception {
        WearPeer.reset();
        ErrorService service = crash();
        assertTrue(WearPeer.sentMessages().isEmpty());
        // With no node the service takes the zero-node path and stops without sending.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
