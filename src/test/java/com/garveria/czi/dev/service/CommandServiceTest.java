/*
 * Checks the command service on its own. It creates a user, an access token and a device on
 * StandIn, builds the service directly and replaces three listeners with lambdas that push
 * labelled strings into one queue. Frames the device sends are then read in arrival order, each
 * with a 5 s poll. DeviceHomeRig.link opens the device's session; frames built with CommandEncoder
 * must both reach the listeners and update the device kept in DeviceRelay. The last part sets
 * liveTalking and checks that the start and stop frames start the recorder and clear the flag.
 */
package com.garveria.czi.dev.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.audio.AudioRecorder;
import app.command.CommandEncoder;
import app.localmusic.upload.DeviceHomeRig;
import socket.AuthSession;
import standin.AccountRoutes;
import standin.DeviceRelay;
import standin.DeviceRoutes;
import standin.StandIn;

/** The command service: the device's frames reach PacketDispatcher's listeners; its 0x29 F2 starts the mic. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommandServiceTest {
    @Test
    public void framesReachTheListenersAndTheMicStarts() throws Exception {
        StandIn.start();
        AccountRoutes.addUser("13800000011", "pass1234");
        String token = AccountRoutes.issueAccessToken("13800000011");
        DeviceRoutes.make("MP1200000011", 0, 20);

        V2CommandHandlerService service = Robolectric.setupService(V2CommandHandlerService.class);
        service.onBind(new Intent());
        // poll returns null on timeout, so a missing frame fails the assertEquals instead of
        // blocking the test.
        BlockingQueue<Object> got = new LinkedBlockingQueue<>();
        // Each lambda returns null only to satisfy the listener's return type; the labels tell the
        // three frame kinds apart in the shared queue.
        service.cmd03ValueListener = v -> { got.add("bind " + v); return null; };
        service.cmd53Listener = v -> { got.add("volume " + v); return null; };
        service.cmd63Listener = v -> { got.add("light " + v); return null; };

        AuthSession session = DeviceHomeRig.link(token, "MP1200000011");
        // Linking must first produce a bind frame carrying 0.
        assertEquals("bind 0", got.poll(5, TimeUnit.SECONDS));

        // 0x53 with bytes 0 and 42 must arrive as "volume 42" and also set the relay device's
        // volume to 42.
        session.send(CommandEncoder.encode((byte) 0x53, (byte) 0, (byte) 42));
        assertEquals("volume 42", got.poll(5, TimeUnit.SECONDS));
        assertEquals(42, DeviceRelay.device("MP1200000011").volume);
        // 0x63 with 0xA0 and 2 must arrive as "light 2".
        session.send(CommandEncoder.encode((byte) 0x63, (byte) 0xA0, (byte) 2));
        assertEquals("light 2", got.poll(5, TimeUnit.SECONDS));

        // Live broadcast: while the screen allows it, the device's 29 F2 00 starts the recorder, F3 stops it.
        service.liveTalking = true;
        session.send(CommandEncoder.START);
        // getValue yields the recorder the service uses, whose listener is set once recording
        // starts.
        AudioRecorder recorder = service.recorder.getValue();
        // The listener is set on another thread, so a deadline loop gives it up to 5 s before the
        // assertion.
        long end = System.currentTimeMillis() + 5000;
        while (recorder.listener == null && System.currentTimeMillis() < end) Thread.sleep(20);
        assertNotNull(recorder.listener);
        assertTrue(DeviceRelay.device("MP1200000011").talking);
        session.send(CommandEncoder.STOP);
        end = System.currentTimeMillis() + 5000;
        while (service.liveTalking && System.currentTimeMillis() < end) Thread.sleep(20);
        assertEquals(false, service.liveTalking);
    }
}
