/*
 * Maps a DataOrdering to the SQL sort keyword for an ORDER BY clause: OLDEST_FIRST gives ASC and
 * NEWEST_FIRST gives DESC.
 */
package com.garmin.health;

import com.garmin.health.customlog.DataOrdering;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

public final class DataOrderingKt {
   @NotNull
   public static final String toSqlOrder(@NotNull DataOrdering ordering) {
      return orderToSqlKeyword(ordering);
   }

   private static final String orderToSqlKeyword(DataOrdering ordering) {
      String keyword;
      switch (ordering) {
         case OLDEST_FIRST:
            keyword = "ASC";
            break;
         case NEWEST_FIRST:
            keyword = "DESC";
            break;
         default:
            // Only a constant with no case above reaches this line, so adding one without a branch
            // fails at run time.
            throw new NoWhenBranchMatchedException();
      }

      return keyword;
   }
}
