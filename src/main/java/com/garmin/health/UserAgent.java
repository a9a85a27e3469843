/*
 * Builds HTTP request headers for server calls: sync-type headers chosen by whether the data
 * callback reports a background sync, plus a User-Agent built from the app's version tag.
 */
package com.garmin.health;

import java.net.HttpURLConnection;
import java.util.List;

import kotlin.Pair;

public class UserAgent {
  private static final String USER_AGENT_HEADER = "User-Agent";
  private static final String USER_AGENT_FORMAT = "Connect Mobile %s %d %s";

  public static void applyHeaders(final HttpURLConnection conn)
  {
    SyncResponseUtil.setSyncTypeHeader(conn, ServerClient.getDataCallback().isBackgroundSync());
  }

  static String buildUserAgent()
  {
    String result = UserAgentHelper.getAppVersionTag(ServerClient.getDataCallback().getContext());
    return result;
  }

  public static List<Pair<String, String>> getHeaders()
  {
    List<Pair<String, String>> result = SyncResponseUtil.buildSyncHeaders(ServerClient.getDataCallback().isBackgroundSync(), false);
    // The User-Agent pair goes after the sync headers, which requires the list from
    // buildSyncHeaders to accept additions.
    result.add(new Pair<String, String>(USER_AGENT_HEADER, buildUserAgent()));
    return result;
  }
}
