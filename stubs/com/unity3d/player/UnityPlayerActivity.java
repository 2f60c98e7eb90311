// Stand-in for the Unity engine's player activity, which is not rebuilt here: it adds nothing to Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
