package com.garmin.health;

/**
 * Accessors for message number 334, which links an exercise to its muscle groups. Field numbers
 * are passed as literals below, so the *_FIELD_ID constants must stay equal to them.
 */
public class ExerciseMuscleGroupMessage extends Message2 {
    public static final int EXERCISE_CATEGORY_FIELD_ID = 0;
    public static final int EXERCISE_NAME_FIELD_ID = 1;
    public static final int MUSCLE_GROUP_FIELD_ID = 2;
    public static final int PRIMARY_MUSCLE_GROUP_FIELD_ID = 3;
    public static final int CHECKSUM_FIELD_ID = 252;
    public static final int PAD_FIELD_ID = 251;
	
	/**
	 * Shared static definition of message 334, built once in the static block below. It must use
	 * the same number that the no-argument constructor asks MessageRegistry for.
	 */
	protected static final Message2 exerciseMuscleGroupMap = 
				new Message2("exercise_muscle_group_map", 334);	
	
	static {
		// Fields are added in list order, and the sub-field wiring below reaches exercise_name as
		// fields.get(1). Adding or reordering fields before it would attach those sub-fields to
		// the wrong field.
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("exercise_category", 0, 132, 1.0, 0.0, "", false,
			FieldValueFormatter.BaseType.EXERCISE_CATEGORY));
		
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("exercise_name", 1, 132, 1.0, 0.0, "", false,
			FieldValueFormatter.BaseType.UINT16));
		
		// Sub-fields of exercise_name, each selected by the value of exercise_category (field 0)
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("bench_press_exercise_name", 132, 1.0, 0.0, ""));
		// Each addMap(0, n) makes the sub-field active when field 0 (exercise_category) holds n.
		// The list position and the category value are kept equal, so sub-field 7 (curl) applies
		// when the category is 7. The accessors further down rely on that by passing the list
		// position.
		exerciseMuscleGroupMap.fields.get(1).subFields.get(0).addMap(0, 0L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("calf_raise_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(1).addMap(0, 1L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("cardio_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(2).addMap(0, 2L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("carry_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(3).addMap(0, 3L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("chop_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(4).addMap(0, 4L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("core_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(5).addMap(0, 5L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("crunch_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(6).addMap(0, 6L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("curl_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(7).addMap(0, 7L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("deadlift_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(8).addMap(0, 8L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("flye_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(9).addMap(0, 9L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("hip_raise_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(10).addMap(0, 10L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("hip_stability_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(11).addMap(0, 11L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("hip_swing_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(12).addMap(0, 12L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("hyperextension_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(13).addMap(0, 13L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("lateral_raise_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(14).addMap(0, 14L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("leg_curl_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(15).addMap(0, 15L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("leg_raise_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(16).addMap(0, 16L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("lunge_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(17).addMap(0, 17L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("olympic_lift_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(18).addMap(0, 18L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("plank_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(19).addMap(0, 19L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("plyo_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(20).addMap(0, 20L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("pull_up_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(21).addMap(0, 21L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("push_up_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(22).addMap(0, 22L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("row_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(23).addMap(0, 23L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("shoulder_press_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(24).addMap(0, 24L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("shoulder_stability_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(25).addMap(0, 25L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("shrug_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(26).addMap(0, 26L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("sit_up_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(27).addMap(0, 27L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("squat_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(28).addMap(0, 28L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("total_body_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(29).addMap(0, 29L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("triceps_extension_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(30).addMap(0, 30L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("warm_up_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(31).addMap(0, 31L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("run_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(32).addMap(0, 32L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("bike_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(33).addMap(0, 33L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("cardio_sensors_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(34).addMap(0, 34L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("move_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(35).addMap(0, 35L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("pose_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(36).addMap(0, 36L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("banded_exercises_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(37).addMap(0, 37L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("battle_rope_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(38).addMap(0, 38L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("elliptical_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(39).addMap(0, 39L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("floor_climb_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(40).addMap(0, 40L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("indoor_bike_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(41).addMap(0, 41L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("indoor_row_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(42).addMap(0, 42L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("ladder_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(43).addMap(0, 43L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("sandbag_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(44).addMap(0, 44L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("sled_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(45).addMap(0, 45L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("sledge_hammer_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(46).addMap(0, 46L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("stair_stepper_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(47).addMap(0, 47L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("stretch_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(48).addMap(0, 48L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("suspension_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(49).addMap(0, 49L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("tire_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(50).addMap(0, 50L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("treadmill_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(51).addMap(0, 51L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("run_indoor_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(52).addMap(0, 52L);
		exerciseMuscleGroupMap.fields.get(1).subFields.add(new SubField("bike_outdoor_exercise_name", 132, 1.0, 0.0, ""));
		exerciseMuscleGroupMap.fields.get(1).subFields.get(53).addMap(0, 53L);
		
		
		// The muscle group fields can hold several values, read and written by index through the
		// array and indexed accessors below.
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("muscle_group", 2, 0, 1.0, 0.0, "", false,
			FieldValueFormatter.BaseType.MUSCLE_GROUP));
		
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("primary_muscle_group", 3, 0, 1.0, 0.0, "", false,
			FieldValueFormatter.BaseType.MUSCLE_GROUP));
		
		// Field numbers 252 and 251 sit after 0 to 3 in list order. Only the field number ties
		// them to their accessors.
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
			FieldValueFormatter.BaseType.CHECKSUM));
		
		exerciseMuscleGroupMap.addField(
			new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false,
			FieldValueFormatter.BaseType.BYTE));
		
	}
	
	/**
	 * Builds an empty message from the registry entry for 334, the same number used for the static
	 * definition above.
	 */
	public ExerciseMuscleGroupMessage()
	{
		super(MessageRegistry.createMessage(334));
	}
	
	/**
	 * Wraps a message that was already decoded or built elsewhere, with no check that its number
	 * is 334.
	 */
	public ExerciseMuscleGroupMessage(Message2 algorithmMessage)
	{
		super(algorithmMessage);
	}

	/**
	 * 65535 is passed where no sub-field is wanted. The per-category accessors further down pass a
	 * sub-field index there instead.
	 */
	public Integer getExerciseCategory() { return getFieldIntegerValue(0, 0, 65535); }
	
	/**
	 * Returns one MuscleGroup per stored value of field 2, in stored order. The array length
	 * equals getMuscleGroupCount().
	 */
	public MuscleGroup[] getMuscleGroups(){ 
		Short[] muscleGroupValues= getFieldShortValues(2, 65535);
		MuscleGroup[] muscleGroups = new MuscleGroup[muscleGroupValues.length];
		for(int i =0;i<muscleGroupValues.length;i++){
			muscleGroups[i]=MuscleGroup.fromValue(muscleGroupValues[i]);
		}
		return muscleGroups;}
	/**
	 * Count of stored values for field 2. Use it to bound the index given to getMuscleGroup and
	 * setMuscleGroup.
	 */
	public int getMuscleGroupCount() {
		return getNumFieldValues(2, 65535);
	}
	
	public int getPrimaryMuscleGroupCount() {
		return getNumFieldValues(3, 65535);
	}

	public Byte getPad() { return getFieldByteValue(251, 0, 65535); }
	
	/**
	 * Same conversion as getMuscleGroups, but for field 3 (primary_muscle_group).
	 */
	public MuscleGroup[] getPrimaryMuscleGroups(){ 
		Short[] muscleGroupValues= getFieldShortValues(3, 65535);
		MuscleGroup[] muscleGroups = new MuscleGroup[muscleGroupValues.length];
		for(int i =0;i<muscleGroupValues.length;i++){
			muscleGroups[i]=MuscleGroup.fromValue(muscleGroupValues[i]);
		}
		return muscleGroups;}
	
	
	
	/**
	 * Reads the raw exercise_name without sub-field selection. Interpreting the number depends on
	 * getExerciseCategory().
	 */
	public Integer getExerciseName() { return getFieldIntegerValue(1, 0, 65535); }
	
	public Short getChecksum() { return getFieldShortValue(252, 0, 65535); }
	
	/**
	 * The value must not be null, because value.value is read before anything is stored. The raw
	 * number of the enum constant is stored, not the constant itself.
	 */
	public void setMuscleGroup(int index, MuscleGroup value) { 
		setFieldValue(2, index, value.value, 65535); }
	public void setPrimaryMuscleGroup(int index, MuscleGroup value) { 
		setFieldValue(3, index, value.value, 65535); }
	public void setPad(Byte value) { setFieldValue(251, 0, value, 65535); }
	public void setChecksum(Short value) { setFieldValue(252, 0, value, 65535); }
	/**
	 * The category also picks which exercise_name sub-field applies, so changing it changes how
	 * the existing exercise_name is read.
	 */
	public void setExerciseCategory(Integer value) { setFieldValue(0, 0, value, 65535); }
	public void setExerciseName(Integer value) { setFieldValue(1, 0, value, 65535); }
	
	/**
	 * Each accessor reads field 1 through the sub-field at this list position. The position equals
	 * the exercise_category value mapped in the static block, for example 28 for squat. Keep both
	 * lists in step.
	 */
	public Integer getBenchPressExerciseName() { return getFieldIntegerValue(1, 0, 0); }
	public Integer getCalfRaiseExerciseName() { return getFieldIntegerValue(1, 0, 1); }
	public Integer getCardioExerciseName() { return getFieldIntegerValue(1, 0, 2); }
	public Integer getCarryExerciseName() { return getFieldIntegerValue(1, 0, 3); }
	public Integer getChopExerciseName() { return getFieldIntegerValue(1, 0, 4); }
	public Integer getCoreExerciseName() { return getFieldIntegerValue(1, 0, 5); }
	public Integer getCrunchExerciseName() { return getFieldIntegerValue(1, 0, 6); }
	public Integer getCurlExerciseName() { return getFieldIntegerValue(1, 0, 7); }
	public Integer getDeadliftExerciseName() { return getFieldIntegerValue(1, 0, 8); }
	public Integer getFlyeExerciseName() { return getFieldIntegerValue(1, 0, 9); }
	public Integer getHipRaiseExerciseName() { return getFieldIntegerValue(1, 0, 10); }
	public Integer getHipStabilityExerciseName() { return getFieldIntegerValue(1, 0, 11); }
	public Integer getHipSwingExerciseName() { return getFieldIntegerValue(1, 0, 12); }
	public Integer getHyperextensionExerciseName() { return getFieldIntegerValue(1, 0, 13); }
	public Integer getLateralRaiseExerciseName() { return getFieldIntegerValue(1, 0, 14); }
	public Integer getLegCurlExerciseName() { return getFieldIntegerValue(1, 0, 15); }
	public Integer getLegRaiseExerciseName() { return getFieldIntegerValue(1, 0, 16); }
	public Integer getLungeExerciseName() { return getFieldIntegerValue(1, 0, 17); }
	public Integer getOlympicLiftExerciseName() { return getFieldIntegerValue(1, 0, 18); }
	public Integer getPlankExerciseName() { return getFieldIntegerValue(1, 0, 19); }
	public Integer getPlyoExerciseName() { return getFieldIntegerValue(1, 0, 20); }
	public Integer getPullUpExerciseName() { return getFieldIntegerValue(1, 0, 21); }
	public Integer getPushUpExerciseName() { return getFieldIntegerValue(1, 0, 22); }
	public Integer getRowExerciseName() { return getFieldIntegerValue(1, 0, 23); }
	public Integer getShoulderPressExerciseName() { return getFieldIntegerValue(1, 0, 24); }
	public Integer getShoulderStabilityExerciseName() { return getFieldIntegerValue(1, 0, 25); }
	public Integer getShrugExerciseName() { return getFieldIntegerValue(1, 0, 26); }
	public Integer getSitUpExerciseName() { return getFieldIntegerValue(1, 0, 27); }
	public Integer getSquatExerciseName() { return getFieldIntegerValue(1, 0, 28); }
	public Integer getTotalBodyExerciseName() { return getFieldIntegerValue(1, 0, 29); }
	public Integer getTricepsExtensionExerciseName() { return getFieldIntegerValue(1, 0, 30); }
	public Integer getWarmUpExerciseName() { return getFieldIntegerValue(1, 0, 31); }
	public Integer getRunExerciseName() { return getFieldIntegerValue(1, 0, 32); }
	public Integer getBikeExerciseName() { return getFieldIntegerValue(1, 0, 33); }
	public Integer getCardioSensorsExerciseName() { return getFieldIntegerValue(1, 0, 34); }
	public Integer getMoveExerciseName() { return getFieldIntegerValue(1, 0, 35); }
	public Integer getPoseExerciseName() { return getFieldIntegerValue(1, 0, 36); }
	public Integer getBandedExercisesExerciseName() { return getFieldIntegerValue(1, 0, 37); }
	public Integer getBattleRopeExerciseName() { return getFieldIntegerValue(1, 0, 38); }
	public Integer getEllipticalExerciseName() { return getFieldIntegerValue(1, 0, 39); }
	public Integer getFloorClimbExerciseName() { return getFieldIntegerValue(1, 0, 40); }
	public Integer getIndoorBikeExerciseName() { return getFieldIntegerValue(1, 0, 41); }
	public Integer getIndoorRowExerciseName() { return getFieldIntegerValue(1, 0, 42); }
	public Integer getLadderExerciseName() { return getFieldIntegerValue(1, 0, 43); }
	public Integer getSandbagExerciseName() { return getFieldIntegerValue(1, 0, 44); }
	public Integer getSledExerciseName() { return getFieldIntegerValue(1, 0, 45); }
	public Integer getSledgeHammerExerciseName() { return getFieldIntegerValue(1, 0, 46); }
	public Integer getStairStepperExerciseName() { return getFieldIntegerValue(1, 0, 47); }
	public Integer getStretchExerciseName() { return getFieldIntegerValue(1, 0, 48); }
	public Integer getSuspensionExerciseName() { return getFieldIntegerValue(1, 0, 49); }
	public Integer getTireExerciseName() { return getFieldIntegerValue(1, 0, 50); }
	public Integer getTreadmillExerciseName() { return getFieldIntegerValue(1, 0, 51); }
	public Integer getRunIndoorExerciseName() { return getFieldIntegerValue(1, 0, 52); }
	public Integer getBikeOutdoorExerciseName() { return getFieldIntegerValue(1, 0, 53); }
	
	/**
	 * Writes field 1 through the matching sub-field. exercise_category is not set here, so set it
	 * to the same number for the value to be read back under this name.
	 */
	public void setBenchPressExerciseName(Integer value) { setFieldValue(1, 0, value, 0); }
	public void setCalfRaiseExerciseName(Integer value) { setFieldValue(1, 0, value, 1); }
	public void setCardioExerciseName(Integer value) { setFieldValue(1, 0, value, 2); }
	public void setCarryExerciseName(Integer value) { setFieldValue(1, 0, value, 3); }
	public void setChopExerciseName(Integer value) { setFieldValue(1, 0, value, 4); }
	public void setCoreExerciseName(Integer value) { setFieldValue(1, 0, value, 5); }
	public void setCrunchExerciseName(Integer value) { setFieldValue(1, 0, value, 6); }
	public void setCurlExerciseName(Integer value) { setFieldValue(1, 0, value, 7); }
	public void setDeadliftExerciseName(Integer value) { setFieldValue(1, 0, value, 8); }
	public void setFlyeExerciseName(Integer value) { setFieldValue(1, 0, value, 9); }
	public void setHipRaiseExerciseName(Integer value) { setFieldValue(1, 0, value, 10); }
	public void setHipStabilityExerciseName(Integer value) { setFieldValue(1, 0, value, 11); }
	public void setHipSwingExerciseName(Integer value) { setFieldValue(1, 0, value, 12); }
	public void setHyperextensionExerciseName(Integer value) { setFieldValue(1, 0, value, 13); }
	public void setLateralRaiseExerciseName(Integer value) { setFieldValue(1, 0, value, 14); }
	public void setLegCurlExerciseName(Integer value) { setFieldValue(1, 0, value, 15); }
	public void setLegRaiseExerciseName(Integer value) { setFieldValue(1, 0, value, 16); }
	public void setLungeExerciseName(Integer value) { setFieldValue(1, 0, value, 17); }
	public void setOlympicLiftExerciseName(Integer value) { setFieldValue(1, 0, value, 18); }
	public void setPlankExerciseName(Integer value) { setFieldValue(1, 0, value, 19); }
	public void setPlyoExerciseName(Integer value) { setFieldValue(1, 0, value, 20); }
	public void setPullUpExerciseName(Integer value) { setFieldValue(1, 0, value, 21); }
	public void setPushUpExerciseName(Integer value) { setFieldValue(1, 0, value, 22); }
	public void setRowExerciseName(Integer value) { setFieldValue(1, 0, value, 23); }
	public void setShoulderPressExerciseName(Integer value) { setFieldValue(1, 0, value, 24); }
	public void setShoulderStabilityExerciseName(Integer value) { setFieldValue(1, 0, value, 25); }
	public void setShrugExerciseName(Integer value) { setFieldValue(1, 0, value, 26); }
	public void setSitUpExerciseName(Integer value) { setFieldValue(1, 0, value, 27); }
	public void setSquatExerciseName(Integer value) { setFieldValue(1, 0, value, 28); }
	public void setTotalBodyExerciseName(Integer value) { setFieldValue(1, 0, value, 29); }
	public void setTricepsExtensionExerciseName(Integer value) { setFieldValue(1, 0, value, 30); }
	public void setWarmUpExerciseName(Integer value) { setFieldValue(1, 0, value, 31); }
	public void setRunExerciseName(Integer value) { setFieldValue(1, 0, value, 32); }
	public void setBikeExerciseName(Integer value) { setFieldValue(1, 0, value, 33); }
	public void setCardioSensorsExerciseName(Integer value) { setFieldValue(1, 0, value, 34); }
	public void setMoveExerciseName(Integer value) { setFieldValue(1, 0, value, 35); }
	public void setPoseExerciseName(Integer value) { setFieldValue(1, 0, value, 36); }
	public void setBandedExercisesExerciseName(Integer value) { setFieldValue(1, 0, value, 37); }
	public void setBattleRopeExerciseName(Integer value) { setFieldValue(1, 0, value, 38); }
	public void setEllipticalExerciseName(Integer value) { setFieldValue(1, 0, value, 39); }
	public void setFloorClimbExerciseName(Integer value) { setFieldValue(1, 0, value, 40); }
	public void setIndoorBikeExerciseName(Integer value) { setFieldValue(1, 0, value, 41); }
	public void setIndoorRowExerciseName(Integer value) { setFieldValue(1, 0, value, 42); }
	public void setLadderExerciseName(Integer value) { setFieldValue(1, 0, value, 43); }
	public void setSandbagExerciseName(Integer value) { setFieldValue(1, 0, value, 44); }
	public void setSledExerciseName(Integer value) { setFieldValue(1, 0, value, 45); }
	public void setSledgeHammerExerciseName(Integer value) { setFieldValue(1, 0, value, 46); }
	public void setStairStepperExerciseName(Integer value) { setFieldValue(1, 0, value, 47); }
	public void setStretchExerciseName(Integer value) { setFieldValue(1, 0, value, 48); }
	public void setSuspensionExerciseName(Integer value) { setFieldValue(1, 0, value, 49); }
	public void setTireExerciseName(Integer value) { setFieldValue(1, 0, value, 50); }
	public void setTreadmillExerciseName(Integer value) { setFieldValue(1, 0, value, 51); }
	public void setRunIndoorExerciseName(Integer value) { setFieldValue(1, 0, value, 52); }
	public void setBikeOutdoorExerciseName(Integer value) { setFieldValue(1, 0, value, 53); }
	
	/**
	 * Returns null when field 3 has no value at this index. Otherwise it converts the stored
	 * number with MuscleGroup.fromValue.
	 */
	public com.garmin.health.MuscleGroup getPrimaryMuscleGroup(int index) { 
		Short muscleGroupValues= getFieldShortValue(3, index, 65535);
		if(muscleGroupValues==null)return null;
		return MuscleGroup.fromValue(muscleGroupValues);
	}
	
	/**
	 * Returns null when field 2 has no value at this index, rather than a MuscleGroup.
	 */
	public com.garmin.health.MuscleGroup getMuscleGroup(int index) { 
		Short muscleGroupValues= getFieldShortValue(2, index, 65535);
		if(muscleGroupValues==null)return null;
		return MuscleGroup.fromValue(muscleGroupValues);
	}
	
}
