/*
 * Plays a bundled WAV from the mod's resources on its own daemon thread, repeating it back to
 * back. Each playthrough opens a Clip at maximum gain and blocks on a latch until the clip stops
 * or closes, so repeats never overlap. Failures are logged per playthrough and the loop goes on.
 */
package com.lanvonix.landlord.client;

import com.lanvonix.landlord.LandlordMod;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;

public final class WavSoundPlayer {
    private WavSoundPlayer() {
    }

    public static void play(String name, int repeats) {
        Thread thread = new Thread(() -> {
            // Zero or negative repeat counts still play once.
            int safeRepeats = Math.max(1, repeats);
            for (int i = 0; i < safeRepeats; i++) {
                playOnce(name);
            }
        }, "landlord-wav-" + name);
        // Daemon, so a long or stuck playback doesn't keep the JVM alive at exit.
        thread.setDaemon(true);
        thread.start();
    }

    private static void playOnce(String name) {
        String path = "/assets/landlord/sounds_wav/" + name + ".wav";
        try (InputStream stream = WavSoundPlayer.class.getResourceAsStream(path)) {
            if (stream == null) {
                LandlordMod.LOGGER.warn("Missing WAV sound {}", path);
                return;
            }
            try (AudioInputStream audioStream = AudioSystem.getAudioInputStream(new BufferedInputStream(stream))) {
                Clip clip = AudioSystem.getClip();
                clip.open(audioStream);
                // The listener counts this down on STOP or CLOSE; the await below then blocks this
                // thread until playback ends before the clip is closed.
                CountDownLatch finished = new CountDownLatch(1);
                clip.addLineListener(event -> {
                    if (event.getType() == LineEvent.Type.STOP || event.getType() == LineEvent.Type.CLOSE) {
                        finished.countDown();
                    }
                });
                if (clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
                    FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
                    // Sets the gain to the control's maximum where the line supports it.
                    gain.setValue(gain.getMaximum());
                }
                LandlordMod.LOGGER.info("Playing WAV sound {} repeats {}", name, 1);
                clip.start();
                finished.await();
                clip.close();
            }
        } catch (Exception exception) {
            // A missing decoder, busy device or interrupted wait skips only this playthrough.
            LandlordMod.LOGGER.warn("Could not play WAV sound {}", name, exception);
        }
    }
}
