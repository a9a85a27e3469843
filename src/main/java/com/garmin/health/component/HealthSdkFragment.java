package com.garmin.health.component;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

public abstract class HealthSdkFragment extends Fragment implements HealthSdkStateListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast with an AssertionError unless the host activity is a HealthSdkActivity.
        FragmentActivity boundActivity = getActivity();
        if (boundActivity instanceof HealthSdkActivity) {
            return;
        }
        StringBuilder builder = new StringBuilder("HealthSdkFragment must be attached to a " +
                "HealthSdkActivity\n\tFragment [%s] extending HealthSdkFragment is attached to:");
        Class<?> boundActivityClass = null;

        if (boundActivity != null) {
            boundActivityClass = boundActivity.getClass();
        }

        // List the class hierarchy of the attached activity, at most 20 levels deep.
        int pad = 0;
        // Stops at Object, at a null class (no attached activity) or after 20 levels.
        while (!Objects.equals(boundActivityClass, Object.class) &&
                boundActivityClass != null && pad <20) {
            builder.append("\n\t");

            for (int siblingPad = 0; siblingPad < pad; siblingPad++) {
                builder.append('\t');
            }
            builder.append("--> ").append(boundActivityClass.getSimpleName());

            pad++;
            boundActivityClass = boundActivityClass.getSuperclass();
        }
        throw new AssertionError(builder.toString());
    }

    /**
     * Registers this fragment as a HealthSdkStateListener with the attached
     * {@link HealthSdkActivity}; it is unregistered again in {@link #onStop()}.
     */
    @Override
    public void onResume() {
        // Registered in onResume but removed in onStop, so a fragment paused without stopping
        // stays registered.
        super.onResume();
        FragmentActivity boundActivity = getActivity();
        if (boundActivity instanceof HealthSdkActivity) {
            ((HealthSdkActivity)boundActivity).registerSdkStateListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentActivity boundActivity = getActivity();
        if (boundActivity instanceof HealthSdkActivity) {
            ((HealthSdkActivity)boundActivity).unregisterSdkStateListener(this);
        }
    }

    /**
     * Callback to notify the fragment that the Health SDK is online and ready for use.
     */
    @Override
    public abstract void onHealthSdkReady();

    /**
     * Callback to notify the fragment that the Health SDK has been released.
     */
    @Override
    public abstract void onHealthSdkReleased();

    /**
     * Callback to notify the fragment that an Error has occurred in the Health SDK and the
     * Partner Application needs to take action and respond to the error accordingly.
     *
     * @param t Error occurred that needs to be handled by the partner.
     */
    @Override
    public abstract void onHealthSdkError(Throwable t);
}
