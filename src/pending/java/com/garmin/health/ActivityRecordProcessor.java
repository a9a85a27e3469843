package com.garmin.health;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ActivityRecordProcessor implements SettingsListener {

	/** Message numbers that are skipped when timestamps are read or filled in. */
	private static final List<Integer> IGNORED_TYPES = Arrays.asList(new Integer[] { 21, 407, 408 });

	private static final int SECONDS_PER_DAY = 60 /* sec/min */* 60 /* min/hr */* 24 /* hr/day */;
	private static final int UINT16_MASK = 0xFFFF;
	private static final int UINT8_MASK = 0xFF;
	private static final int ZERO_VALUE = 0;
	private static final int TWO_VALUE = 2;
	private static final int ONE_VALUE = 1;
	private static final int SECONDS_PER_MINUTE = 60 /* sec/min */;

	private boolean sawMarker = false;
	private boolean hasIntensity = false;

	private List<Message2> messages;

	/**
	 * Walks back from the message with the given timestamp and returns the timestamp of the nearest earlier activity
	 * message that has field 5, or 0 if there is none.
	 */
	private long findPrecedingTimestamp(long timestamp) {
		boolean foundtimestamp = false;

		for (int i = messages.size() - 1; i >= ZERO_VALUE; --i) {
			Long currentTimestamp = (Long) messages.get(i).getFieldValue(253);
			if (currentTimestamp != null && currentTimestamp == timestamp) {
				foundtimestamp = true;
			} else if (foundtimestamp && messages.get(i).getNum() == 55
					&& messages.get(i).getFieldValue(5) != null) {
				return (Long) messages.get(i).getFieldValue(253);
			}
		}
		return ZERO_VALUE;
	}

	/**
	 * Returns the index of the last activity message that still has the timestamp of the first timestamped activity
	 * message, or 0 if no activity message with another timestamp follows.
	 */
	private int findLastStableIndex() {
		Long actTime = null;
		int foundIndex = 0;
		for (int i = 0; i < messages.size(); ++i) {
			Message2 messageAux = messages.get(i);
			if (messageAux.getNum() == 55 && messageAux.hasField(253)) {
				if (actTime == null) {
					actTime = (Long) messageAux.getFieldValue(253);
				} else if (actTime.longValue() != messageAux.getLongValue(253).longValue()) {
					return foundIndex;
				}
				foundIndex = i;
			}
		}
		return 0;
	}

	/*
	 * Inserts one interpolated activity record per minute between a cycles record and the activity message before it,
	 * spreading the cycles (and active time) difference evenly over the new records.
	 */
	private void interpolateCycles() {
		int size = messages.size();
		int indexOfFirstCyclesRecord = 0;
		// put all Message2's with cycles into a flat list and remember the index of the last one
		ArrayList<ActivityRecord> actRecords = new ArrayList<ActivityRecord>();
		hasIntensity = false;
		boolean allHaveActiveTime = true;

		for (int i = 0; i < size; ++i) {
			Message2 msg = messages.get(i);
			if (msg.getFieldValueByName("cycles") != null) {
				actRecords.add(new ActivityRecord(msg));
				// active time is interpolated as well once intensity and active time are present
				// and every cycles record has active time
				if (msg.getFieldValueByName("intensity") != null && msg.getFieldValueByName("active_time") != null) {
					hasIntensity = true;
				}
				if (msg.getFieldValueByName("active_time") == null) {
					allHaveActiveTime = false;
				}
				indexOfFirstCyclesRecord = i;
			}
		}
		hasIntensity = hasIntensity && allHaveActiveTime;
		// Also returns when the only cycles message is at index 0, since the index cannot tell
		// that case from none.
		if (indexOfFirstCyclesRecord == 0) {
			return;
		}
		for (int act = actRecords.size() - 1; act >= 0; --act) {

			long timestamp = actRecords.get(act).getTimestamp().getSeconds();
			long tmstamp2 = findPrecedingTimestamp(timestamp);
			// Seconds from the preceding activity message; 0 from findPrecedingTimestamp makes
			// this the raw timestamp, which the tmstamp2 check below rejects.
			long aux = timestamp - tmstamp2;
			// Gaps over a day give no records; otherwise whole minutes, e.g. a 300 s gap gives 5
			// targets and so 4 inserted records.
			int targettedTotalInterpolates = ((aux <= SECONDS_PER_DAY) ? (int) (aux / SECONDS_PER_MINUTE) : 0);
			if (targettedTotalInterpolates > 1 && tmstamp2 != ZERO_VALUE) {
				ActivityType2 actType = actRecords.get(act).getActivityType();
				float deltaCycles = ZERO_VALUE;
				double deltaIntensity = ZERO_VALUE;
				int i;
				for (i = act - 1; i >= 0; --i) {
					ActivityRecord record = actRecords.get(i);
					if (record.getActivityType() == actType) {
						if (record.getTimestamp().getSeconds() != timestamp) {
							deltaCycles = actRecords.get(act).getCycles() - record.getCycles();
							if (hasIntensity) {
								deltaIntensity = actRecords.get(act).getActiveTime().floatValue()
										- record.getActiveTime().floatValue();
							}
							break;
						} else {
							// Reset your index to this point in time
							act = i;
						}
					}
				}
				// No earlier record of the same type was found, so the whole cycles count is
				// treated as the difference.
				if (i < 0 && (actRecords.get(act).getIntensity() != null)) {
					deltaCycles = actRecords.get(act).getCycles();
					if (hasIntensity) {
						deltaIntensity = actRecords.get(act).getActiveTime().floatValue();
					}
				}
				// New records start one minute before the cycles record and go back one minute each
				timestamp -= SECONDS_PER_MINUTE;

				// E.g. 50 cycles over 5 targets gives 10 per minute; the first record gets the
				// total minus 10, each later one 10 less.
				float cyclesPerTarget = deltaCycles / (float) targettedTotalInterpolates;
				float cycleCount = actRecords.get(act).getCycles() - cyclesPerTarget;

				double intensityPerTarget = ZERO_VALUE;
				double intensityCount = ZERO_VALUE;

				if (hasIntensity) {
					intensityPerTarget = deltaIntensity / (float) targettedTotalInterpolates;
					intensityCount = actRecords.get(act).getActiveTime() - intensityPerTarget;
				}
				int toInsert = targettedTotalInterpolates - 1;
				double fractionAccum = ZERO_VALUE;
				// Zero or negative differences insert nothing, which also avoids counting cycles
				// upward.
				if (cyclesPerTarget > ZERO_VALUE) {
					while (toInsert > 0 && indexOfFirstCyclesRecord > 0) {
						Message2 m = messages.get(indexOfFirstCyclesRecord);
						Long fmtime = null;
						Long prevFmTime = null;
						if (!IGNORED_TYPES.contains(m.getNum())) {
							fmtime = (Long) m.getFieldValueByName("timestamp");
						}

						// Walks back past ignored types and untimed messages until a timestamp is
						// found or the list start is reached.
						for (int previousMSgIndex = 1; prevFmTime == null; ++previousMSgIndex) {
							if (indexOfFirstCyclesRecord - previousMSgIndex < 0) {
								break;
							}
							m = messages.get(indexOfFirstCyclesRecord - previousMSgIndex);
							if (!IGNORED_TYPES.contains(m.getNum())) {
								prevFmTime = (Long) m.getFieldValueByName("timestamp");
							}
						}
						// Inserts only where the new minute falls after the earlier message and at
						// or before this one, so list order by time holds.
						if (fmtime != null && prevFmTime != null && fmtime >= timestamp && prevFmTime < timestamp) {
							ActivityRecord newAR = new ActivityRecord();
							newAR.setTimestamp(new GarminTime2(timestamp));
							newAR.setCycles(cycleCount);

							if (hasIntensity) {
								// whole values are written, the dropped fractions are carried over
								int roundedIntensity = (int) intensityCount;
								// E.g. 2.4 per minute writes 2, 2, 2 with the accumulator reaching
								// 1.2 on the third record, which becomes 3.
								fractionAccum += (intensityCount - roundedIntensity);

								if (fractionAccum >= 1.0) {
									fractionAccum -= 1.0;
									roundedIntensity += 1;
								}
								newAR.setActiveTime(Float.valueOf(roundedIntensity));
							}

							newAR.setActivitySubtype(actRecords.get(act).getActivitySubtype());
							newAR.setActivityType(actRecords.get(act).getActivityType());
							newAR.setIntensity(actRecords.get(act).getIntensity());

							// Inserting at this index shifts the current message up; the next pass
							// compares against the new record, which is one minute later than the
							// next target.
							messages.add(indexOfFirstCyclesRecord, newAR);
							cycleCount -= cyclesPerTarget;
							intensityCount -= intensityPerTarget;

							// Subtract 1 MIN to the time
							timestamp -= SECONDS_PER_MINUTE;
							--toInsert;
						} else {
							// Message not in the right slot: move one message back and try again
							// with the same timestamp.
							--indexOfFirstCyclesRecord;
						}
					}
				}
			}
		}
	}

	/**
	 * Moves each field 27 value on to the next activity message that carries one and appends a record holding the
	 * last value at the last activity timestamp.
	 */
	private void addFinalRecord() {
		Short lastDuration = null;
		GarminTime2 timestamp = null;
		for (int i = 0; i < messages.size(); ++i) {
			Message2 record = messages.get(i);
			if (record.getNum() == 55) {
				Long ts = (Long) record.getFieldValue(253);
				if (ts != null) {
					timestamp = new GarminTime2(ts);
				}
				Short dur = (Short) record.getFieldValue(27);
				if (dur != null) {
					if (lastDuration != null) {
						// Each value moves to the next activity message that has one; the last
						// value goes to the appended record.
						record.setFieldValue(27, lastDuration);
					}
					lastDuration = dur;
				}
			}
		}

		if (lastDuration != null && timestamp != null) {
			ActivityRecord record = new ActivityRecord();
			record.setTimestamp(timestamp);
			record.setDuration(lastDuration);
			messages.add(record);
		}
	}

	@Override
	public void onSettingsListChanged(List<Message2> settings) {
		messages = settings;

		// Must run first: later steps read field 253, which this fills in.
		fixTimestamps();

		// rebuild totals from rolling accumulated fields
		accumulateField(
				9,
				3,
				UINT16_MASK,
				TWO_VALUE);

		accumulateField(
				10,
				4,
				UINT16_MASK,
				ONE_VALUE);

		accumulateField(
				40,
				4,
				UINT8_MASK,
				ONE_VALUE);

		// Runs after accumulation so cycle counts are totals, and before addFinalRecord so the
		// final record is not a source for interpolation.
		interpolateCycles();

		addFinalRecord();

		distributeIntensity(2, 255, true);
		distributeIntensity(19, 255, true);

		distributeOverMinutes(34, 255);
		distributeIntensity(38, 255, false);
		distributeOverMinutes(33, 34);
		distributeIntensity(37, 38, false);

		Message2 carryOverMessage = null;

		// Newest to oldest, so each message takes its fields from the nearest later carrier.
		for (int i = messages.size() - 1; i >= 0; --i) {
			Message2 carrier = messages.get(i);
			if (carrier.getFieldValueByName("current_activity_type_intensity") != null) {
				// Found one with current_activity_type_intensity propagate it down to previous
				// messages that don't have it.
				carryOverMessage = carrier;
			} else {
				copyMissingFields(carrier, carryOverMessage);
			}
		}
	}

	private void copyMissingFields(Message2 carrier, Message2 carryOverMessage) {
		if (carrier == null || carryOverMessage == null) {
			return;
		}
		if (carrier.getNum() != 55
				|| carryOverMessage.getNum() != 55) {
			return;
		}
		// Only messages with none of these fields are filled, so values already read are never
		// overwritten.
		if (carrier.getFieldValue(5) == null
				&& carrier.getFieldValue(28) == null
				&& carrier.getFieldValue(27) == null) {

			carrier.setFieldValue(24, carryOverMessage.getFieldValue(24));
			carrier.setFieldValue(5, carryOverMessage.getFieldValue(5));
			carrier.setFieldValue(28, carryOverMessage.getFieldValue(28));
		}
	}

	private void accumulateField(int acc_id, int d_id, int mask, int mask2) {
		HashMap<Short, Integer> accumulatedValuesPerActivity = new HashMap<Short, Integer>();
		for (Message2 message : messages) {
			if (55 != message.getNum()) {
				continue;
			}

			Short currentActivityType = message.getShortValue(5);
			if (currentActivityType == null) {
				continue;
			}

			if (message.hasField(d_id)) { // restart adding when field arrives
				// A full value restarts the running total for this activity type.
				accumulatedValuesPerActivity.put(currentActivityType, message.getIntegerValue(d_id, 0, UINT16_MASK));
			} else if (message.hasField(acc_id)) {
				if ((!accumulatedValuesPerActivity.containsKey(currentActivityType))) {
					accumulatedValuesPerActivity.put(currentActivityType, 0);
				}

				Integer accumulatedFloorsForActivity = accumulatedValuesPerActivity.get(currentActivityType);
				// add the rolled-over difference between the accumulated field and the running total
				Integer value = accumulatedFloorsForActivity * mask2;
				value += (message.getIntValue(acc_id) - (value & mask)) & mask;
				// Integer division drops any remainder below one unit of d_id.
				value /= mask2;
				message.setFieldValue(d_id, value);
				// Then store how much we accumulated
				accumulatedValuesPerActivity.put(currentActivityType, value);
			}
		}
	}

	/**
	 * Spreads the count in targetField over the preceding minutes, one per minute, and adds what is left to the first
	 * later activity message that has targetField.
	 */
	private void distributeOverMinutes(int targetField, int minuteField) {

		Integer numberOfUnaccountedEvents = null;
		// Messages at or before this index are not changed.
		int lastKnownProgressPoint = findLastStableIndex();
		// We sweep the list from the newest to the oldest message by time
		for (int index = messages.size() - 1; index > lastKnownProgressPoint; index--) {
			Message2 messageAux = messages.get(index);
			if ((numberOfUnaccountedEvents == null || numberOfUnaccountedEvents == 0)
					&& messageAux.getNum() == 55) {
				numberOfUnaccountedEvents = (Integer) messageAux.getFieldValue(targetField);
			}
			if (numberOfUnaccountedEvents != null && 0 < numberOfUnaccountedEvents) {
				if (messageAux.hasField(minuteField)) {
					// Messages carrying minuteField do not take a unit here; the count field is
					// dropped from them.
					messageAux.removeField(messageAux.getField(targetField));
				} else {
					messageAux.setFieldValue(targetField, 1);

					// most recent record, decrease how much is left for this distribution logic
					numberOfUnaccountedEvents--;
				}
				Long sweepingTime = (Long) messageAux.getFieldValue(253) - SECONDS_PER_MINUTE;
				while (0 < numberOfUnaccountedEvents && index >= 0) {
					// May insert an empty record for sweepingTime, so list size and later indexes
					// shift.
					index = findIndexAtOrBefore(sweepingTime, index);
					if (lastKnownProgressPoint >= index) {
						break;
					}

					Message2 previousMessage = messages.get(index);
					if (previousMessage.hasField(targetField)) {
						// Stops at the previous carrier; the increment makes the outer loop's
						// decrement revisit it.
						index++;
						break;
					}
					if (!previousMessage.hasField(minuteField)) {
						previousMessage.setFieldValue(targetField, 1);
						numberOfUnaccountedEvents--;
					}
					sweepingTime -= SECONDS_PER_MINUTE;
				}

			}
		}
		// Leftover units exist only when the sweep ran out of room before reaching the previous
		// carrier.
		if (numberOfUnaccountedEvents == null || 0 >= numberOfUnaccountedEvents) {
			return;
		}

		// add what is still left to the first later activity message carrying the field
		for (int index2 = lastKnownProgressPoint + 1; index2 < messages.size(); index2++) {
			Message2 messageAux2 = messages.get(index2);
			if (messageAux2.getNum() == 55 && messageAux2.hasField(targetField)) {
				Integer intensityMins = (Integer) messageAux2.getFieldValue(targetField);
				if (intensityMins == null) {
					intensityMins = ZERO_VALUE;
				}
				intensityMins += numberOfUnaccountedEvents;
				messageAux2.setFieldValue(targetField, intensityMins);
				break;
			}
		}
	}

	private void distributeIntensity(int originField, int targetField, boolean checkActivityType) {
		int index = messages.size() - 1;

		final ActivityType2 DEFAULT_ACTIVITY_TYPE = ActivityType2.ALL;
		ActivityType2 newActType = DEFAULT_ACTIVITY_TYPE;

		int lastKnownProgressPoint = findLastStableIndex();

		// Start from the newest activity message that carries field 28
		for (; index > lastKnownProgressPoint; index--) {
			Message2 messageAux2 = messages.get(index);
			if (55 == messageAux2.getNum() && messageAux2.hasField(28)) {
				break;
			}
		}

		float timePerInterpolate = 1.0f;
		Float accumulatedValueToDistribute = null;
		Long activityInitialTime = null;
		// prime this variable that holds what the current activity type is set to
		ActivityType2 currentActType = newActType;

		Long sweepingTime = null;

		for (; index > lastKnownProgressPoint; index--) {
			Message2 messageAux = messages.get(index);
			if (55 == messageAux.getNum()) {
				if (accumulatedValueToDistribute == null || accumulatedValueToDistribute == 0) {
					Number readValue = ((Number) messageAux.getFieldValue(originField));
					if (readValue != null) {
						accumulatedValueToDistribute = readValue.floatValue();
						if (checkActivityType) {
							currentActType = ActivityType2.fromValue((Short) messageAux.getFieldValue(5));
						}
					}
				}
				if (accumulatedValueToDistribute != null && accumulatedValueToDistribute > 0) {
					if (checkActivityType && messageAux.hasField(5)) {
						newActType = ActivityType2.fromValue((Short) messageAux.getFieldValue(5));
					}

					// Find the starting point of this non propagated value, find previous reading of originField
					Message2 messageAux2 = findPrecedingRecord(originField, index, newActType);

					float currentAccumulatedMinuteValue = 0;
					if (messageAux2 == null) {
						currentAccumulatedMinuteValue = 0;
					} else {
						currentAccumulatedMinuteValue = ((Number) messageAux2.getFieldValue(originField)).floatValue();
					}
					sweepingTime = (Long) messageAux.getFieldValue(253);
					if (checkActivityType) {
						messageAux2 = findPrecedingRecord(5, index, ActivityType2.ALL);
					}

					if (messageAux2 == null) {
						// fall back to the timestamp of the first activity message
						for (int i = 0; i < messages.size(); ++i) {
							if (messages.get(i).getNum() == 55) {
								activityInitialTime = messages.get(i).getLongValue(253);
								break;
							}
						}
					} else {
						activityInitialTime = (Long) messageAux2.getFieldValue(253);
					}

					if (checkActivityType) {
						long timeDifferenceInSeconds = sweepingTime - activityInitialTime;
						// Same-time or over-a-day spans are skipped; else the rate is per minute,
						// e.g. 30 units over 600 s gives 3 per minute.
						if (SECONDS_PER_DAY >= timeDifferenceInSeconds && 0 != timeDifferenceInSeconds) {
							timePerInterpolate = (accumulatedValueToDistribute - currentAccumulatedMinuteValue) * 60.0f
									/ (float) timeDifferenceInSeconds;
						}
						else {
							// Leaves accumulatedValueToDistribute set, so the next older message
							// keeps the same value and reuses this per-minute rate.
							continue;
						}
					}

					// Make sure the target activity for this is the same
					if (currentActType == newActType || !checkActivityType) {
						if (messageAux.hasField(targetField)) {
							messageAux.removeField(messageAux.getField(originField));
						} else {
							messageAux.setFieldValue(originField, accumulatedValueToDistribute);
							accumulatedValueToDistribute -= timePerInterpolate;
						}
					}
					sweepingTime -= SECONDS_PER_MINUTE;
					// Stops at the span start, once the value falls to the earlier reading, or
					// when no slot is left.
					while (activityInitialTime < sweepingTime
							&& accumulatedValueToDistribute > currentAccumulatedMinuteValue && index >= 0) {
						index = findIndexAtOrBefore(sweepingTime, index);
						if (index <= lastKnownProgressPoint) {
							break;
						}

						messageAux = messages.get(index);
						if (messageAux.hasField(originField)) {
							index++;
							break;
						}

						if (messageAux.getFieldValue(5) != null) {
							newActType = ActivityType2.fromValue((Short) messageAux.getFieldValue(5));
						}

						if (!messageAux.hasField(targetField)) {
							if (!checkActivityType || (newActType != null && newActType == currentActType)) {
								messageAux.setFieldValue(originField, accumulatedValueToDistribute);
								accumulatedValueToDistribute -= timePerInterpolate;
							}
						}
						sweepingTime -= SECONDS_PER_MINUTE;
					}
					// Cleared so the next activity message reads a fresh value.
					accumulatedValueToDistribute = null; // read a new value on the next activity message
				}
			}
		}

	}

	private Message2 findPrecedingRecord(int field, int maxIndex, ActivityType2 typeOfInterest) {
		for (int i = maxIndex - 1; i >= 0; --i) {
			Message2 f = messages.get(i);
			// Inserted ActivityRecord entries are skipped, so only received messages serve as
			// starting points.
			if (55 == f.getNum() && f.hasField(field) && !(f instanceof ActivityRecord)) {
				if (ActivityType2.ALL == typeOfInterest || f.getFieldValue(5) == null
						|| ActivityType2.fromValue((Short) f.getFieldValue(5)) == typeOfInterest) {
					return f;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the index of the activity message at the given time, or inserts an empty record for that time before the
	 * first older message and returns its index; -1 if neither is found.
	 */
	private int findIndexAtOrBefore(Long sweepingTime, int minIndexMinuteToFind) {
		while (minIndexMinuteToFind != 0) {
			Message2 previousMessage = messages.get(minIndexMinuteToFind - 1);

			if (55 == previousMessage.getNum() && previousMessage.hasField(253)) {
				Long timestamp = (Long) previousMessage.getFieldValue(253);
				if (timestamp.longValue() == sweepingTime.longValue()) {
					// A match that already has field 27 is passed over and the search goes on to
					// older messages.
					if (!previousMessage.hasField(27)) {
						return minIndexMinuteToFind - 1;
					}
				}
				else if (timestamp < sweepingTime) {
					// The first older message bounds the slot; the empty record goes just after it
					// to keep time order.
					ActivityRecord record = new ActivityRecord();
					record.setTimestamp(new GarminTime2(sweepingTime));
					messages.add(minIndexMinuteToFind, record);
					return minIndexMinuteToFind;
				}
			}
			--minIndexMinuteToFind;
		}
		// Also reached when called with index 0.
		return -1;
	}

	/**
	 * Remembers whether an activity message with field 25 was seen.
	 */
	@Override
	public void onSettingsChanged(Message2 source) {
		if (55 == source.getNum() && source.hasField(25)) {
			sawMarker = true;
		}
	}

	/**
	 * Fills in full timestamps from the compressed timestamp fields, relative to the last known timestamp.
	 */
	private void fixTimestamps() {
		int size = messages.size();

		long timestamp = 0L;
		for (int i = 0; i < size; ++i) {
			Message2 msg = messages.get(i);

			// The first message 103 sets the base time; without it the base stays 0.
			if (timestamp == 0 && msg.getNum() == 103) {
				timestamp = (Long) msg.getFieldValue(253);
			} else if (!IGNORED_TYPES.contains(msg.getNum())) {
				Long timestampL = (Long) msg.getFieldValueByName("timestamp");
				if (timestampL != null) {
					timestamp = timestampL;
				} else {
					Integer timestampI = (Integer) msg.getFieldValueByName("timestamp_16");
					Short timestampS = (Short) msg.getFieldValueByName("timestamp_min_8");

					if (msg.getNum() == 55 && timestampI == null && timestampS == null) {
						if (sawMarker) {
							// With no compressed time, a default value is used, chosen by whether
							// a field 25 message was seen.
							timestampS = Constants.DEFAULT_TIMESTAMP_MIN_8;
						} else {
							timestampI = Constants.DEFAULT_TIMESTAMP_16;
						}
					}
					if (timestampI != null) {
						// Unsigned 16-bit difference, e.g. base low bits 0xFFF0 and field 0x0010
						// gives 32 seconds forward.
						long delta = (timestampI - (timestamp & UINT16_MASK)) & UINT16_MASK;

						timestamp += delta;
						msg.setFieldValueByName("timestamp", timestamp);
					} else if (timestampS != null) {
						// Same for whole minutes in 8 bits; the result is multiplied by 60, so
						// time only moves forward.
						long sDelta = (timestampS - (timestamp / SECONDS_PER_MINUTE & UINT8_MASK)) & UINT8_MASK;

						long delta = sDelta * SECONDS_PER_MINUTE;

						timestamp += delta;
						msg.setFieldValueByName("timestamp", timestamp);
					}
				}
			}
		}
	}

}
