/*
 * Checks through Robolectric that the packaged resources and manifest fit together. It tests that
 * the generated ids resolve to matching names, that every layout inflates and the video ad layout
 * shows its texts, and that the launcher opens the player activity with its title, theme and Play
 * services version. Each test reads the shared application context, so it needs nothing from the
 * others and no order.
 */
package com.pritafen.invisible.superhero.women.flash.speed.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.*;
import android.widget.*;
import com.unity3d.player.UnityPlayerActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HeroAppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws Exception {
        // Both R classes are checked against the app's own package name, so the second class's ids
        // must also resolve under that package; app_name, for example, must resolve to
        // "<package>:string/app_name".
        for (Class<?> r : new Class<?>[] {R.class, com.pritafen.invisible.superhero.women.flash.speed.hero.resources.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                            context.getResources().getResourceName(field.getInt(null)));
                }
            }
        }
    }

    @Test
    public void adViewsInflateWithTheirTexts() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every layout is inflated and dropped, so any layout that fails to inflate fails this
        // test.
        for (Field field : R.layout.class.getFields()) {
            inflater.inflate(field.getInt(null), null);
        }
        View play = inflater.inflate(R.layout.unityads_view_video_play, null);
        assertTrue(play.findViewById(R.id.unityAdsVideoView) instanceof VideoView);
        assertTrue(play.findViewById(R.id.unityAdsAudioToggleView) instanceof ViewGroup);
        assertEquals("Skip video", text(play, R.id.unityAdsVideoSkipText));
        assertEquals("Buffering...", text(play, R.id.unityAdsVideoBufferingText));
        View countDown = play.findViewById(R.id.unityAdsVideoCountDown);
        // The three parts are joined with no separator, so any spaces must sit inside the strings
        // themselves.
        assertEquals("This video ends in 30 seconds.", text(countDown, R.id.unityAdsVideoTimeLeftPrefix)
                + text(countDown, R.id.unityAdsVideoTimeLeftText) + text(countDown, R.id.unityAdsVideoTimeLeftSuffix));
    }

    /**
     * A view that is missing or is not a TextView makes this throw, which fails the calling test.
     */
    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherStartsThePlayerActivity() throws Exception {
        PackageManager pm = context.getPackageManager();
        // A null launch intent, meaning no launcher activity, fails the test at the next line.
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version),
                pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getInt("com.google.android.gms.version"));
    }
}
