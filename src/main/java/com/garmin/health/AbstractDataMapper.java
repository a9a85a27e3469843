/*
 * Prepares a NotificationInfo held in a NotificationState for a remote device, and keeps a static
 * registry that picks which mapper class handles a package. Classes are registered directly or
 * from a JSON array. createMapper looks a class up by package and app version, then by the
 * package's version-0 entry, and otherwise falls back to a call handler or a general notification
 * mapper. On an instance, mapExtras runs the subclass hooks in a fixed order, derives an SMS
 * conversation key and reply action, and ends with text cleanup in normalizeInfo.
 */
package com.garmin.health;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.garmin.android.gncs.NotificationInfo;
import com.garmin.android.gncs.NotificationInfo.NotificationCategory;
import com.garmin.android.gncs.persistence.GncsNotificationAction;
import com.garmin.android.gncs.persistence.GncsNotificationAction.ActionType;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractDataMapper {

    private static final String TAG = AbstractDataMapper.class.getSimpleName();
    /**
     * Keys are "packageName:appVersion", and a later registration under the same key replaces the
     * earlier class. Hashtable refuses null values, so passing a null class to registerDataMapper
     * throws NullPointerException.
     */
    private static final Map<String, Class<? extends AbstractDataMapper>> MAPPERS = new Hashtable();

    public static AbstractDataMapper createMapper(Context context, NotificationState state, int appVersion) {
        AbstractDataMapper mapper = null;
        Class mapperClass = null;
        // Example: package "pkg" with appVersion 42 gives "pkg:42" and the default key "pkg:0".
        // The exact version wins, and when appVersion is 0 both keys are the same.
        String mapperKey = String.format("%s:" + appVersion, state.remoteDevice.packageName);
        String defaultKey = String.format("%s:0", state.remoteDevice.packageName);
        if (MAPPERS.containsKey(mapperKey)) {
            mapperClass = (Class)MAPPERS.get(mapperKey);
        } else if (MAPPERS.containsKey(defaultKey)) {
            mapperClass = (Class)MAPPERS.get(defaultKey);
        }

        if (mapperClass != null) {
            try {
                // The class needs a public no-argument constructor. Any failure here, including a
                // class that isn't an AbstractDataMapper, is logged and leaves mapper null, so the
                // fallback below is used.
                mapper = (AbstractDataMapper)mapperClass.getConstructor().newInstance();
            } catch (Exception e) {
                Log.logException(e);
            }
        }

        if (mapper == null) {
            if (!TelephonyUtil.isDialerPackage(context, state.remoteDevice.packageName) && state.remoteDevice.category != NotificationCategory.INCOMING_CALL) {
                mapper = new NotificationDataMapper();
            } else {
                mapper = new CallNotificationHandler();
            }
        }

        return mapper;
    }

    /**
     * Removes leading newline, comma, hyphen, colon, semicolon and space characters, so ":- hello"
     * becomes "hello". A string made only of these becomes empty.
     */
    private String stripLeadingSeparators(String text) {
        int stripping = 0;

        for(int i = 0; i < text.length(); ++i) {
            if (!"\n,-:; ".contains("" + text.charAt(i))) {
                break;
            }

            ++stripping;
        }

        return stripping > 0 ? text.substring(stripping) : text;
    }

    /**
     * Expects an array of objects with "packageName" and "className", plus an optional
     * "appVersion" that defaults to 0, the fallback key. Null or empty input does nothing.
     */
    public static void loadDynamicDataMappers(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray mappers = new JSONArray(json);

                for(int i = 0; i < mappers.length(); ++i) {
                    JSONObject mapper = mappers.getJSONObject(i);
                    String pkgName = mapper.getString("packageName");
                    int version = mapper.optInt("appVersion", 0);
                    String handlerClassName = mapper.getString("className");

                    try {
                        // An unknown class name skips just this entry. A missing key or malformed
                        // element throws, is caught below and ends the loop, and entries
                        // registered before it stay.
                        Class<? extends AbstractDataMapper> handlerClass = (Class<? extends AbstractDataMapper>)Class.forName(handlerClassName);
                        registerDataMapper(pkgName, version, handlerClass);
                    } catch (ClassNotFoundException e) {
                    }
                }
            } catch (Throwable e) {
                Log.log("AbstractDataMapperloadDynamicDataMappers, check remote config", e);
            }

        }
    }

    public static void registerDataMapper(String pkgName, int appVersion, Class<? extends AbstractDataMapper> cls) {
        String pkgAppVersionKey = pkgName + ":" + appVersion;
        MAPPERS.put(pkgAppVersionKey, cls);
    }

    /**
     * mapPayload runs first, so the SMS key comes from the mapped title and text. The action hooks
     * run before the reply check looks for a POSITIVE action. normalizeInfo runs last, so it
     * cleans whatever the hooks wrote.
     */
    public final void mapExtras(Context context, NotificationState state) {
        NotificationInfo mappedInfo = state.remoteDevice;
        if (mappedInfo == null) {
            throw new IllegalArgumentException("Must have non-null parameters to mapExtras");
        } else {
            this.mapPayload(state);
            // An SMS without a groupKey takes the title, or else the text, when that string is a
            // phone number. Messages from one number then share a key.
            if (mappedInfo.category == NotificationCategory.SMS && TextUtils.isEmpty(mappedInfo.groupKey)) {
                if (!TextUtils.isEmpty(mappedInfo.title) && PhoneNumberUtils.isGlobalPhoneNumber(mappedInfo.title)) {
                    mappedInfo.groupKey = mappedInfo.title;
                } else if (!TextUtils.isEmpty(mappedInfo.text) && PhoneNumberUtils.isGlobalPhoneNumber(mappedInfo.text)) {
                    mappedInfo.groupKey = mappedInfo.text;
                }
            }

            this.addCallActions(state, mappedInfo, context);
            this.setDismissAction(context, mappedInfo);
            boolean hasPendingActions = state.pendingEntries != null && !state.pendingEntries.isEmpty();
            if (!hasPendingActions && mappedInfo.category == NotificationCategory.SMS && PhoneNumberUtils.isGlobalPhoneNumber(mappedInfo.groupKey)) {
                GncsNotificationAction dismiss = null;
                Iterator iterator = mappedInfo.actions.iterator();

                while(iterator.hasNext()) {
                    GncsNotificationAction action = (GncsNotificationAction)iterator.next();
                    if (action.getActionType() == ActionType.POSITIVE) {
                        dismiss = action;
                        break;
                    }
                }

                // Add a reply action when no positive action exists yet
                if (mappedInfo.visibility < 0 && dismiss == null) {
                    String reply = context.getString(R.string.reply_sms);
                    mappedInfo.actions.add(new GncsNotificationAction(94, reply, true, ActionType.POSITIVE, true));
                    mappedInfo.ticker = reply;
                    // The reply action is added only for an SMS whose groupKey is a phone number,
                    // with no pending entries and visibility below 0. visibility becomes the new
                    // action's index: with two existing actions it becomes 2.
                    mappedInfo.visibility = mappedInfo.actions.size() - 1;
                }
            }

            this.mapStatus(mappedInfo, state.localDevice);
            this.normalizeInfo(context, mappedInfo);
        }
    }

    /**
     * Title, text and subText are compared as copies with characters outside 0x20 to 0x7E removed.
     * If that removal leaves nothing, the original is used, so text made only of non-ASCII
     * characters still counts as present. Edits go to the raw fields.
     */
    private void normalizeInfo(Context context, NotificationInfo info) {
        String normalizedTitle = !TextUtils.isEmpty(info.title) ? info.title.replaceAll("[^\\x20-\\x7E]", "") : "";
        if (TextUtils.isEmpty(normalizedTitle)) {
            normalizedTitle = info.title;
        }

        String normalizedText = !TextUtils.isEmpty(info.text) ? info.text.replaceAll("[^\\x20-\\x7E]", "") : "";
        if (TextUtils.isEmpty(normalizedText)) {
            normalizedText = info.text;
        }

        String normalizedSubText = !TextUtils.isEmpty(info.subText) ? info.subText.replaceAll("[^\\x20-\\x7E]", "") : "";
        if (TextUtils.isEmpty(normalizedSubText)) {
            normalizedSubText = info.subText;
        }

        if (!TextUtils.isEmpty(normalizedTitle) && !TextUtils.isEmpty(normalizedText) && normalizedText.startsWith(normalizedTitle)) {
            // countAll is true when the text lost nothing to normalization; then every raw
            // character counts, and otherwise only printable ASCII ones advance matched. Example:
            // title "Bob", text "éBob: hi": é is skipped, titleEndIndex ends at 4, and the text
            // becomes "hi".
            boolean countAll = normalizedText.equals(info.text);
            int titleEndIndex = 0;
            for (int matched = 0; matched < normalizedTitle.length() && titleEndIndex < info.text.length(); ++titleEndIndex) {
                char c = info.text.charAt(titleEndIndex);
                if (countAll || (c >= 0x20 && c <= 0x7E)) {
                    ++matched;
                }
            }
            info.text = info.text.substring(titleEndIndex);
            info.text = this.stripLeadingSeparators(info.text);
            normalizedText = info.text.replaceAll("[^\\x20-\\x7E]", "");
            if (TextUtils.isEmpty(normalizedText)) {
                normalizedText = info.text;
            }
        }

        // Text equal to the subText is cleared. If the subText starts with the text, that part is
        // cut from the subText instead: text "hi" with subText "hi - there" leaves "there".
        if (!TextUtils.isEmpty(normalizedText) && !TextUtils.isEmpty(normalizedSubText) && normalizedText.equals(normalizedSubText)) {
            info.text = "";
            normalizedText = "";
        } else if (!TextUtils.isEmpty(normalizedText) && !TextUtils.isEmpty(normalizedSubText) && normalizedSubText.startsWith(normalizedText)) {
            int textEndIndex = info.subText.indexOf(normalizedText);
            info.subText = info.subText.substring(textEndIndex + normalizedText.length());
            info.subText = this.stripLeadingSeparators(info.subText);
        }

        // A missing title is taken from the text, else from the reply text, else from the app's
        // label; only the first that applies is used.
        if (TextUtils.isEmpty(normalizedTitle) && !TextUtils.isEmpty(normalizedText)) {
            // The text is moved rather than copied, so it doesn't show twice. A lookup failure
            // below is logged and leaves the title empty.
            info.title = info.text;
            info.text = "";
        } else if (TextUtils.isEmpty(normalizedTitle) && !TextUtils.isEmpty(info.replyText)) {
            info.title = info.replyText;
        } else if (TextUtils.isEmpty(normalizedTitle)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(info.packageName, 0);
                info.title = packageManager.getApplicationLabel(applicationInfo).toString();
            } catch (Exception e) {
                Log.logException(e);
            }
        }

    }

    protected abstract void mapAttributes(NotificationState state);

    /**
     * Called first by mapExtras, before any SMS key or reply logic reads state.remoteDevice.
     */
    protected abstract void mapPayload(NotificationState state);

    /**
     * Called after the reply step with the mapped info and state.localDevice, just before
     * normalizeInfo.
     */
    protected abstract void mapStatus(NotificationInfo mappedInfo, NotificationInfo originalInfo);

    protected abstract void addCallActions(NotificationState state, NotificationInfo info, Context context);

    protected abstract void setDismissAction(Context context, NotificationInfo info);
}
