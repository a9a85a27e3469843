/*
 * Checks a Base64-encoded protobuf license against the public key of an embedded X.509 certificate
 * and, on success, keeps its three feature lists for later queries. verifyLicense decodes the
 * payload, rejects it if expired, and rebuilds the signed text from the partner id and the
 * payload's fields in a fixed order. It then checks the payload's SHA256withRSA signature over
 * that text. The query methods read the stored lists, so most of them need a successful
 * verifyLicense first. One shared instance is handed out through getInstance.
 */
package com.garmin.health.licensing;

import android.util.Base64;

import com.garmin.health.GarminLogger;
import com.google.common.base.Throwables;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;
import java.util.Locale;

import com.google.protobuf.InvalidProtocolBufferException;

public class LicenseManager {

    /**
     * Zero and the positive codes are public results; the negative codes below come back through
     * the same int return when certificate parsing or signature setup fails.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_PARSE_ERROR = 1;
    public static final int RESULT_INVALID_SIGNATURE = 2;
    public static final int RESULT_EXPIRED = 5;


    private static final int ERROR_CERTIFICATE = -1;
    private static final int ERROR_ALGORITHM = -2;
    @SuppressWarnings("unused")
    private static final int ERROR_RESERVED_3 = -3;
    private static final int ERROR_SIGNATURE = -4;
    private static final int ERROR_KEY = -5;

    private static final GarminLogger LOG = GarminLogger.forClass(LicenseManager.class);
    private static LicenseManager instance;
    /**
     * These three lists stay null until the first successful verifyLicense, and they are then
     * replaced together, never one at a time.
     */
    private List<LicenseProto.EnabledFeature> features;
    private List<LicenseProto.RealTimeFeature> services;
    private List<LicenseProto.LoggingFeature> products;

    private static final String CERTIFICATE_BASE64 =
            "MIID6jCCAtKgAwIBAgIEdnMTaTANBgkqhkiG9w0BAQsFADCBhjELMAkGA1UEBhMC\n"
                    + "VVMxDzANBgNVBAcMBk9sYXRoZTEPMA0GA1UECAwGS2Fuc2FzMQ8wDQYDVQQKDAZH\n"
                    + "QVJNSU4xCzAJBgNVBAsMAklUMTcwNQYDVQQDDC5DT05TVU1FUkIyQldFTExORVNT\n"
                    + "X01PQklMRUNMSUVOVFNES19QUk9EVUNUSU9OMB4XDTE2MTAxODEzMjczMFoXDTQx\n"
                    + "MTAxODEzMjczMFowgYYxCzAJBgNVBAYTAlVTMQ8wDQYDVQQHDAZPbGF0aGUxDzAN\n"
                    + "BgNVBAgMBkthbnNhczEPMA0GA1UECgwGR0FSTUlOMQswCQYDVQQLDAJJVDE3MDUG\n"
                    + "A1UEAwwuQ09OU1VNRVJCMkJXRUxMTkVTU19NT0JJTEVDTElFTlRTREtfUFJPRFVD\n"
                    + "VElPTjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAK6e5nR+xSBa2GuX\n"
                    + "+8MKKfaMBB+MhqAi5j96px4fogZVsDQagGN0M3a48aIdlwR6lvP7UJLDvRrH6Kl4\n"
                    + "Tj49QR42BTJJqjolriMKeVpfTLFxAz0DYEWxthsjxAXXNTxs0mNSHKw0MeiwdMc0\n"
                    + "xWP1G559n/O8Hy9ovh9j9uYafN7O4k2/LTjvnyLz3RmAqALdPjveNyw9XSfpHQAu\n"
                    + "TLsV91hDvhsgFEDOunvzflB3jIx2AccXk3gDi2UjDvs1Bzf+QwJe/SH7WXiKjNme\n"
                    + "IxbNKaYRALhvS98UCZEkGv8Bu0XX6fk+zeq3mgs6CCvG1OvCJyXAYnOk6Ll8VR0Y\n"
                    + "xuGoG3ECAwEAAaNeMFwwHQYDVR0OBBYEFKrJG9av1ITwWuCBw5gsqDF1sxouMA8G\n"
                    + "A1UdEwEB/wQFMAMBAf8wCwYDVR0PBAQDAgGCMB0GA1UdJQQWMBQGCCsGAQUFBwMD\n"
                    + "BggrBgEFBQcDCDANBgkqhkiG9w0BAQsFAAOCAQEAF3PeDUJz9mve5pCvUmg4nWJy\n"
                    + "zYg0hf8T+vTqdxiRxVvQ4pYHbYLBrM9gsBPSrfyR21OYk3qQNwKHpwBk7c9qFq++\n"
                    + "/DuZDTDKQ+HKY/3FV/Niwsn81g1vXMWWgaytdba2P6Pr4XQCwq9gcKmUCENdTSWp\n"
                    + "H1lgs/QILOlOTQbibB+Rc5QQufAMFVwHSx5Jwnjy9GmMtur/ci6BSMw/IXVKjA8R\n"
                    + "xmaJuc2Ls6c9Cu1w2Ao72o763Kbnxcp9w++aqyEWodnDuE/xaoe56W4D8/QGtw4K\n"
                    + "4WQI6kfvIf8jOHJwqUFawnJ5yne3bhSuOg3ojmmlHIaTrnkIOETBQcGKLgOUsA==";

    private static final String TAG = "a";

    private LicenseManager() {

    }

    /**
     * Created lazily on the first call; synchronized so concurrent first calls still share one
     * instance.
     */
    public static synchronized LicenseManager getInstance() {
        if (instance == null) {
            instance = new LicenseManager();
        }
        return instance;
    }

    /**
     * Needs a prior successful verifyLicense, because features is null until then and contains
     * would throw.
     */
    public boolean hasFeature(LicenseProto.EnabledFeature serviceName) {
        return features.contains(serviceName);
    }

    public List<LicenseProto.LoggingFeature> getProducts() {
        return products;
    }

    public List<LicenseProto.RealTimeFeature> getServices() {
        return services;
    }

    /**
     * Guards against null, so this returns false before any license is verified, unlike
     * hasServices and hasFeatures.
     */
    public boolean hasProducts() {
        return this.products != null && !this.products.isEmpty();
    }

    public boolean hasServices() {
        return !this.services.isEmpty();
    }

    public boolean hasFeatures() {
        return !this.features.isEmpty();
    }


    public boolean hasService(LicenseProto.RealTimeFeature serviceName) {
        return services.contains(serviceName);
    }

    public boolean hasProduct(LicenseProto.LoggingFeature product) { return this.products != null && products.contains(product); }

    public List<LicenseProto.EnabledFeature> getFeatures() {
        return features;
    }

    /**
     * Returns RESULT_SUCCESS only when the signature matches the rebuilt text; any other return
     * leaves the previously stored lists untouched.
     */
    public int verifyLicense(String license, String partnerId) {


        LicenseProto.License licensePayload;
        try {
            // Malformed Base64 raises IllegalArgumentException, so it is caught here and reported
            // as a parse error alongside bad protobuf bytes.
            licensePayload = LicenseProto.License.parseFrom(Base64.decode(license, Base64.DEFAULT));
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            LOG.debug(Throwables.getStackTraceAsString(e));
            return RESULT_PARSE_ERROR;
        }

        Certificate publicCertificate;
        try {
            // The embedded certificate is decoded and parsed again on every call; only its public
            // key is used, further down.
            publicCertificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.decode(CERTIFICATE_BASE64, Base64.DEFAULT)));
        } catch (CertificateException e) {
            return ERROR_CERTIFICATE;
        }

        // An expiration of 0 means the license never expires; otherwise it is compared with the
        // wall clock in epoch milliseconds. This check runs before the signature check, so an
        // expired payload gets RESULT_EXPIRED even when its signature is bad.
        if (licensePayload.getExpiration() != 0 && System.currentTimeMillis() > licensePayload.getExpiration()) {
            return RESULT_EXPIRED;
        }

        // The signed text joins its fields with '+' in a fixed order: partner id, enabled
        // features, expiration (when nonzero), real-time features, logging features. For example,
        // partner "p1" with enabled SLEEP_DATA, expiration 5000 and real-time HEART_RATE gives
        // "p1+sleepdata+5000+heartrate". Any change to this order or format makes every existing
        // signature fail.
        StringBuilder licenseBundleBuilder = new StringBuilder(partnerId);
        List<LicenseProto.EnabledFeature> enabledFeatures = licensePayload.getEnabledFeaturesList();
        for (LicenseProto.EnabledFeature feature : enabledFeatures) {
            licenseBundleBuilder.append('+');
            licenseBundleBuilder.append(normalizeFeatureName(feature.name()));
        }

        // Expiration is appended as a decimal long and only when nonzero, so licenses that never
        // expire carry no extra segment.
        if (licensePayload.getExpiration() != 0) {
            licenseBundleBuilder.append('+');
            licenseBundleBuilder.append(licensePayload.getExpiration());

        }
        List<LicenseProto.RealTimeFeature> services = licensePayload.getRealTimeFeaturesList();
        for (LicenseProto.RealTimeFeature feature : services) {
            licenseBundleBuilder.append('+');
            licenseBundleBuilder.append(normalizeFeatureName(feature.name()));
        }

        List<LicenseProto.LoggingFeature> products = licensePayload.getLoggingFeaturesList();
        for (LicenseProto.LoggingFeature feature : products) {
            licenseBundleBuilder.append('+');
            licenseBundleBuilder.append(normalizeFeatureName(feature.name()));
        }

        boolean verifiedSignature;
        try {
            // Exceptions from signature setup map to the private negative codes; a verify that
            // merely returns false falls through to RESULT_INVALID_SIGNATURE.
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(publicCertificate.getPublicKey());
            sig.update(licenseBundleBuilder.toString().getBytes(StandardCharsets.UTF_8));
            verifiedSignature = sig.verify(licensePayload.getSignature().toByteArray());
        } catch (NoSuchAlgorithmException e) {
            return ERROR_ALGORITHM;
        } catch (SignatureException e) {
            return ERROR_SIGNATURE;
        } catch (InvalidKeyException e) {
            return ERROR_KEY;
        }

        if (!verifiedSignature) {
            return RESULT_INVALID_SIGNATURE;
        }

        // Reached only after the signature check passes, so the stored lists always come from a
        // payload whose signature matched.
        this.features = enabledFeatures;
        this.services = services;
        this.products = products;

        return RESULT_SUCCESS;

    }

    /**
     * Removes underscores and lowercases, so HEART_RATE becomes heartrate. Locale.ENGLISH keeps
     * the result the same on devices whose default locale lowercases letters differently, such as
     * Turkish.
     */
    private String normalizeFeatureName(String feature) {
        return feature.replaceAll("_", "").toLowerCase(Locale.ENGLISH);
    }
}
