/*
 * Stand-in for the Firebase Realtime Database annotation (no registry serves it): marks a model
 * whose data may carry more fields than the class; Gson ignores those anyway.
 */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
