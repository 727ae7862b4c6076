/*
 * Passes every incoming Firebase Cloud Messaging message to StaticUtils.handleNotification, with
 * this service as the context.
 */
package com.pelteno.insider.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelteno.insider.StaticUtils;

public class InsiderFirebaseMessagingService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    StaticUtils.handleNotification(this, remoteMessage);
  }
}
