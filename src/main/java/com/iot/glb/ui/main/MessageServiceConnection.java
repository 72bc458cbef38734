/*
 * Gives HomeActivity a ServiceConnection whose callbacks are all empty. The constructor takes the
 * activity but keeps no reference to it.
 */
package com.iot.glb.ui.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * HomeActivity's binding to MessageService. The binding only keeps the service alive (it loads
 * the unread counts when created); its binder carries nothing, so nothing is done on connect.
 */
class MessageServiceConnection implements ServiceConnection {

    MessageServiceConnection(HomeActivity activity) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
