/*
 * Callback with a single method that receives each ResultEvent passed to it.
 */
package com.garmin.health;

public interface ResultEventListener {
        void handle(ResultEvent object);
}
