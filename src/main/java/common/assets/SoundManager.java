/*
 * Keeps one shared player for the game's four short sounds and its looping background music. Short
 * sounds go through a SoundPool and are played only while the sound flag is clear. The music uses
 * a MediaPlayer that is built on its first start and is then paused and resumed rather than
 * rebuilt.
 */
package common.assets;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;

import common.utils.Logger;

import java.io.IOException;

/**
 * Plays the game's short sounds and its background music from assets. The muted states start from
 * the stored isMutedSound and isMutedMusic flags; the settings screen stores them and calls the
 * mute and unmute methods.
 */
public final class SoundManager {
    private static SoundManager instance = null;

    private final Context context;
    private final SoundPool soundPool;
    private final int clickSound;
    private final int buttonSound;
    private final int popupSound;
    private final int swooshSound;
    private MediaPlayer music;
    private boolean soundMuted;

    public static synchronized SoundManager getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the shared instance holds no activity that may
            // later close.
            instance = new SoundManager(context.getApplicationContext());
        }
        return instance;
    }

    private SoundManager(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        soundMuted = prefs.getBoolean("isMutedSound", false);
        // At most four short sounds play at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
        clickSound = load("sounds/click.wav");
        buttonSound = load("sounds/button.wav");
        popupSound = load("sounds/popup.wav");
        swooshSound = load("sounds/swoosh.wav");
        if (!prefs.getBoolean("isMutedMusic", false)) {
            startMusic();
        }
    }

    private int load(String assetPath) {
        try (AssetFileDescriptor file = context.getAssets().openFd(assetPath)) {
            return soundPool.load(file, 1);
        } catch (IOException e) {
            Logger.log("sound", "Cannot load " + assetPath + ": " + e);
            // A failed load yields 0, which play later passes to the pool as an id that names no
            // loaded sound.
            return 0;
        }
    }

    private void play(int sound) {
        if (!soundMuted) {
            // Plays at full left and right volume, priority 1, with no loop and at normal rate.
            soundPool.play(sound, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }

    private void startMusic() {
        if (music == null) {
            // Prepares synchronously, so the music is ready to start on the next line.
            try (AssetFileDescriptor file = context.getAssets().openFd("sounds/music.wav")) {
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                player.setLooping(true);
                player.prepare();
                music = player;
            } catch (IOException | RuntimeException e) {
                Logger.log("sound", "Cannot play music: " + e);
                // The music field stays null, so the next unmute tries to build the player again.
                return;
            }
        }
        music.start();
    }

    public void playClickSound() {
        play(clickSound);
    }

    public void playButtonSound() {
        play(buttonSound);
    }

    public void playPopupSound() {
        play(popupSound);
    }

    public void playSwoosh() {
        play(swooshSound);
    }

    public void muteSound() {
        soundMuted = true;
    }

    public void unmuteSound() {
        soundMuted = false;
    }

    public void muteMusic() {
        if (music != null && music.isPlaying()) {
            // Pausing keeps the playback position, so a later unmuteMusic resumes from there.
            music.pause();
        }
    }

    public void unmuteMusic() {
        startMusic();
    }
}
