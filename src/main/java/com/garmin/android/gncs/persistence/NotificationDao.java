/*
 * Declares the queries the notification cache needs over NotificationInfo records. It covers
 * saving and deleting single records, bulk deletes by category or by an id threshold, lists by
 * category, package name or conversation key, counts, and yes/no checks per conversation. Because
 * it is an interface, what matches and what an absent record yields depend on the implementation.
 * DaoRegistry hands out the one built by GNCSNotificationDatabase.
 */
package com.garmin.android.gncs.persistence;

import com.garmin.android.gncs.NotificationInfo;
import java.util.List;

/**
 * Storage contract for NotificationInfo records, with lookups by id, category and name alongside
 * counts and deletes.
 */
public interface NotificationDao {
    int getMaxLocalId();

    /**
     * What this returns when no record has the id is up to the implementation.
     */
    NotificationInfo findById(long id);

    List<NotificationInfo> getActiveNotifications(NotificationInfo.NotificationCategory category);

    List<NotificationInfo> getAllByConversationKey(String name);

    void save(NotificationInfo notificationInfo);

    List<NotificationInfo> getAll();

    List<NotificationInfo> getByCategory(NotificationInfo.NotificationCategory category);

    List<NotificationInfo> getByPackageName(String name);

    void deleteRemovedBefore(long id);

    void delete(NotificationInfo notificationInfo);

    int getCategoryCount(NotificationInfo.NotificationCategory category);

    int countByName(String name);

    List<NotificationInfo> getRemovedNotifications();

    NotificationInfo findByUniqueKey(String name);

    List<NotificationInfo> getAllNotifications();

    void deleteByCategory(NotificationInfo.NotificationCategory category);

    List<NotificationInfo> getNewNotifications();

    NotificationInfo getByConversationKey(String conversationKey);

    boolean isGroupDismissed(String conversationKey);

    boolean isLastInConversation(String conversationKey);
}
