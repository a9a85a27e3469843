/*
 * Single-method callback that receives TrainingBalanceResults through dispatch.
 */
package com.garmin.health;

public interface ResultCallback5 {
    void dispatch(TrainingBalanceResults trainingBalanceResults);
}
