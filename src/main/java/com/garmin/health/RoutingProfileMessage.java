/*
 * Typed view of a routing_profile message, number 71, built on Message2. A static PROFILE schema
 * registers each field once under its numeric id, and every getter and setter reads or writes that
 * same id, passing 0 and FieldDefinition.MAIN_FIELD. Short codes become enum constants on read,
 * with an unset field giving null, and enum setters write the constant's code or value back.
 * Message index, avoidance, checksum and pad stay raw numbers.
 */
package com.garmin.health;

public class RoutingProfileMessage extends Message2
{

	/**
	 * Each constant is both the id given to its FieldDefinition below and the key its accessors
	 * pass to the Message2 field methods, so changing one breaks that link.
	 */
	public static final int MESSAGE_INDEX = 254;
	public static final int MODE = 0;
	public static final int GUIDANCE_MODE = 1;
	public static final int LOCK_ON_ROAD = 2;
	public static final int AVOIDANCE = 3;
	public static final int RECALCULATE_MODE = 4;
	public static final int COURSE_NAVIGATION_ENABLED = 5;
	public static final int TURN_GUIDANCE_POPUP = 6;
	public static final int COURSE_RECALCULATE_MODE = 7;
	public static final int CHECKSUM = 252;
	public static final int PAD = 251;
	/**
	 * One schema shared by all instances, using the same number 71 that the no-argument
	 * constructor passes to MessageRegistry.
	 */
	protected static final Message2 PROFILE = new Message2("routing_profile", 71);

	/**
	 * Runs once, when the class is first initialised.
	 */
	static
	{

		PROFILE.addField(new FieldDefinition("message_index", MESSAGE_INDEX, 0x84, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX)); //value=254
		PROFILE.addField(new FieldDefinition("mode", MODE, 0, 1.0, 0.0, "", false, BaseType.ROUTING_MODE)); //value=0
		PROFILE.addField(new FieldDefinition("guidance_mode", GUIDANCE_MODE, 0, 1.0, 0.0, "", false, BaseType.GUIDANCE_MODE)); //value=1
		PROFILE.addField(new FieldDefinition("lock_on_road", LOCK_ON_ROAD, 0, 1.0, 0.0, "", false, BaseType.BOOL)); //value=2
		PROFILE.addField(new FieldDefinition("avoidance", AVOIDANCE, 0x84, 1.0, 0.0, "", false, BaseType.ROUTING_AVOIDANCE)); //value=3
		PROFILE.addField(new FieldDefinition("recalculate_mode", RECALCULATE_MODE, 0, 1.0, 0.0, "", false, BaseType.RECALCULATE_MODE)); //value=4
		PROFILE.addField(new FieldDefinition("course_navigation_enabled", COURSE_NAVIGATION_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL)); //value=5
		PROFILE.addField(new FieldDefinition("turn_guidance_popup", TURN_GUIDANCE_POPUP, 0, 1.0, 0.0, "", false, BaseType.BOOL)); //value=6
		PROFILE.addField(new FieldDefinition("course_recalculate_mode", COURSE_RECALCULATE_MODE, 0, 1.0, 0.0, "", false, BaseType.COURSE_RECALCULATE_MODE)); //value=7
		PROFILE.addField(new FieldDefinition("checksum", CHECKSUM, 0x02, 1.0, 0.0, "", false, BaseType.CHECKSUM)); //value=252
		PROFILE.addField(new FieldDefinition("pad", PAD, 0x0D, 1.0, 0.0, "", false, BaseType.BYTE)); //value=251
	}

	public RoutingProfileMessage()
	{
		// Obtains a fresh message for number 71 from MessageRegistry and wraps it.
		super(MessageRegistry.createMessage(71));
	}

	public RoutingProfileMessage(
		Message2 msg)
	{
		// Wraps an existing Message2 so its fields can be read through the typed accessors below.
		super(msg);
	}

	/**
	 * Get message_index
	 *
	 * @return The message_index value
	 */
	public Integer getMessageIndex()
	{
		return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set message_index
	 */
	public void setMessageIndex(
		Integer component)
	{
		setFieldValue(MESSAGE_INDEX, 0, component, FieldDefinition.MAIN_FIELD); //value=254
	}

	/**
	 * Get mode
	 *
	 * @return The mode value
	 */
	public CourseSportType getMode()
	{
		Short leafValue = getFieldShortValue(MODE, 0, FieldDefinition.MAIN_FIELD);
		// Null is checked before conversion, so an unset field returns null instead of reaching
		// fromCode.
		return (leafValue == null) ? null : CourseSportType.fromCode(leafValue);
	}

	/**
	 * Set mode
	 */
	public void setMode(
		CourseSportType component)
	{
		// Writes the enum's code; a null component throws NullPointerException at the field
		// access.
		setFieldValue(MODE, 0, component.code, FieldDefinition.MAIN_FIELD); //value=0
	}

	/**
	 * Get guidance_mode
	 *
	 * @return The guidance_mode value
	 */
	public RoutePreference getGuidanceMode()
	{
		Short leafValue = getFieldShortValue(GUIDANCE_MODE, 0, FieldDefinition.MAIN_FIELD);
		return (leafValue == null) ? null : RoutePreference.fromCode(leafValue);
	}

	/**
	 * Set guidance_mode
	 */
	public void setGuidanceMode(
		RoutePreference component)
	{
		// Same pattern as setMode: writes component.code, and a null component throws.
		setFieldValue(GUIDANCE_MODE, 0, component.code, FieldDefinition.MAIN_FIELD); //value=1
	}

	/**
	 * Get lock_on_road
	 *
	 * @return The lock_on_road value
	 */
	public DisplayMode getLockOnRoad()
	{
		Short leafValue = getFieldShortValue(LOCK_ON_ROAD, 0, FieldDefinition.MAIN_FIELD);
		// Read through DisplayMode.fromValue, the same conversion used for the
		// course_navigation_enabled and turn_guidance_popup fields below.
		return (leafValue == null) ? null : DisplayMode.fromValue(leafValue);
	}

	/**
	 * Set lock_on_road
	 */
	public void setLockOnRoad(
		DisplayMode component)
	{
		// Writes DisplayMode's value field; a null component throws as in the other enum setters.
		setFieldValue(LOCK_ON_ROAD, 0, component.value, FieldDefinition.MAIN_FIELD); //value=2
	}

	/**
	 * Get avoidance
	 *
	 * @return The avoidance value
	 */
	public Integer getAvoidance()
	{
		// No enum mapping here; callers get the raw Integer from getFieldIntegerValue.
		return getFieldIntegerValue(AVOIDANCE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set avoidance
	 */
	public void setAvoidance(
		Integer component)
	{
		// The Integer is passed straight through, so any encoding of avoidance is left to the
		// caller.
		setFieldValue(AVOIDANCE, 0, component, FieldDefinition.MAIN_FIELD); //value=3
	}

	/**
	 * Get recalculate_mode
	 *
	 * @return The recalculate_mode value
	 */
	public ConfirmationPolicy getRecalculateMode()
	{
		Short leafValue = getFieldShortValue(RECALCULATE_MODE, 0, FieldDefinition.MAIN_FIELD);
		// An unset field stays null; otherwise the short goes through ConfirmationPolicy.fromCode.
		return (leafValue == null) ? null : ConfirmationPolicy.fromCode(leafValue);
	}

	/**
	 * Set recalculate_mode
	 */
	public void setRecalculateMode(
		ConfirmationPolicy component)
	{
		setFieldValue(RECALCULATE_MODE, 0, component.code, FieldDefinition.MAIN_FIELD); //value=4
	}

	/**
	 * Get course_navigation_enabled
	 *
	 * @return The course_navigation_enabled value
	 */
	public DisplayMode getCourseNavigationEnabled()
	{
		Short leafValue = getFieldShortValue(COURSE_NAVIGATION_ENABLED, 0, FieldDefinition.MAIN_FIELD);
		return (leafValue == null) ? null : DisplayMode.fromValue(leafValue);
	}

	/**
	 * Set course_navigation_enabled
	 */
	public void setCourseNavigationEnabled(
		DisplayMode component)
	{
		setFieldValue(COURSE_NAVIGATION_ENABLED, 0, component.value, FieldDefinition.MAIN_FIELD); //value=5
	}

	/**
	 * Get turn_guidance_popup
	 *
	 * @return The turn_guidance_popup value
	 */
	public DisplayMode getTurnGuidancePopup()
	{
		Short leafValue = getFieldShortValue(TURN_GUIDANCE_POPUP, 0, FieldDefinition.MAIN_FIELD);
		return (leafValue == null) ? null : DisplayMode.fromValue(leafValue);
	}

	/**
	 * Set turn_guidance_popup
	 */
	public void setTurnGuidancePopup(
		DisplayMode component)
	{
		setFieldValue(TURN_GUIDANCE_POPUP, 0, component.value, FieldDefinition.MAIN_FIELD); //value=6
	}

	/**
	 * Get course_recalculate_mode
	 *
	 * @return The course_recalculate_mode value
	 */
	public RoutingPromptMode getCourseRecalculateMode()
	{
		Short leafValue = getFieldShortValue(COURSE_RECALCULATE_MODE, 0, FieldDefinition.MAIN_FIELD);
		// RoutingPromptMode uses fromValue rather than fromCode, matching its setter, which writes
		// component.value.
		return (leafValue == null) ? null : RoutingPromptMode.fromValue(leafValue);
	}

	/**
	 * Set course_recalculate_mode
	 */
	public void setCourseRecalculateMode(
		RoutingPromptMode component)
	{
		// Writes component.value; a null component throws NullPointerException.
		setFieldValue(COURSE_RECALCULATE_MODE, 0, component.value, FieldDefinition.MAIN_FIELD); //value=7
	}

	/**
	 * Get checksum
	 *
	 * @return The checksum value
	 */
	public Short getChecksum()
	{
		// Checksum and pad are exposed as a raw Short and Byte with no conversion.
		return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set checksum
	 */
	public void setChecksum(
		Short component)
	{
		setFieldValue(CHECKSUM, 0, component, FieldDefinition.MAIN_FIELD); //value=252
	}

	/**
	 * Get pad
	 *
	 * @return The pad value
	 */
	public Byte getPad()
	{
		return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set pad
	 */
	public void setPad(
		Byte component)
	{
		setFieldValue(PAD, 0, component, FieldDefinition.MAIN_FIELD); //value=251
	}

}
