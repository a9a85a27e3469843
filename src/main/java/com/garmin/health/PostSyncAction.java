/*
 * Names the five follow-up steps that can be chosen once a sync ends.
 */
package com.garmin.health;

enum PostSyncAction {
  DISCONNECTION,
  SEND_FINISHED_WITH_SUCCESS,
  SEND_FINISHED_WITHOUT_DISCONNECT,
  IMMEDIATE_SETUP_THEN_SYNC,
  NO_OP,
}
