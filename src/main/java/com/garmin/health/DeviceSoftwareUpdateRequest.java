/*
 * Holds a request body with a device XML string and a delta flag, which Gson maps to the JSON
 * names garminDeviceXml and enableDeltas. The fluent with* methods and the plain setters change
 * the same two fields. equals and hashCode use exactly those fields, and toString prints them with
 * nested lines indented.
 */
package com.garmin.health;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class DeviceSoftwareUpdateRequest
{
    @SerializedName("garminDeviceXml")
    private String garminDeviceXml = null;

    /**
     * Starts as true, so a request built without withEnableDeltas or setEnableDeltas carries true.
     */
    @SerializedName("enableDeltas")
    private Boolean enableDeltas = true;

    public DeviceSoftwareUpdateRequest()
    {
    }

    public DeviceSoftwareUpdateRequest withGarminDeviceXml(String garminDeviceXml)
    {
        this.garminDeviceXml = garminDeviceXml;
        return this;
    }

    public void setGarminDeviceXml(String garminDeviceXml)
    {
        this.garminDeviceXml = garminDeviceXml;
    }

    @Override
    public boolean equals(java.lang.Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Requires exactly the same class, so a subclass instance never equals a
        // DeviceSoftwareUpdateRequest.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        DeviceSoftwareUpdateRequest deviceSoftwareUpdateRequest = (DeviceSoftwareUpdateRequest) o;
        return Objects.equals(this.garminDeviceXml, deviceSoftwareUpdateRequest.garminDeviceXml)
                && Objects.equals(this.enableDeltas, deviceSoftwareUpdateRequest.enableDeltas);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(garminDeviceXml, enableDeltas);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("class DeviceSoftwareUpdateRequest {\n");

        sb.append("    garminDeviceXml: ").append(formatValue(garminDeviceXml)).append("\n");
        sb.append("    enableDeltas: ").append(formatValue(enableDeltas)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public String getGarminDeviceXml()
    {
        return garminDeviceXml;
    }

    public Boolean getEnableDeltas()
    {
        return enableDeltas;
    }

    /**
     * Default value is true.
     */
    public DeviceSoftwareUpdateRequest withEnableDeltas(Boolean enableDeltas)
    {
        this.enableDeltas = enableDeltas;
        return this;
    }

    public void setEnableDeltas(Boolean enableDeltas)
    {
        this.enableDeltas = enableDeltas;
    }


    /**
     * Returns "null" for null and indents each line after the first by four spaces, so multi-line
     * values stay inside the braces. For example, "a\nb" becomes "a\n    b".
     */
    private String formatValue(java.lang.Object o)
    {
        if (o == null)
        {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
