// Stand-in for the ZS channel SDK, which no registry serves: the Application base the game extends.
package com.zsyx.zssuper.protocol.sdk;

import android.app.Application;

public class ZSGameApplication extends Application {
}
