package com.garmin.health;

/**
 * User's physical characteristics: sex, age, height, weight and resistance
 */
public class UserProfile {
    /**
     * These are public mutable fields with no range checks; the units and the encoding of sex are
     * not fixed here.
     */
    public int sex;
    public int age;
    public float height;
    public float weight;
	public int resistance;
	
	public UserProfile(int sex, int age, float height, float weight, int resistance) {
		this.sex = sex;
		this.age = age;
		this.height = height;
		this.weight = weight;
		this.resistance = resistance;
	}
    
}
