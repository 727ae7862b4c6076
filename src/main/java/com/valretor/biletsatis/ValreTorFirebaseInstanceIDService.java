/*
 * Firebase instance-ID service whose token refresh callback only defers to the default behaviour.
 */
package com.valretor.biletsatis;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class ValreTorFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
    }

}
