package com.garmin.health;

import com.garmin.android.gncs.NotificationInfo;
import java.util.List;

/**
 * Storage contract for NotificationInfo records, with lookups by id, category and name alongside
 * counts and deletes.
 */
public interface NotificationStore {
    int count();

    /**
     * What this returns when no record has the id is up to the implementation.
     */
    NotificationInfo findById(long id);

    List<NotificationInfo> findByType(NotificationInfo.NotificationCategory category);

    List<NotificationInfo> findByName(String name);

    void insert(NotificationInfo notificationInfo);

    List<NotificationInfo> getAll();

    List<NotificationInfo> getByType(NotificationInfo.NotificationCategory category);

    List<NotificationInfo> getByName(String name);

    void deleteById(long id);

    void delete(NotificationInfo notificationInfo);

    int countByType(NotificationInfo.NotificationCategory category);

    int countByName(String name);

    List<NotificationInfo> getAllItems();

    NotificationInfo findFirstByName(String name);

    List<NotificationInfo> getRecentItems();

    void deleteByType(NotificationInfo.NotificationCategory category);
}
