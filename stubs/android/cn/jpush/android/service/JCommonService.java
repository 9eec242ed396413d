/*
 * Stand-in for the JPush Android client's JCommonService (not served). In the real client the
 * push connection lives behind this service; here there is no push service to connect to (its
 * broadcasts go straight to JPushMessageReceiver), so it binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
