/*
 * Stand-in for the Firebase Instance ID service (no registry serves it): when the service starts
 * it binds FirebaseInstanceId to the application and calls onTokenRefresh() once the token is new.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        if (FirebaseInstanceId.getInstance().attach(this)) {
            onTokenRefresh();
        }
    }

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
