/*
 * Single-method callback that receives a SystemUserBehaviorMessage through dispatch.
 */
package com.garmin.health;

public interface EventCallback2 {
    void dispatch(SystemUserBehaviorMessage systemUserBehaviorMessage);
}
