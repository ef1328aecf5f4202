package cn.calronia.gameapp.game46;

import android.app.Activity;
import android.os.Bundle;

import com.mirolia.ul.CommonBaseSdk;

/**
 * Stand-in for the game's own activity (the host program, not rebuilt here): the splash opens
 * it, and it makes itself the activity that ads attach to.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonBaseSdk.sActivity = this;
    }
}
