/*
 * Rebuilds an activity from a stream of decoded messages. It keeps a time-ordered run of record
 * messages, then emits a complete message sequence around them. Each message passed to
 * onDefinition is fed into a PacketDispatcher whose queues keep everything seen. Record messages
 * (number 20) are filtered into records, and the first meaningful message may supply the file id.
 * reset() then builds file id, device info, session, sport and summary messages from the first and
 * last kept records. It forwards these, with the queued messages and the records, to every
 * listener added through onResult, so all input must arrive before reset() is called.
 */
package com.garmin.health;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

public class ActivitySummaryBuilder implements Resettable, ResultListener18 {
    /**
     * Receives every incoming message; its queues are the source for device info, leading,
     * supplemental, sport profile and session messages when reset() runs.
     */
    private final PacketDispatcher decoder = new PacketDispatcher();
    private final ArrayList<FieldDefinitionListener> listeners = new ArrayList<>();
    /**
     * Only collectRecord adds to this list, and it adds BaseMessage instances, which is why
     * reset() can cast its elements to BaseMessage.
     */
    private final ArrayList<Message2> records = new ArrayList<>();
    // placeholder value used when a file id or device message has to be created
    private long startTimestamp = 123456789;
    /**
     * The most recently accepted record. Each new record is compared against it, not against the
     * first one.
     */
    private BaseMessage lastRecord = null;
    /**
     * Cleared for good the first time a record lies two or more days after the previous accepted
     * record. Later records are then ignored.
     */
    private boolean collecting = true;
    private boolean firstMessage = true;
    private ErrorEvent fileId = null;

    // Constants
    private static final long ONE_DAY_IN_SECONDS = 86400;
    /**
     * Records whose timestamp field is missing or below this value are never collected.
     */
    private static final long HAS_ADDEDS_VALID_TIMESTAMP = 268435456L;
    // timestamps are in seconds to offset by one day is to offset by 86400 seconds.
    private static final long TWO_DAYS_IN_SECONDS_OFFSET = (ONE_DAY_IN_SECONDS * 2);


    //Collect all records from the file
    // This method cleans the data so that only the first two days are in the file.
    private void collectRecord() {
        if (!this.collecting) {
            return;
        }
        // The record that just triggered this call is the last entry in the dispatcher's record
        // queue, because onDefinition dispatches before calling here.
        List<BaseMessage> recs = this.decoder.getQueues().getRecordMessages();
        BaseMessage rec = recs.get(recs.size() - 1);
        // only collect records with a valid timestamp
        if (!this.hasValidTimestamp(rec)) {
            return;
        }
        // if this is the first record, then just use it
        if (this.records.size() == 0) {
            this.records.add(rec);
            this.lastRecord = rec;
            return;
        }
        // verify that the new rec is not before the last one
        if (!this.isNotBefore(this.lastRecord, rec)) {
            // An out-of-order record is skipped, but collecting continues, so later in-order
            // records can still be accepted.
            return;
        }
        // verify that the new rec is within two days of the last one
        if (!this.isWithinTwoDays(this.lastRecord, rec)) {
            // once we hit this condition, we should not continue to collect records
            this.collecting = false;
            return;
        }
        // everything is good - record the data
        this.records.add(rec);
        this.lastRecord = rec;
    }

    private boolean hasValidTimestamp(Message2 rec) {
        // Field number 253 is read as a Long; a null result counts as invalid.
        Long timestamp = rec.getFieldLongValue(253); //timestamp
        return timestamp != null && timestamp >= HAS_ADDEDS_VALID_TIMESTAMP;
    }


    @Override
    public void onDefinition(Message2 message) {
        // prepare() runs before dispatch so the dispatcher sees the prepared message.
        message.prepare();
        this.decoder.dispatch(message);
        // if this is a record add it to the list.
        if (message.getNum() == 20) {
            this.collectRecord();
        }
        // capturing the first message - use to fill out the file id.
        this.captureFirstMessage(message);
    }

    public boolean hasRecords() {
        return this.records.size() != 0;
    }

    private void captureFirstMessage(Message2 message) {
        // only capture once
        if (!this.firstMessage) {
            return;
        }
        // message number 105 is skipped
        if (message.getNum() == 105) {
            return;
        }
        // capture the file id message
        if (message.getNum() == 0) {
            this.fileId = new ErrorEvent(message);
        }
        // once this flag is set, then it will not be called again.
        this.firstMessage = false;
    }

    /**
     * return true if first is not after second.
     */
    private boolean isNotBefore(BaseMessage first, BaseMessage second) {
        // Equal timestamps return true, so records sharing a timestamp are all kept.
        return first.getTimestamp().getSeconds() <= second.getTimestamp().getSeconds();
    }

    @Override
    public void onResult(FieldDefinitionListener callback) {
        // Null callbacks are ignored, and contains() (which uses equals) stops a listener from
        // being added twice and receiving each message twice.
        if (callback == null) {
            return;
        }
        if (this.listeners.contains(callback)) {
            return;
        }
        this.listeners.add(callback);
    }

    @Override
    public void reset() {

        // With no kept records there is nothing to anchor times to, so no messages are dispatched.
        if (this.records.size() == 0) {
            return;
        }

        ComponentRegistry queues = this.decoder.getQueues();
        BaseMessage first = (BaseMessage) this.records.get(0);
        BaseMessage last = (BaseMessage) this.records.get(this.records.size() - 1);

        // The first record's timestamp fills in creation times for the file id and device info
        // messages when they have none.
        GarminTime2 docketTimestamp = first.getTimestamp();// common docketTimestamp
        ErrorEvent fileId = this.getOrCreateFileId(docketTimestamp);
        DeviceInfoMessage activityMessage = this.getOrCreateActivityMessage(queues.getDeviceInfoMessages(), docketTimestamp);
        StatusEvent4 sessionMessage = this.buildSession(first, last);
        MessageEvent2 sportMessage = this.buildSportMessage(first, last, queues);
        ActivityEvent eventSummary = this.buildEventSummary(first, last);

        // Dispatch order is file id, device info, queued leading and supplemental messages, the
        // records, then session, sport and summary messages. Listeners receive them in exactly
        // this sequence.
        this.dispatch(fileId);
        this.dispatch(activityMessage);
        this.dispatchAll(queues.getLeadingMessages());
        this.dispatchAll(queues.getSupplementalMessages());
        this.dispatchAll(this.records);
        this.dispatch(sessionMessage);
        this.dispatch(sportMessage);
        this.dispatch(eventSummary);
    }


    private StatusEvent4 buildSession(BaseMessage first, BaseMessage last) {
        StatusEvent4 session = new StatusEvent4();
        session.setMessageIndex(0);
        session.setStartTime(first.getTimestamp());
        session.setTimestamp(last.getTimestamp());
        // Elapsed and timer time are the same span in seconds. Example: first at 1000 and last at
        // 4600 gives 3600.0 for both.
        session.setTotalElapsedTime((float) (last.getTimestamp().getSeconds() - first.getTimestamp().getSeconds()));
        session.setTotalTimerTime((float) (last.getTimestamp().getSeconds() - first.getTimestamp().getSeconds()));
        // Distance comes from the last record only, and is left unset when that record has none.
        if (last.getDistance() != null) {
            session.setTotalDistance(last.getDistance());
        }
        return session;
    }

    private boolean isWithinTwoDays(BaseMessage first, BaseMessage second) {
        // have to manually calc start of next day - using strict compare (<)
        return second.getTimestamp().getSeconds() < first.getTimestamp().getSeconds() + TWO_DAYS_IN_SECONDS_OFFSET;
    }

    private void dispatch(Message2 message) {
        // Listeners are called in the order they were registered.
        this.listeners.forEach(listener -> listener.onDefinition(message));
    }

    private ErrorEvent getOrCreateFileId(GarminTime2 docketTimestamp) {

        ErrorEvent fileId = this.fileId;

        // Without a captured file id, a new one is built from fixed values, with startTimestamp as
        // its serial number.
        if (fileId == null) {
            fileId = new ErrorEvent();
            fileId.setType(DeviceTypeCode.ACTIVITY);
            fileId.setProduct(0);
            fileId.setSerialNumber(this.startTimestamp);
        }

        // Manufacturer and creation time are filled in when missing, which also applies to a
        // captured file id, so that object itself is modified.
        if (fileId.getManufacturer() == null) {
            fileId.setManufacturer(0xFF);
        }

        if (fileId.getTimeCreated() == null) {
            fileId.setTimeCreated(new GarminTime2(docketTimestamp));
        }

        return fileId;

    }

    private DeviceInfoMessage getOrCreateActivityMessage(List<DeviceInfoMessage> activityMessages, GarminTime2 docketTimestamp) {

        // Picks the first queued device info message whose device index is 0. Messages with a null
        // index are filtered out first.
        DeviceInfoMessage activityMessage = activityMessages
                .stream()
                .filter(msg -> msg.getDeviceIndex() != null)
                .filter(msg -> msg.getDeviceIndex().shortValue() == 0)
                .findFirst()
                .orElse(null);

        if (activityMessage == null) {
            activityMessage = new DeviceInfoMessage();
            activityMessage.setDeviceIndex((short) 0);
            activityMessage.setManufacturer(0xFF);
            activityMessage.setProduct(0);
            activityMessage.setProductName("File Activity Repair");
            activityMessage.setSerialNumber(this.startTimestamp);
            activityMessage.setSoftwareVersion(1F);
            activityMessage.setTimestamp(new GarminTime2(docketTimestamp));
        }

        // This covers a queued device-0 message that has no timestamp. New messages already
        // received one above.
        if (activityMessage.getTimestamp() == null) {
            activityMessage.setTimestamp(new GarminTime2(docketTimestamp));
        }

        return activityMessage;
    }


    MessageEvent2 buildSportMessage(BaseMessage first, BaseMessage last, ComponentRegistry queues) {
        MessageEvent2 sportMessage = new MessageEvent2();
        sportMessage.setMessageIndex(0);
        sportMessage.setStartTime(first.getTimestamp());
        sportMessage.setTimestamp(last.getTimestamp());
        sportMessage.setTotalElapsedTime((float) (last.getTimestamp().getSeconds() - first.getTimestamp().getSeconds()));
        sportMessage.setTotalTimerTime((float) (last.getTimestamp().getSeconds() - first.getTimestamp().getSeconds()));
        sportMessage.setFirstLapIndex(0);
        sportMessage.setNumLaps(1);

        // Sport and sub sport come from the first sport profile that has both set. Failing that,
        // they come from the first session with both set. If neither exists, both default to
        // GENERIC.
        SportProfile sp = queues.getSportProfiles()
                .stream()
                .filter(item -> item.getSport() != null)
                .filter(item -> item.getSubSport() != null)
                .findFirst()
                .orElse(null);

        if (sp != null) {
            sportMessage.setSport(sp.getSport());
            sportMessage.setSubSport(sp.getSubSport());
            return sportMessage;
        }

        StatusEvent4 session = queues.getSessions()
                .stream()
                .filter(item -> item.getSport() != null)
                .filter(item -> item.getSubSport() != null)
                .findFirst()
                .orElse(null);

        if (session != null) {
            sportMessage.setSport(session.getSport());
            sportMessage.setSubSport(session.getSubSport());
            return sportMessage;
        }

        sportMessage.setSport(Sport.GENERIC);
        sportMessage.setSubSport(SubSport2.GENERIC);
        return sportMessage;
    }

    private ActivityEvent buildEventSummary(BaseMessage first, BaseMessage last) {
        ActivityEvent eventSummary = new ActivityEvent();
        eventSummary.setTimestamp(last.getTimestamp());
        eventSummary.setNumSessions(1);
        // Uses the system default zone's offset at the moment reset() runs, not at the activity
        // time. Example: an offset of +3600 turns last = 5000 into a local timestamp of 8600.
        int activityClockOffset = ZonedDateTime.now().getOffset().getTotalSeconds();
        eventSummary.setLocalTimestamp(last.getTimestamp().getSeconds() + activityClockOffset);
        eventSummary.setTotalTimerTime((float) (last.getTimestamp().getSeconds() - first.getTimestamp().getSeconds()));
        return eventSummary;
    }

    private void dispatchAll(List<? extends Message2> messages) {
        // Forwards each message through dispatch, in list order.
        messages.forEach(msg -> this.dispatch(msg));
    }
}
