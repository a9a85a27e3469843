/*
 * Estimates body fat, water, muscle, BMI and bone values from a UserProfile's sex, age, height,
 * weight and resistance, and writes them into a BodyComposition the caller supplies. Both public
 * methods check the same inclusive ranges set in the constructor. When any input is out of range
 * they return false and leave the output untouched. The two methods differ only in how they
 * compute the intermediate mass. Fat, water and bone derive from that mass, while muscle and BMI
 * use the raw inputs.
 */
package com.garmin.health;

public class BodyCompositionCalculator {
    double BASE_CONSTANT ;
    double HEIGHT_SQUARED_COEFFICIENT;
    double WEIGHT_COEFFICIENT ;
    double IMPEDANCE_COEFFICIENT ;
    double SEX_COEFFICIENT ;
    double AGE_COEFFICIENT;
    /**
     * Bounds are compared with < and >, so a value equal to a limit passes.
     */
    int minAge ;
    int maxAge ;
    double minHeight ;
    double maxHeight ;
    int minWeight ;
    int maxWeight ;
    int minImpedance;
    int maxImpedance;
    /**
     * Sex must equal one of these two codes, and it also enters the formulas as a number: male (1)
     * subtracts the sex terms, while female (0) removes them.
     */
    int MALE;
    int FEMALE;

    public BodyCompositionCalculator(){
        BASE_CONSTANT = 17.78;
        HEIGHT_SQUARED_COEFFICIENT = 9.85;
        WEIGHT_COEFFICIENT = 0.3736;
        IMPEDANCE_COEFFICIENT = 0.0238;
        SEX_COEFFICIENT = 4.292;
        AGE_COEFFICIENT = 0.1531;

        minAge = 1; //yr
        maxAge = 120; //yr
        minHeight = 0.1; //m
        maxHeight = 2.9; //m
        minWeight = 5; //kg
        maxWeight = 180; //kg
        minImpedance = 199; //ohms
        maxImpedance = 2000; //ohms

        MALE = 1;
        FEMALE = 0;
    }

    public boolean estimateBodyComposition(UserProfile person, BodyComposition pBodyInfo){
        int sex = person.sex;
        int age = person.age;
        float height = person.height;
        float weight = person.weight;
        int resistance = person.resistance;
        if (((sex != MALE) && (sex != FEMALE)) || (age < minAge) || (age > maxAge) || (height < minHeight) ||
              (height > maxHeight) || (weight < minWeight) || (weight > maxWeight) || (resistance < minImpedance) ||
              (resistance > maxImpedance)) {
            return false;
        }

        // Worked example, male, age 30, 1.8 m, 80 kg, 500 ohms: 31.914 + 19.6 + 30 − 10 − 5.4 −
        // 2.58 gives a mass of 63.534.
        double mass;
        if (age <= 40) {
          mass = (height * height * 9.85 + 19.6 + weight * 0.375 - resistance * 0.02 - sex * 5.4) - age * 0.086;
        } else {
          mass = (height * height * 9.85 + 19.6 + weight * 0.375 - resistance * 0.014 - sex * 6.6) - age * 0.09;
        }
        // With that mass, fat is 1 − 63.534/80 ≈ 0.206 and water is 0.73 × 0.794 ≈ 0.580.
        pBodyInfo.bodyFat = 1.0 - mass / weight;
        // A negative fraction becomes 0.06, which the next check then raises to 0.07, so any
        // result at or below 0.07 ends as 0.07.
        if (pBodyInfo.bodyFat < 0.0) {
          pBodyInfo.bodyFat = 0.06;
        }
        if ((pBodyInfo.bodyFat >= 0.0) && (pBodyInfo.bodyFat <= 0.07)) {
          pBodyInfo.bodyFat = 0.07;
        }
        pBodyInfo.water = 0.73 * mass / weight;
        // Water is clamped into the range 0.2 to 0.75.
        if (pBodyInfo.water < 0.2) {
          pBodyInfo.water = 0.2;
        }
        if (pBodyInfo.water > 0.75) {
          pBodyInfo.water = 0.75;
        }

        // Same example: 19.52 + 3.3 + 14.04 − 6.6 − 2.94 ≈ 27.32.
        pBodyInfo.muscle = (0.244 * weight + 3.3 + 7.8 * height - 6.6 * sex - 0.098 * age);

        // Same example: 80 / 3.24 ≈ 24.69.
        pBodyInfo.bmi = (weight / (height * height));

        // Age 40 itself takes the younger formula, matching the mass branch. In the example, bone
        // is 3.177 + 6.0 − 0.9 ≈ 8.28.
        if (sex == FEMALE) {
          if (age > 40) {
            pBodyInfo.bone = (0.05 * mass + 5.0 - 0.04 * age);
          } else {
            pBodyInfo.bone = (0.05 * mass + 5.0 - 0.03 * age);
          }
        } else {
          if (age > 40) {
            pBodyInfo.bone = (0.05 * mass + 6.0 - 0.04 * age);
          } else {
            pBodyInfo.bone = (0.05 * mass + 6.0 - 0.03 * age);
          }
        }
        return true;
    }

    /**
     * Uses the same validation and post-processing as estimateBodyComposition, but with one linear
     * mass formula for all ages. The example inputs give 49.694 + 29.888 − 11.9 − 4.292 − 4.593 =
     * 58.797, so fat is about 0.265.
     */
    public boolean estimateBodyCompositionByFormula(UserProfile person, BodyComposition pBodyInfo){
        int sex = person.sex;
        int age = person.age;
        float height = person.height;
        float weight = person.weight;
        int resistance = person.resistance;

        if (((sex != MALE) && (sex != FEMALE)) || (age < minAge) || (age > maxAge) || (height < minHeight) ||
                (height > maxHeight) || (weight < minWeight) || (weight > maxWeight) || (resistance < minImpedance) ||
                (resistance > maxImpedance)) {
            return false;
        }

        double mass;
        mass = (17.78 + height * height * 9.85) +
                (weight * 0.3736) -
                (resistance * 0.0238) -
                (sex * 4.292) -
                (age * 0.1531);
        pBodyInfo.bodyFat = 1.0 - mass / weight;
        if (pBodyInfo.bodyFat < 0.0) {
            pBodyInfo.bodyFat = 0.06;
        }
        if ((pBodyInfo.bodyFat >= 0.0) && (pBodyInfo.bodyFat <= 0.07)) {
            pBodyInfo.bodyFat = 0.07;
        }
        pBodyInfo.water = 0.73 * mass / weight;
        if (pBodyInfo.water < 0.2) {
            pBodyInfo.water = 0.2;
        }
        if (pBodyInfo.water > 0.75) {
            pBodyInfo.water = 0.75;
        }

        pBodyInfo.muscle = (0.244 * weight + 3.3 + 7.8 * height - 6.6 * sex - 0.098 * age);

        pBodyInfo.bmi = (weight / (height * height));

        if (sex == FEMALE) {
            if (age > 40) {
                pBodyInfo.bone = (0.05 * mass + 5.0 - 0.04 * age);
            } else {
                pBodyInfo.bone = (0.05 * mass + 5.0 - 0.03 * age);
            }
        } else {
            if (age > 40) {
                pBodyInfo.bone = (0.05 * mass + 6.0 - 0.04 * age);
            } else {
                pBodyInfo.bone = (0.05 * mass + 6.0 - 0.03 * age);
            }
        }
        return true;
    }
}
