/*
 * Checks the failure results of LicenseManager.verifyLicense for three kinds of input: text that
 * is not a licence payload, a payload signed with the wrong key, and an expired payload.
 * signedLicence builds a protobuf License whose signature covers a plus-joined bundle of the
 * partner, the features and the expiration, then Base64-encodes the payload. Because the signing
 * key pair is generated fresh each time, signature checking can never succeed here; so the expired
 * case returning RESULT_EXPIRED shows that expiration is checked before the signature.
 */
package com.garmin.health.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.util.Base64;

import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lornevex.tech.sigma_android.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {

    private static final String PARTNER = "p1";

    @Test
    public void keyThatIsNoLicenceGivesParseError() {
        Context context = RuntimeEnvironment.getApplication();
        // The string resource is whatever key the app ships; it does not parse as a licence
        // payload.
        String appKey = context.getString(R.string.garmin_sdk_key);
        assertEquals(LicenseManager.RESULT_PARSE_ERROR, LicenseManager.getInstance().verifyLicense(appKey, PARTNER));

        // Valid Base64, but the bytes are a length-delimited field cut short.
        String truncated = Base64.encodeToString(new byte[]{0x12, 0x05, 0x01}, Base64.NO_WRAP);
        assertEquals(LicenseManager.RESULT_PARSE_ERROR, LicenseManager.getInstance().verifyLicense(truncated, PARTNER));
    }

    @Test
    public void payloadSignedByAnotherKeyGivesInvalidSignature() throws Exception {
        String licence = signedLicence(0L);

        assertEquals(LicenseManager.RESULT_INVALID_SIGNATURE, LicenseManager.getInstance().verifyLicense(licence, PARTNER));
        // After a refused licence, no products are enabled.
        assertFalse(LicenseManager.getInstance().hasProducts());
    }

    @Test
    public void expiredPayloadGivesExpired() throws Exception {
        // The payload expired 60 s ago and is also signed with the wrong key, yet the result is
        // RESULT_EXPIRED rather than RESULT_INVALID_SIGNATURE.
        String licence = signedLicence(System.currentTimeMillis() - 60_000L);

        assertEquals(LicenseManager.RESULT_EXPIRED, LicenseManager.getInstance().verifyLicense(licence, PARTNER));
    }

    /**
     * A well-formed payload whose signature covers the right bundle, made with a key pair of the test's own, so only
     * the committed certificate can refuse it.
     */
    private static String signedLicence(long expiration) throws Exception {
        // The bundle is partner, features and expiration joined by '+'; with expiration 0 it is
        // p1+steps+realtimeheartrate+loggingsteps, and with an expiration of 5 it would be
        // p1+steps+5+realtimeheartrate+loggingsteps.
        StringBuilder bundle = new StringBuilder(PARTNER).append("+steps");
        // An expiration of 0 stands for none and is left out of the signed bundle.
        if (expiration != 0) {
            bundle.append('+').append(expiration);
        }
        bundle.append("+realtimeheartrate+loggingsteps");

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        // SHA256withRSA over the UTF-8 bundle bytes, signed with the private key of the fresh
        // 2048-bit pair.
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keyPair.getPrivate());
        signer.update(bundle.toString().getBytes(StandardCharsets.UTF_8));

        // The payload's features match the bundle's names one for one, so that only the key
        // differs from a payload the certificate would accept.
        LicenseProto.License payload = LicenseProto.License.newBuilder()
            .addEnabledFeatures(LicenseProto.EnabledFeature.STEPS)
            .setExpiration(expiration)
            .addRealTimeFeatures(LicenseProto.RealTimeFeature.REAL_TIME_HEART_RATE)
            .addLoggingFeatures(LicenseProto.LoggingFeature.LOGGING_STEPS)
            .setSignature(ByteString.copyFrom(signer.sign()))
            .build();
        // NO_WRAP keeps the encoding on one line, with no line breaks inside the licence string.
        return Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP);
    }
}
