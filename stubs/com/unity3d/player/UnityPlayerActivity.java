// Stand-in for the Unity engine's player activity (a host, not rebuilt): a plain Activity to launch.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body, so onCreate builds no Unity player view, unlike the Unity engine's activity.
 */
public class UnityPlayerActivity extends Activity {
}
