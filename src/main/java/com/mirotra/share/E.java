/*
 * Empty subclasses of the launch activity, share activity and share intent service, each giving a
 * separate class that can be enabled on its own, as DisableMeToHideIcon does with S.
 */
package com.mirotra.share;

import com.mirotra.share.launch.LaunchActivity;
import com.mirotra.share.launch.ShareActivity;
import com.mirotra.share.launch.ShareIntentService;

public class E {

    public static class S extends LaunchActivity {
    }

    public static class W extends ShareActivity {
    }

    public static class G extends ShareIntentService {
    }
}
