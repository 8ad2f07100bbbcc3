// Stand-in for the 360 game SDK's screen (not the real SDK): a plain Activity that Matrix starts.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
