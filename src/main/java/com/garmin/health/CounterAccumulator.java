/*
 * Tracks running totals for counters keyed by channel and subchannel, kept in a list that is
 * searched linearly and extended on the first use of a pair. record sets a counter's baseline and
 * total to a raw value. accumulate adds the wrap-aware difference from the last raw value and
 * returns the new total.
 */
package com.garmin.health;

import java.util.ArrayList;

class CounterAccumulator {
   ArrayList<CounterAccumulator.Counter> counters = new ArrayList<>();

   public void record(int channel, int subchannel, long value) {
      int i;
      CounterAccumulator.Counter counter;
      for(i = 0; i < this.counters.size(); ++i) {
         counter = this.counters.get(i);
         if (counter.channel == channel && counter.subchannel == subchannel) {
            break;
         }
      }

      // Reaching the end of the list means no counter matched, so a new counter starting from zero
      // is appended.
      if (i == this.counters.size()) {
         counter = new CounterAccumulator.Counter(channel, subchannel);
         this.counters.add(counter);
      } else {
         counter = this.counters.get(i);
      }

      counter.setValue(value);
   }

   public long accumulate(int channel, int subchannel, long value, int bits) {
      int i;
      CounterAccumulator.Counter counter;
      for(i = 0; i < this.counters.size(); ++i) {
         counter = this.counters.get(i);
         if (counter.channel == channel && counter.subchannel == subchannel) {
            break;
         }
      }

      if (i == this.counters.size()) {
         counter = new CounterAccumulator.Counter(channel, subchannel);
         this.counters.add(counter);
      } else {
         counter = this.counters.get(i);
      }

      return counter.update(value, bits);
   }

   private class Counter {
      int channel;
      int subchannel;
      long lastValue;
      long total;

      Counter(int channel, int subchannel) {
         this.channel = channel;
         this.subchannel = subchannel;
         this.total = this.lastValue = 0L;
      }

      public long setValue(long value) {
         long returnVal = this.total = this.lastValue = value;
         return returnVal;
      }

      public long update(long value, int bits) {
         // Masking the difference to the counter's width counts a rollover forward. With 8 bits, a
         // last value of 250 and a new value of 4, -246 & 255 adds 10. bits must be below 64,
         // because Java reduces a shift of 64 to 0 and the mask then becomes 0.
         long mask = (1L << bits) - 1L;
         long delta = value - this.lastValue;
         long returnVal = this.total += mask & delta;
         this.lastValue = value;
         return returnVal;
      }
   }
}
