/*
 * Holds configuration values: a Context, a dev-mode flag, production and development project ids,
 * four OAuth 1 credential strings, an XML resource id and a Google services flag. The constructor
 * is private, so instances come only from Builder.build, which copies every builder field into the
 * new object. Builder setters return the builder for chaining and can be called in any order
 * before build; anything never set stays at the Java default of false, null or 0, except
 * googleServicesSupported, which starts true.
 */
package com.garmin.health;

import android.content.Context;

public class ConnectConfig {

   protected boolean devMode;
   protected String projectIdProduction;
   protected String projectIdDevelopment;
   protected String oAuth1ConsumerKey;
   protected String oAuth1ConsumerSecret;
   protected String oAuth1UserToken;
   protected String oAuth1UserSecret;
   protected Context context;
   protected int defaultsXmlResourceId;
   protected boolean googleServicesSupported;

   public static final class Builder {
      private Context context;
      private boolean devMode;
      private String projectIdProduction;
      private String projectIdDevelopment;
      private String oAuth1ConsumerKey;
      private String oAuth1ConsumerSecret;
      private String oAuth1UserToken;
      private String oAuth1UserSecret;
      private int defaultsXmlResourceId;
      /**
       * Starts true so a config built without setGoogleServicesSupported still reports support.
       */
      private boolean googleServicesSupported = true;

      public Builder() {}

      public Builder setContext(Context context) {
         this.context = context;
         return this;
      }

      /**
       * Defaults to true.
       */
      public Builder setGoogleServicesSupported(boolean isGoogleServicesSupported) {
         this.googleServicesSupported = isGoogleServicesSupported;
         return this;
      }

      public Builder setDevMode(boolean isDevMode) {
         this.devMode = isDevMode;
         return this;
      }

      /**
       * Sets both ids in one call; passing null for either clears that id.
       */
      public Builder setProjectIds(String projectIdProduction, String projectIdDevelopment) {
         this.projectIdProduction = projectIdProduction;
         this.projectIdDevelopment = projectIdDevelopment;
         return this;
      }

      /**
       * All four credentials are replaced together, so a second call overwrites every earlier
       * value.
       */
      public Builder setOAuth1Credentials(
              String oAuth1ConnectConsumerKey,
              String oAuth1ConnectConsumerSecret,
              String oAuth1ConnectUserToken,
              String oAuth1ConnectUserSecret) {
         this.oAuth1ConsumerKey = oAuth1ConnectConsumerKey;
         this.oAuth1ConsumerSecret = oAuth1ConnectConsumerSecret;
         this.oAuth1UserToken = oAuth1ConnectUserToken;
         this.oAuth1UserSecret = oAuth1ConnectUserSecret;
         return this;
      }

      public Builder setDefaultsXmlResourceId(int defaultsXmlResourceId) {
         this.defaultsXmlResourceId = defaultsXmlResourceId;
         return this;
      }

      /**
       * Each call returns a new ConnectConfig with the builder's current values; later builder
       * calls leave configs already built unchanged, though the Context object itself is shared by
       * reference.
       */
      public ConnectConfig build() {
         return new ConnectConfig(this);
      }
   }

   private ConnectConfig(final Builder builder) {
      context = builder.context;
      devMode = builder.devMode;
      projectIdProduction = builder.projectIdProduction;
      projectIdDevelopment = builder.projectIdDevelopment;
      oAuth1ConsumerKey = builder.oAuth1ConsumerKey;
      oAuth1ConsumerSecret = builder.oAuth1ConsumerSecret;
      oAuth1UserToken = builder.oAuth1UserToken;
      oAuth1UserSecret = builder.oAuth1UserSecret;
      defaultsXmlResourceId = builder.defaultsXmlResourceId;
      googleServicesSupported = builder.googleServicesSupported;
   }
}
