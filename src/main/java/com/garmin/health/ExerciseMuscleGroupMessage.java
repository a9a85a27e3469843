/*
 * Declares, in a static block, a Message2 layout named exercise_muscle_group_map with number 334.
 * Its fields are exercise_category, exercise_name, two muscle-group lists, checksum and pad.
 * exercise_name carries 54 sub-fields, each conditioned on one value of field 0, so one stored
 * number can be read under a category-specific name. Instances wrap either a fresh message from
 * MessageRegistry.createMessage(334) or a given Message2. The accessors pass the inherited get and
 * set methods a field id, either MAIN_FIELD or a sub-field index, and a value index where a single
 * value is read or written.
 */
package com.garmin.health;

/**
 * Accessors for message number 334, which links an exercise to its muscle groups.
 */
public class ExerciseMuscleGroupMessage extends Message2 {
    /**
     * These ids equal the literal numbers given to the matching FieldDefinition in the static
     * block; changing one without the other makes the accessors address a different field.
     */
    public static final int EXERCISE_CATEGORY_FIELD_ID = 0;
    public static final int EXERCISE_NAME_FIELD_ID = 1;
    public static final int MUSCLE_GROUP_FIELD_ID = 2;
    public static final int PRIMARY_MUSCLE_GROUP_FIELD_ID = 3;
    public static final int CHECKSUM_FIELD_ID = 252;
    public static final int PAD_FIELD_ID = 251;
	
	/**
	 * Class-wide layout built once during class initialisation; the constructors below do not use
	 * it directly.
	 */
	protected static final Message2 exerciseMuscleGroupMap = 
				new Message2("exercise_muscle_group_map", 334);	
	
	static {
		// Field 0 is declared first, and every sub-field condition below refers to it by that
		// number 0.
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("exercise_category", 0, 132, 1.0, 0.0, "", false,
			BaseType.EXERCISE_CATEGORY));
		
		// Declared as a plain UINT16; the category-specific names come only from the sub-fields
		// attached next.
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("exercise_name", 1, 132, 1.0, 0.0, "", false,
			BaseType.UINT16));
		
		// Sub-fields of exercise_name, each selected by the value of exercise_category (field 0)
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("bench_press_exercise_name", 132, 1.0, 0.0, ""));
		// addCondition is applied through get(index) right after each add, so the list index and
		// the condition value move together: entry 0 is bench_press with condition category == 0.
		// fields.get(1) must resolve to exercise_name, which is both the second field added and
		// field number 1. Reordering the addField calls above could break that.
		exerciseMuscleGroupMap.fields.get(1).subFields.get(0).addCondition(0, 0L);
		// Each later pair follows the same pattern: the nth add gets condition (0, n). Inserting
		// an entry anywhere but the end would shift every following index. That would break both
		// the get(n) calls here and the accessors that pass n.
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("calf_raise_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(1).addCondition(0, 1L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("cardio_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(2).addCondition(0, 2L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("carry_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(3).addCondition(0, 3L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("chop_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(4).addCondition(0, 4L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("core_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(5).addCondition(0, 5L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("crunch_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(6).addCondition(0, 6L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("curl_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(7).addCondition(0, 7L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("deadlift_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(8).addCondition(0, 8L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("flye_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(9).addCondition(0, 9L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("hip_raise_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(10).addCondition(0, 10L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("hip_stability_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(11).addCondition(0, 11L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("hip_swing_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(12).addCondition(0, 12L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("hyperextension_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(13).addCondition(0, 13L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("lateral_raise_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(14).addCondition(0, 14L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("leg_curl_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(15).addCondition(0, 15L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("leg_raise_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(16).addCondition(0, 16L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("lunge_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(17).addCondition(0, 17L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("olympic_lift_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(18).addCondition(0, 18L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("plank_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(19).addCondition(0, 19L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("plyo_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(20).addCondition(0, 20L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("pull_up_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(21).addCondition(0, 21L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("push_up_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(22).addCondition(0, 22L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("row_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(23).addCondition(0, 23L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("shoulder_press_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(24).addCondition(0, 24L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("shoulder_stability_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(25).addCondition(0, 25L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("shrug_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(26).addCondition(0, 26L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("sit_up_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(27).addCondition(0, 27L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("squat_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(28).addCondition(0, 28L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("total_body_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(29).addCondition(0, 29L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("triceps_extension_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(30).addCondition(0, 30L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("warm_up_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(31).addCondition(0, 31L);
		// Index 32 (run) and index 52 (run_indoor, further down) are separate sub-fields, selected
		// by categories 32 and 52 respectively.
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("run_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(32).addCondition(0, 32L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("bike_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(33).addCondition(0, 33L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("cardio_sensors_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(34).addCondition(0, 34L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("move_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(35).addCondition(0, 35L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("pose_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(36).addCondition(0, 36L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("banded_exercises_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(37).addCondition(0, 37L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("battle_rope_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(38).addCondition(0, 38L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("elliptical_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(39).addCondition(0, 39L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("floor_climb_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(40).addCondition(0, 40L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("indoor_bike_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(41).addCondition(0, 41L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("indoor_row_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(42).addCondition(0, 42L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("ladder_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(43).addCondition(0, 43L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("sandbag_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(44).addCondition(0, 44L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("sled_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(45).addCondition(0, 45L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("sledge_hammer_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(46).addCondition(0, 46L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("stair_stepper_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(47).addCondition(0, 47L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("stretch_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(48).addCondition(0, 48L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("suspension_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(49).addCondition(0, 49L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("tire_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(50).addCondition(0, 50L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("treadmill_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(51).addCondition(0, 51L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("run_indoor_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(52).addCondition(0, 52L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new ItemBase("bike_outdoor_exercise_name", 132, 1.0, 0.0, ""));
		// The last entry is index 53, giving 54 sub-fields with indices 0 to 53;
		// getBikeOutdoorExerciseName and setBikeOutdoorExerciseName pass 53.
		exerciseMuscleGroupMap.fields.get(1).subFields.get(53).addCondition(0, 53L);
		
		
		// muscle_group and primary_muscle_group share BaseType.MUSCLE_GROUP; the accessors read
		// both as Short values and convert them with MuscleGroup.fromValue.
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("muscle_group", 2, 0, 1.0, 0.0, "", false,
			BaseType.MUSCLE_GROUP));
		
		// Declared like field 2 except for its number; the two lists are addressed by different
		// ids and have separate counts via getMuscleGroupCount and getPrimaryMuscleGroupCount.
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("primary_muscle_group", 3, 0, 1.0, 0.0, "", false,
			BaseType.MUSCLE_GROUP));
		
		// Checksum is read and written as a Short through getChecksum and setChecksum at value
		// index 0; nothing in this class computes it.
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
			BaseType.CHECKSUM));
		
		// Pad is exposed as a single Byte through getPad and setPad at value index 0.
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false,
			BaseType.BYTE));
		
	}
	
	/**
	 * Starts from a new message that the registry builds for number 334, not from
	 * exerciseMuscleGroupMap itself.
	 */
	public ExerciseMuscleGroupMessage()
	{
		super(MessageRegistry.createMessage(334));
	}
	
	/**
	 * This constructor does no check of its own that the given message has number 334; the caller
	 * must pass the right kind of message.
	 */
	public ExerciseMuscleGroupMessage(Message2 algorithmMessage)
	{
		super(algorithmMessage);
	}

	/**
	 * MAIN_FIELD is passed where no sub-field is wanted. The per-category accessors further down pass a
	 * sub-field index there instead.
	 */
	public Integer getExerciseCategory() { return getFieldIntegerValue(EXERCISE_CATEGORY_FIELD_ID, 0, FieldDefinition.MAIN_FIELD); }
	
	/**
	 * Reads every value of field 2 at once and converts each with MuscleGroup.fromValue, keeping
	 * order and length. Stored values {4, 9} give a two-element array of fromValue(4) then
	 * fromValue(9).
	 */
	public MuscleGroup[] getMuscleGroups(){ 
		Short[] muscleGroupValues= getFieldShortValues(MUSCLE_GROUP_FIELD_ID, FieldDefinition.MAIN_FIELD);
		MuscleGroup[] muscleGroups = new MuscleGroup[muscleGroupValues.length];
		for(int i =0;i<muscleGroupValues.length;i++){
			muscleGroups[i]=MuscleGroup.fromValue(muscleGroupValues[i]);
		}
		return muscleGroups;}
	/**
	 * Counts the values stored in field 2; indices 0 up to this count minus 1 are the positions
	 * getMuscleGroup can read.
	 */
	public int getMuscleGroupCount() {
		return getNumFieldValues(MUSCLE_GROUP_FIELD_ID, FieldDefinition.MAIN_FIELD);
	}
	
	/**
	 * Same count for field 3, bounding the positions read by getPrimaryMuscleGroup.
	 */
	public int getPrimaryMuscleGroupCount() {
		return getNumFieldValues(PRIMARY_MUSCLE_GROUP_FIELD_ID, FieldDefinition.MAIN_FIELD);
	}

	public Byte getPad() { return getFieldByteValue(PAD_FIELD_ID, 0, FieldDefinition.MAIN_FIELD); }
	
	/**
	 * Same conversion as getMuscleGroups, applied to field 3, the primary list.
	 */
	public MuscleGroup[] getPrimaryMuscleGroups(){ 
		Short[] muscleGroupValues= getFieldShortValues(PRIMARY_MUSCLE_GROUP_FIELD_ID, FieldDefinition.MAIN_FIELD);
		MuscleGroup[] muscleGroups = new MuscleGroup[muscleGroupValues.length];
		for(int i =0;i<muscleGroupValues.length;i++){
			muscleGroups[i]=MuscleGroup.fromValue(muscleGroupValues[i]);
		}
		return muscleGroups;}
	
	
	
	/**
	 * Reads the raw exercise_name value under MAIN_FIELD, whatever the category. The per-category
	 * getters below read the same field 1, value 0, under a sub-field index instead.
	 */
	public Integer getExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, FieldDefinition.MAIN_FIELD); }
	
	public Short getChecksum() { return getFieldShortValue(CHECKSUM_FIELD_ID, 0, FieldDefinition.MAIN_FIELD); }
	
	/**
	 * Writes the MuscleGroup's numeric value at the given position of field 2. A null MuscleGroup
	 * throws NullPointerException when value.value is read, before anything is written.
	 */
	public void setMuscleGroup(int index, MuscleGroup value) { 
		setFieldValue(MUSCLE_GROUP_FIELD_ID, index, value.value, FieldDefinition.MAIN_FIELD); }
	/**
	 * Same as setMuscleGroup, but for field 3, the primary list.
	 */
	public void setPrimaryMuscleGroup(int index, MuscleGroup value) { 
		setFieldValue(PRIMARY_MUSCLE_GROUP_FIELD_ID, index, value.value, FieldDefinition.MAIN_FIELD); }
	/**
	 * Pad and checksum are written at value index 0 under MAIN_FIELD, the same slot their getters
	 * read.
	 */
	public void setPad(Byte value) { setFieldValue(PAD_FIELD_ID, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setChecksum(Short value) { setFieldValue(CHECKSUM_FIELD_ID, 0, value, FieldDefinition.MAIN_FIELD); }
	/**
	 * The category in field 0 is what each exercise_name sub-field's condition tests. The
	 * per-category setters further down do not write it, so call this too with the matching
	 * number, e.g. 28 alongside setSquatExerciseName.
	 */
	public void setExerciseCategory(Integer value) { setFieldValue(EXERCISE_CATEGORY_FIELD_ID, 0, value, FieldDefinition.MAIN_FIELD); }
	/**
	 * Writes the raw value under MAIN_FIELD; which sub-field name applies is left to the category
	 * stored in field 0.
	 */
	public void setExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, FieldDefinition.MAIN_FIELD); }
	
	/**
	 * Each per-category getter reads value 0 of field 1 and passes, as sub-field index, the
	 * position that sub-field got in the static block. That position is also the category number
	 * in its condition: getBenchPressExerciseName passes 0, matching subFields.get(0) and
	 * condition category == 0.
	 */
	public Integer getBenchPressExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 0); }
	public Integer getCalfRaiseExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 1); }
	public Integer getCardioExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 2); }
	public Integer getCarryExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 3); }
	public Integer getChopExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 4); }
	public Integer getCoreExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 5); }
	public Integer getCrunchExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 6); }
	public Integer getCurlExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 7); }
	/**
	 * Deadlift uses index 8, matching deadlift_exercise_name and its condition category == 8.
	 */
	public Integer getDeadliftExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 8); }
	public Integer getFlyeExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 9); }
	public Integer getHipRaiseExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 10); }
	public Integer getHipStabilityExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 11); }
	public Integer getHipSwingExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 12); }
	public Integer getHyperextensionExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 13); }
	public Integer getLateralRaiseExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 14); }
	public Integer getLegCurlExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 15); }
	public Integer getLegRaiseExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 16); }
	public Integer getLungeExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 17); }
	public Integer getOlympicLiftExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 18); }
	public Integer getPlankExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 19); }
	public Integer getPlyoExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 20); }
	public Integer getPullUpExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 21); }
	public Integer getPushUpExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 22); }
	public Integer getRowExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 23); }
	public Integer getShoulderPressExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 24); }
	public Integer getShoulderStabilityExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 25); }
	public Integer getShrugExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 26); }
	public Integer getSitUpExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 27); }
	/**
	 * Squat uses index 28, the same number as the category value in its condition, as every
	 * per-category accessor here does.
	 */
	public Integer getSquatExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 28); }
	public Integer getTotalBodyExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 29); }
	public Integer getTricepsExtensionExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 30); }
	public Integer getWarmUpExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 31); }
	/**
	 * Run (32) and run indoor (52, further down) read distinct sub-fields of the same stored
	 * value.
	 */
	public Integer getRunExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 32); }
	public Integer getBikeExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 33); }
	public Integer getCardioSensorsExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 34); }
	public Integer getMoveExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 35); }
	public Integer getPoseExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 36); }
	public Integer getBandedExercisesExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 37); }
	public Integer getBattleRopeExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 38); }
	public Integer getEllipticalExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 39); }
	public Integer getFloorClimbExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 40); }
	public Integer getIndoorBikeExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 41); }
	public Integer getIndoorRowExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 42); }
	public Integer getLadderExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 43); }
	public Integer getSandbagExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 44); }
	public Integer getSledExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 45); }
	public Integer getSledgeHammerExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 46); }
	public Integer getStairStepperExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 47); }
	public Integer getStretchExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 48); }
	public Integer getSuspensionExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 49); }
	public Integer getTireExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 50); }
	public Integer getTreadmillExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 51); }
	public Integer getRunIndoorExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 52); }
	/**
	 * 53 is the last index the static block defines, and no accessor here passes a higher one.
	 */
	public Integer getBikeOutdoorExerciseName() { return getFieldIntegerValue(EXERCISE_NAME_FIELD_ID, 0, 53); }
	
	/**
	 * Each per-category setter writes value 0 of field 1 under the same sub-field index its getter
	 * reads. It does not touch exercise_category, so field 0 must be set separately to the same
	 * number for that sub-field's condition to hold, e.g. 0 for setBenchPressExerciseName.
	 */
	public void setBenchPressExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 0); }
	public void setCalfRaiseExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 1); }
	public void setCardioExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 2); }
	public void setCarryExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 3); }
	public void setChopExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 4); }
	public void setCoreExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 5); }
	public void setCrunchExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 6); }
	public void setCurlExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 7); }
	public void setDeadliftExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 8); }
	public void setFlyeExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 9); }
	public void setHipRaiseExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 10); }
	public void setHipStabilityExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 11); }
	public void setHipSwingExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 12); }
	public void setHyperextensionExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 13); }
	public void setLateralRaiseExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 14); }
	public void setLegCurlExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 15); }
	public void setLegRaiseExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 16); }
	public void setLungeExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 17); }
	public void setOlympicLiftExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 18); }
	public void setPlankExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 19); }
	public void setPlyoExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 20); }
	public void setPullUpExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 21); }
	public void setPushUpExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 22); }
	public void setRowExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 23); }
	public void setShoulderPressExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 24); }
	public void setShoulderStabilityExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 25); }
	public void setShrugExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 26); }
	public void setSitUpExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 27); }
	/**
	 * setSquatExerciseName pairs with setExerciseCategory(28) to satisfy condition (0, 28L).
	 */
	public void setSquatExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 28); }
	public void setTotalBodyExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 29); }
	public void setTricepsExtensionExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 30); }
	public void setWarmUpExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 31); }
	public void setRunExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 32); }
	public void setBikeExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 33); }
	public void setCardioSensorsExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 34); }
	public void setMoveExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 35); }
	public void setPoseExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 36); }
	public void setBandedExercisesExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 37); }
	public void setBattleRopeExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 38); }
	public void setEllipticalExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 39); }
	public void setFloorClimbExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 40); }
	public void setIndoorBikeExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 41); }
	public void setIndoorRowExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 42); }
	public void setLadderExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 43); }
	public void setSandbagExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 44); }
	public void setSledExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 45); }
	public void setSledgeHammerExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 46); }
	public void setStairStepperExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 47); }
	public void setStretchExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 48); }
	public void setSuspensionExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 49); }
	public void setTireExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 50); }
	public void setTreadmillExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 51); }
	public void setRunIndoorExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 52); }
	/**
	 * Index 53 is the final sub-field. A new sub-field would need index 54 added at the end of the
	 * static block and accessors passing 54.
	 */
	public void setBikeOutdoorExerciseName(Integer value) { setFieldValue(EXERCISE_NAME_FIELD_ID, 0, value, 53); }
	
	/**
	 * Reads one primary muscle group by position; a null raw value returns null instead of being
	 * passed to fromValue.
	 */
	public com.garmin.health.MuscleGroup getPrimaryMuscleGroup(int index) { 
		Short muscleGroupValues= getFieldShortValue(PRIMARY_MUSCLE_GROUP_FIELD_ID, index, FieldDefinition.MAIN_FIELD);
		if(muscleGroupValues==null)return null;
		return MuscleGroup.fromValue(muscleGroupValues);
	}
	
	/**
	 * Same as getPrimaryMuscleGroup, but for field 2.
	 */
	public com.garmin.health.MuscleGroup getMuscleGroup(int index) { 
		Short muscleGroupValues= getFieldShortValue(MUSCLE_GROUP_FIELD_ID, index, FieldDefinition.MAIN_FIELD);
		if(muscleGroupValues==null)return null;
		return MuscleGroup.fromValue(muscleGroupValues);
	}
	
}
