/*
 * Typed view over session state message 60, whose four fields are defined once in a static
 * template; each accessor reads or writes one field by number through the Message2 base.
 */
package com.garmin.health;

public class SessionStateMessage extends Message2 {
	public static final int START_TIME = 0;
	public static final int STOP_TIME = 1;
	public static final int CHECKSUM = 252;
	public static final int PAD = 251;
	/**
	 * Template number 60 matches the number the default constructor passes to
	 * MessageRegistry.createMessage.
	 */
	protected static final Message2 SESSION_STATE_MESG = new Message2("session_state", 60);

	static {
		SESSION_STATE_MESG.addField(new FieldDefinition("start_time", 0, 2, 1.0D, 0.0D, "s",
                false, BaseType.UINT8));
		SESSION_STATE_MESG.addField(new FieldDefinition("stop_time", 1, 132, 1.0D, 0.0D, "s",
                false, BaseType.UINT16));
		SESSION_STATE_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "",
                false, BaseType.CHECKSUM));
		SESSION_STATE_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "",
                false, BaseType.BYTE));
	}

	public SessionStateMessage() {
        super(MessageRegistry.createMessage(60));
    }

	/**
	 * Accessor types follow the base types: UINT8 start_time fits in Short, while UINT16 stop_time
	 * needs Integer because values up to 65535 overflow a short.
	 */
	public void setStopTime(Integer value) { setFieldValue(STOP_TIME, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setChecksum(Short value) { setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setStartTime(Short value) { setFieldValue(START_TIME, 0, value, FieldDefinition.MAIN_FIELD); }
	public Short getChecksum() { return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD); }
	public Byte getPad() { return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD); }
	public Short getStartTime() { return getFieldShortValue(START_TIME, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getStopTime() { return getFieldIntegerValue(STOP_TIME, 0, FieldDefinition.MAIN_FIELD); }

	/**
	 * Builds the view from an existing Message2 through the base constructor, without the
	 * registry.
	 */
	public SessionStateMessage(Message2 source) {
        super(source);
    }

	public void setPad(Byte value) { setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD); }


}
